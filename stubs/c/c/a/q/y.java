// Stand-in for the engine's Pool (obfuscated name c.c.a.q.y): reuses objects that were freed.
package c.c.a.q;

import java.util.ArrayList;

public abstract class y<T> {
    public final int max;
    final ArrayList<T> free;

    public y(int initialCapacity, int max, boolean preFill) {
        this.max = max;
        free = new ArrayList<>(initialCapacity);
        if (preFill) for (int n = 0; n < initialCapacity; n++) free.add(c());
    }

    /** new object */
    public abstract T c();

    /** obtain */
    public T d() { return free.isEmpty() ? c() : free.remove(free.size() - 1); }

    /** free all */
    public void b(a<T> objects) {
        for (T object : objects) if (free.size() < max) free.add(object);
    }
}
