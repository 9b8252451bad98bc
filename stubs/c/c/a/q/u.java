// Stand-in for the engine's ObjectIntMap (obfuscated name c.c.a.q.u): b(key) gives the key's index,
// f holds the values.
package c.c.a.q;

import java.util.ArrayList;
import java.util.Arrays;

public class u<K> {
    final ArrayList<K> keys = new ArrayList<>();
    public int[] f = new int[0];

    public void put(K key, int value) {
        int index = b(key);
        if (index < 0) {
            keys.add(key);
            f = Arrays.copyOf(f, keys.size());
            index = keys.size() - 1;
        }
        f[index] = value;
    }

    /** index of the key, -1 when absent */
    public int b(K key) { return keys.indexOf(key); }
}
