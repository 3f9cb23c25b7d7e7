// Part of the recyclerview-selection stand-in (not served in a version that fits): a tap on an item toggles its key in the selection, within the given predicate, and observers are told.
package androidx.recyclerview.selection;

import java.util.LinkedHashSet;
import java.util.Set;

public class Selection<K> {
    final Set<K> keys = new LinkedHashSet<>();

    public int size() { return keys.size(); }
    public boolean contains(K key) { return keys.contains(key); }
}
