// Stand-in for the engine's Array (obfuscated name c.c.a.q.a): a growable list.
package c.c.a.q;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

public class a<T> implements Iterable<T> {
    final ArrayList<T> items;

    public a(boolean ordered, int capacity) {
        items = new ArrayList<>(capacity);
    }

    /** add */
    public void a(T value) { items.add(value); }

    public T get(int index) { return items.get(index); }

    public void clear() { items.clear(); }

    public void sort(Comparator<? super T> comparator) { items.sort(comparator); }

    @Override
    public b<T> iterator() { return new b<>(items.iterator()); }

    /** The Array's iterator. */
    public static class b<T> implements Iterator<T> {
        /**
         * There is no remove here, so Iterator's default throws UnsupportedOperationException,
         * while the engine's Array iterator removes the current item.
         */
        final Iterator<T> iterator;

        b(Iterator<T> iterator) { this.iterator = iterator; }

        public boolean hasNext() { return iterator.hasNext(); }

        public T next() { return iterator.next(); }
    }
}
