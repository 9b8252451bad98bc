// Stand-in for the engine's SortedIntList (obfuscated name c.c.a.q.f0): values kept in order of int keys.
package c.c.a.q;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class f0<T> implements Iterable<f0.b<T>> {
    final TreeMap<Integer, T> values = new TreeMap<>();

    public T get(int index) { return values.get(index); }

    /** insert */
    public void a(int index, T value) { values.put(index, value); }

    public void clear() { values.clear(); }

    @Override
    public a<T> iterator() { return new a<>(values.entrySet().iterator()); }

    /** The iterator over the nodes. */
    public static class a<T> implements Iterator<b<T>> {
        final Iterator<Map.Entry<Integer, T>> entries;

        a(Iterator<Map.Entry<Integer, T>> entries) { this.entries = entries; }

        public boolean hasNext() { return entries.hasNext(); }

        public b<T> next() {
            Map.Entry<Integer, T> entry = entries.next();
            b<T> node = new b<>();
            node.c = entry.getValue();
            return node;
        }
    }

    /** A node: its value c. */
    public static class b<T> {
        public T c;
    }
}
