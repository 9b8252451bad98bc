// Stand-in for the engine's GdxRuntimeException (obfuscated name c.c.a.q.h).
package c.c.a.q;

public class h extends RuntimeException {
    public h(String message, Throwable cause) {
        super(message, cause);
    }
}
