// Part of the recyclerview-selection stand-in (not served in a version that fits): a tap on an item toggles its key in the selection, within the given predicate, and observers are told.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public abstract class ItemDetailsLookup<K> {
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    public abstract static class ItemDetails<K> {
        public abstract int getPosition();
        public abstract K getSelectionKey();
        public boolean inSelectionHotspot(MotionEvent e) { return false; }
    }
}
