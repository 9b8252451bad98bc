// Stand-in for a disposable engine object (obfuscated name c.c.a.i.d_2) that the scene makes and
// switches on with s(); nothing here depends on it.
package c.c.a.i;

public class d_2 implements c.c.a.q.d_2 {
    public void s() { }

    public void dispose() { }
}
