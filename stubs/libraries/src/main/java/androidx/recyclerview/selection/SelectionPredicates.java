// Part of the recyclerview-selection stand-in (not served in a version that fits): a tap on an item toggles its key in the selection, within the given predicate, and observers are told.
package androidx.recyclerview.selection;

public final class SelectionPredicates {
    private SelectionPredicates() { }

    public static <K> SelectionTracker.SelectionPredicate<K> createSelectAnything() { return new SelectionTracker.SelectionPredicate<>(true); }

    public static <K> SelectionTracker.SelectionPredicate<K> createSelectSingleAnything() { return new SelectionTracker.SelectionPredicate<>(false); }
}
