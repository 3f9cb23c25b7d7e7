/*
 * Declares the chainable setters for the most-frequent-words row inside an Epoxy build scope;
 * MostFrequentWordsInsightModel_ implements it. Each method returns this builder type, so a chain
 * can set ids, layout, listeners, span sizing and the two row inputs, a tile size and a list,
 * before the model is added.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy;

import android.util.Size;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import java.util.List;
import kotlin.Pair;

/**
 * A Epoxy Model interface generated to build {@link MostFrequentWordsInsightModel_}.
 * <p>
 * This is implemented by the {@link MostFrequentWordsInsightModel_} that is generated.
 */
@EpoxyBuildScope
public interface MostFrequentWordsInsightModelBuilder {

  MostFrequentWordsInsightModelBuilder id(long id);

  MostFrequentWordsInsightModelBuilder id(long id, long id2);

  MostFrequentWordsInsightModelBuilder id(CharSequence id);

  MostFrequentWordsInsightModelBuilder id(CharSequence id, long id2);

  MostFrequentWordsInsightModelBuilder id(CharSequence id, CharSequence... otherIds);

  MostFrequentWordsInsightModelBuilder id(Number... ids);

  MostFrequentWordsInsightModelBuilder layout(int layoutRes);

  MostFrequentWordsInsightModelBuilder onBind(OnModelBoundListener<MostFrequentWordsInsightModel_, MostFrequentWordsHolder> listener);

  MostFrequentWordsInsightModelBuilder onUnbind(OnModelUnboundListener<MostFrequentWordsInsightModel_, MostFrequentWordsHolder> listener);

  MostFrequentWordsInsightModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MostFrequentWordsInsightModel_, MostFrequentWordsHolder> listener);

  MostFrequentWordsInsightModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MostFrequentWordsInsightModel_, MostFrequentWordsHolder> listener);

  MostFrequentWordsInsightModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * An android.util.Size, compared by width and height in the implementing model's equals, so two
   * separate 120 by 48 sizes count as equal.
   */
  MostFrequentWordsInsightModelBuilder tileSize(Size tileSize);

  /**
   * Each Pair holds a String and an Integer; the list is compared with List.equals, which checks
   * the pairs element by element.
   */
  MostFrequentWordsInsightModelBuilder words(List<Pair<String, Integer>> words);

}
