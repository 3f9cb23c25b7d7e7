/*
 * Starts, pauses, stops and releases the Playable holders shown in an Epoxy carousel, each found
 * directly or as the inner holder of an EpoxyViewHolder. startPlayback and both scroll callbacks
 * feed handleItemPlayback. It walks the attached children in child order and starts those that
 * want to play, only the first of them unless the mode is MULTIPLE_SIMULTANEOUSLY. canPlay gates
 * the scroll path with the triggering states and a steady-drag test built from onScrolled's saved
 * deltas. Window detach and lifecycle destroy release every item and drop the recycler listener,
 * which window attach adds back before playback restarts.
 */
package com.lordarex.zenvotia3.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.arthurivanets.arvi.PlayerProviderImpl;
import com.arthurivanets.arvi.player.Player;
import com.arthurivanets.arvi.widget.Playable;
import com.arthurivanets.arvi.widget.PlayableItemsContainer;
import com.lordarex.zenvotia3.ui.components.playback_info.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Epoxy carousel that drives autoplay of its Playable item holders, the way
 * {@link EpoxyAutoplayRecyclerView} does for vertical lists: from scroll state, window attach and
 * detach, and, if the context is a LifecycleOwner, resume, pause and destroy. Its Epoxy model is
 * {@link EpoxyAutoplayCarouselModel_}.
 */
public class EpoxyAutoplayCarousel extends Carousel implements PlayableItemsContainer, LifecycleObserver,
    RecyclerView.RecyclerListener {

  /**
   * Shared defaults that are only ever copied out, into each view's set at construction and by an
   * empty setPlaybackTriggeringStates call, so they never change.
   */
  private static final Set<PlaybackTriggeringState> DEFAULT_PLAYBACK_TRIGGERING_STATES =
      new HashSet<>(Arrays.asList(PlaybackTriggeringState.DRAGGING, PlaybackTriggeringState.IDLING));

  /**
   * The default lets every child that wants to play start at once.
   */
  private AutoplayMode autoplayMode = AutoplayMode.MULTIPLE_SIMULTANEOUSLY;
  private boolean autoplayEnabled = true;
  /**
   * True when the latest onScrolled deltas differ from the ones before; canPlay reads it to refuse
   * DRAGGING while a drag is changing speed.
   */
  private boolean scrolling = false;
  private int previousScrollDeltaX = 0;
  private int previousScrollDeltaY = 0;
  /**
   * Tracks the listener so it is added and removed at most once each; releaseAllItems clears the
   * flag, and onAttachedToWindow adds the listener back.
   */
  private boolean recyclerListenerAttached = false;
  private final Set<PlaybackTriggeringState> triggeringStates = new HashSet<>(DEFAULT_PLAYBACK_TRIGGERING_STATES);

  /**
   * The carousel's padding and item spacing as its models take it: Epoxy's {@link Carousel.Padding}
   * under this class's name, which Kotlin callers can't reach through a subclass.
   */
  public static final class Padding {
    /**
     * Compared by value in equals and hashCode, so two models holding equal paddings diff as
     * unchanged.
     */
    final Carousel.Padding padding;

    private Padding(Carousel.Padding padding) {
      this.padding = padding;
    }

    public static Padding dp(int left, int top, int right, int bottom, int itemSpacing) {
      return new Padding(Carousel.Padding.dp(left, top, right, bottom, itemSpacing));
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof Padding && padding.equals(((Padding) o).padding);
    }

    @Override
    public int hashCode() {
      return padding.hashCode();
    }
  }

  public EpoxyAutoplayCarousel(Context context) {
    this(context, null);
  }

  public EpoxyAutoplayCarousel(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EpoxyAutoplayCarousel(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Registered here for the first attach; the flag keeps onAttachedToWindow from adding it a
    // second time.
    addRecyclerListener(this);
    recyclerListenerAttached = true;
    // Only a context that is a LifecycleOwner brings resume, pause and destroy; otherwise playback
    // follows window and scroll events alone.
    if (context instanceof LifecycleOwner) {
      ((LifecycleOwner) context).getLifecycle().addObserver(this);
    }
  }

  public void setPadding(@Nullable Padding padding) {
    setPadding(padding == null ? null : padding.padding);
  }

  @Override
  public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    // A recycled holder's playable is released before the holder is reused for another item.
    Playable playable = playableOf(holder);
    if (playable != null) {
      playable.release();
    }
  }

  @Override
  public void startPlayback() {
    handleItemPlayback(true);
  }

  @Override
  public void stopPlayback() {
    for (Playable playable : playables()) {
      playable.stop();
    }
  }

  @Override
  public void pausePlayback() {
    for (Playable playable : playables()) {
      playable.pause();
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Detaching removes the recycler listener, so it is added again here.
    if (!recyclerListenerAttached) {
      addRecyclerListener(this);
      recyclerListenerAttached = true;
    }
    if (getContext() instanceof LifecycleOwner) {
      ((LifecycleOwner) getContext()).getLifecycle().addObserver(this);
    }
    // startPlayback passes true, so the scroll-state gate is skipped here and only autoplayEnabled
    // and the mode apply.
    startPlayback();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (getContext() instanceof LifecycleOwner) {
      ((LifecycleOwner) getContext()).getLifecycle().removeObserver(this);
    }
    releaseAllItems();
  }

  @Override
  public void onChildAttachedToWindow(@NonNull View child) {
    super.onChildAttachedToWindow(child);
    Playable vh = playableOf(findContainingViewHolder(child));
    if (vh == null) return;
    // A child scrolled back into view rejoins a player that still plays under its config and key.
    PlayerProviderImpl playerProvider = PlayerProviderImpl.getInstance(getContext());
    if (playerProvider.hasPlayer(vh.getConfig(), vh.getKey())) {
      Player player = playerProvider.getPlayer(vh.getConfig(), vh.getKey());
      // Nothing starts unless the shared player is already playing and the holder wants to play;
      // otherwise the next scroll callback decides.
      if (player != null && player.isPlaying() && vh.wantsToPlay()) {
        vh.start();
      }
    }
  }

  @Override
  public void onChildDetachedFromWindow(@NonNull View child) {
    super.onChildDetachedFromWindow(child);
    Playable vh = playableOf(findContainingViewHolder(child));
    if (vh != null) {
      // A child leaving the window releases its playable at once instead of waiting for recycling.
      vh.release();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  @Override
  public void onResume() {
    startPlayback();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  @Override
  public void onPause() {
    pausePlayback();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  @Override
  public void onDestroy() {
    releaseAllItems();
  }

  /**
   * Epoxy wraps each holder, so the playable is the inner holder of the EpoxyViewHolder.
   */
  @Nullable
  private static Playable playableOf(@Nullable RecyclerView.ViewHolder holder) {
    if (holder instanceof EpoxyViewHolder && ((EpoxyViewHolder) holder).getHolder() instanceof Playable) {
      return (Playable) ((EpoxyViewHolder) holder).getHolder();
    }
    return holder instanceof Playable ? (Playable) holder : null;
  }

  private List<Playable> playables() {
    // Children without a Playable holder, or whose isTrulyPlayable is false, are skipped; the list
    // keeps child order, which decides who counts as first in handleItemPlayback.
    List<Playable> playables = new ArrayList<>();
    for (int i = 0; i < getChildCount(); i++) {
      Playable playable = playableOf(findContainingViewHolder(getChildAt(i)));
      if (playable != null && playable.isTrulyPlayable()) {
        playables.add(playable);
      }
    }
    return playables;
  }

  private void handleItemPlayback(boolean allowPlay) {
    List<Playable> playables = playables();
    // With no playable children nothing is paused or notified.
    if (playables.isEmpty()) return;
    // When play is not allowed nothing starts, and an item that still wants to play keeps playing;
    // only the others are paused.
    if (!allowPlay || !autoplayEnabled) {
      // Items that do not want to play are paused if playing; every item hears its playability.
      for (Playable playable : playables) {
        if (!playable.wantsToPlay() && playable.isPlaying()) {
          playable.pause();
        }
        playable.onPlayabilityStateChanged(playable.wantsToPlay());
      }
      return;
    }
    // Example: children A, B, C where A and C want to play. In MULTIPLE_SIMULTANEOUSLY A and C
    // start and B is paused if playing; in any other mode A starts and sets started, so C is
    // paused like B.
    boolean started = false;
    for (Playable playable : playables) {
      boolean wantsToPlay = playable.wantsToPlay();
      if (wantsToPlay && (!started || autoplayMode == AutoplayMode.MULTIPLE_SIMULTANEOUSLY)) {
        if (!playable.isPlaying()) {
          playable.start();
        }
        started = true;
      } else if (playable.isPlaying()) {
        playable.pause();
      }
      // Each item hears its own wish, even when the mode kept it paused.
      playable.onPlayabilityStateChanged(wantsToPlay);
    }
  }

  private void releaseAllItems() {
    if (recyclerListenerAttached) {
      removeRecyclerListener(this);
      recyclerListenerAttached = false;
    }
    for (Playable playable : playables()) {
      playable.release();
    }
  }

  @Override
  public void setAutoplayMode(@NonNull AutoplayMode autoplayMode) {
    // The value checkNonNull returns is stored; with autoplay on, the new mode takes effect at
    // once.
    this.autoplayMode = Preconditions.INSTANCE.checkNonNull(autoplayMode);
    if (isAutoplayEnabled()) {
      startPlayback();
    }
  }

  @NonNull
  @Override
  public AutoplayMode getAutoplayMode() {
    return autoplayMode;
  }

  /**
   * An empty argument list restores the defaults.
   */
  @Override
  public void setPlaybackTriggeringStates(@NonNull PlaybackTriggeringState... states) {
    Preconditions.INSTANCE.nonNull(states);
    // Replaces the set rather than adding to it; repeated states collapse, and the new states
    // apply from the next scroll callback.
    triggeringStates.clear();
    triggeringStates.addAll(states.length == 0 ? DEFAULT_PLAYBACK_TRIGGERING_STATES : Arrays.asList(states));
  }

  @NonNull
  @Override
  public Set<PlaybackTriggeringState> getPlaybackTriggeringStates() {
    return triggeringStates;
  }

  @Override
  public void setAutoplayEnabled(boolean isAutoplayEnabled) {
    this.autoplayEnabled = isAutoplayEnabled;
    // Disabling stops, rather than pauses, every truly playable child.
    if (isAutoplayEnabled) {
      startPlayback();
    } else {
      stopPlayback();
    }
  }

  @Override
  public boolean isAutoplayEnabled() {
    return autoplayEnabled;
  }

  @Override
  public void onScrollStateChanged(int state) {
    super.onScrollStateChanged(state);
    // canPlay maps getScrollState(), while scrolling still holds the value from the last
    // onScrolled.
    handleItemPlayback(canPlay());
  }

  @Override
  public void onScrolled(int dx, int dy) {
    super.onScrolled(dx, dy);
    // Example: after onScrolled(12, 0), a call with (12, 0) sets scrolling false and one with (15,
    // 0) sets it true.
    scrolling = previousScrollDeltaX != dx || previousScrollDeltaY != dy;
    handleItemPlayback(canPlay());
    // Saved only after scrolling is computed, so the next call compares with this one.
    previousScrollDeltaX = dx;
    previousScrollDeltaY = dy;
  }

  /**
   * The scroll state must be one of the triggering states; dragging counts only while the scroll
   * delta is steady.
   */
  private boolean canPlay() {
    PlaybackTriggeringState state;
    // Any state other than dragging or settling counts as IDLING.
    switch (getScrollState()) {
      case SCROLL_STATE_DRAGGING: state = PlaybackTriggeringState.DRAGGING; break;
      case SCROLL_STATE_SETTLING: state = PlaybackTriggeringState.SETTLING; break;
      default: state = PlaybackTriggeringState.IDLING;
    }
    // Example with the defaults: SETTLING never plays, IDLING plays, and DRAGGING plays only while
    // scrolling is false.
    return triggeringStates.contains(state) && !(state == PlaybackTriggeringState.DRAGGING && scrolling);
  }
}
