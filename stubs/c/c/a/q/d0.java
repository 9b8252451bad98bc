// Stand-in for the engine's SnapshotArray (obfuscated name c.c.a.q.d0): n()/o() bracket an iteration
// over a snapshot, so the array may change while it runs.
package c.c.a.q;

import java.util.Arrays;

public class d0<T> {
    Object[] items;
    /** size */
    public int e;

    public d0(int capacity) { items = new Object[capacity]; }

    /** addAll(array, start, count) */
    public void c(T[] array, int start, int count) {
        if (e + count > items.length) items = Arrays.copyOf(items, e + count);
        System.arraycopy(array, start, items, e, count);
        e += count;
    }

    /** begin: the items as they are now */
    public Object[] n() { return items.clone(); }

    /** end */
    public void o() { }
}
