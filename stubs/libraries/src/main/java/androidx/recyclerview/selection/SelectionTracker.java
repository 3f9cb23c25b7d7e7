// Part of the recyclerview-selection stand-in (not served in a version that fits): a tap on an item toggles its key in the selection, within the given predicate, and observers are told.
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public class SelectionTracker<K> {
    private final Selection<K> selection = new Selection<>();
    private final List<SelectionObserver<K>> observers = new ArrayList<>();
    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final SelectionPredicate<K> predicate;

    SelectionTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider, ItemDetailsLookup<K> lookup, SelectionPredicate<K> predicate) {
        this.recyclerView = recyclerView;
        this.keyProvider = keyProvider;
        this.predicate = predicate;
        GestureDetector taps = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                ItemDetailsLookup.ItemDetails<K> details = lookup.getItemDetails(e);
                // Only a tap whose details report inSelectionHotspot true toggles a key in this
                // stub; the library also toggles on tap once a selection exists, and selects on
                // long press, which this stub never handles.
                if (details == null || details.getSelectionKey() == null || !details.inSelectionHotspot(e)) return false;
                K key = details.getSelectionKey();
                if (isSelected(key)) deselect(key); else select(key);
                return true;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                taps.onTouchEvent(e);
                return false;
            }
        });
    }

    public Selection<K> getSelection() { return selection; }
    public boolean isSelected(K key) { return selection.contains(key); }
    public void addObserver(SelectionObserver<K> observer) { observers.add(observer); }

    public boolean select(K key) {
        if (selection.contains(key)) return false;
        if (!predicate.multiple) for (K old : new ArrayList<>(selection.keys)) deselect(old);
        selection.keys.add(key);
        changed(key);
        return true;
    }

    public boolean deselect(K key) {
        if (!selection.keys.remove(key)) return false;
        changed(key);
        return true;
    }

    private void changed(K key) {
        int position = keyProvider.getPosition(key);
        // Notifies with no payload, unlike the library, which passes
        // SelectionTracker.SELECTION_CHANGED_MARKER.
        if (position != RecyclerView.NO_POSITION && recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyItemChanged(position);
        for (SelectionObserver<K> observer : observers) observer.onItemStateChanged(key, selection.contains(key));
        for (SelectionObserver<K> observer : observers) observer.onSelectionChanged();
    }

    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(K key, boolean selected) { }
        public void onSelectionChanged() { }
    }

    public static class SelectionPredicate<K> {
        final boolean multiple;

        SelectionPredicate(boolean multiple) { this.multiple = multiple; }
    }

    public static final class Builder<K> {
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> lookup;
        private SelectionPredicate<K> predicate = SelectionPredicates.createSelectAnything();

        /**
         * selectionId and storage are ignored here, so nothing is saved or restored with instance
         * state, unlike the library.
         */
        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider, ItemDetailsLookup<K> lookup, StorageStrategy<K> storage) {
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.lookup = lookup;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) { this.predicate = predicate; return this; }

        public SelectionTracker<K> build() { return new SelectionTracker<>(recyclerView, keyProvider, lookup, predicate); }
    }
}
