// Part of the recyclerview-selection stand-in (not served in a version that fits): a tap on an item toggles its key in the selection, within the given predicate, and observers are told.
package androidx.recyclerview.selection;

public class StorageStrategy<K> {
    public static StorageStrategy<Long> createLongStorage() { return new StorageStrategy<>(); }
}
