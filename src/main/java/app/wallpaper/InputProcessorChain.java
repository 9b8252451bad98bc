/*
 * Fans each input callback out to processors in list order and stops at the first one that returns
 * true, which then becomes the result; an empty chain returns false. The four callbacks that carry
 * screen coordinates first pass them through mirrorX and mirrorY according to Settings, so every
 * processor in the chain sees the same flipped values. Each loop brackets its walk with
 * processors.n() and processors.o(), the latter in a finally block so it runs even when a
 * processor throws.
 */
package app.wallpaper;

import c.c.a.q.d0;

/**
 * An input processor that sends input to a chain of input processors. As soon as one input processor
 * handles a touch, no further input processors in the chain get notified.
 */
public class InputProcessorChain implements c.c.a.g_2 {
    /**
     * Held by reference, so processors added or removed between events take part in the next
     * dispatch.
     */
    public d0<c.c.a.g_2> processors;

    public InputProcessorChain(c.c.a.g_2... processors) {
        this.processors = new d0<>(4);
        // The varargs array is added whole, so argument order becomes dispatch order; a null array
        // fails here on its length.
        this.processors.c(processors, 0, processors.length);
    }

    public final int mirrorX(int x){
        // Reflects x against field b of the cast object when flipHorizontal is set, so b 1080 and
        // x 100 give 980; otherwise x passes through unchanged.
        return Settings.flipHorizontal ? ((c.c.a.k.a.l) d.b.p.l.n).b-x : x;
    }

    public final int mirrorY(int y){
        // Same as mirrorX, using field c_4 and flipVertical.
        return Settings.flipVertical ? ((c.c.a.k.a.l) d.b.p.l.n).c_4-y : y;
    }

    @Override public boolean a(int x, int y, int pointer, int button) {
        x = mirrorX(x);
        y = mirrorY(y);
        boolean result = false;
        Object[] items = processors.n();
        try {
            // n is read once, so the loop covers the size at entry.
            for (int i = 0, n = processors.e; i < n; i++) {
                if (((c.c.a.g_2)items[i]).a(x, y, pointer, button)) {
                    result = true;
                    break;
                }
            }
        } finally {
            processors.o();
        }
        return result;
    }

    @Override public boolean c(int x, int y, int pointer, int button) {
        x = mirrorX(x);
        y = mirrorY(y);
        boolean result = false;
        Object[] items = processors.n();
        try {
            for (int i = 0, n = processors.e; i < n; i++) {
                if (((c.c.a.g_2)items[i]).c(x, y, pointer, button)) {
                    result = true;
                    break;
                }
            }
        } finally {
            processors.o();
        }
        return result;
    }

    @Override public boolean g(int x, int y, int pointer) {
        x = mirrorX(x);
        y = mirrorY(y);
        boolean result = false;
        Object[] items = processors.n();
        try {
            for (int i = 0, n = processors.e; i < n; i++) {
                if (((c.c.a.g_2)items[i]).g(x, y, pointer)) {
                    result = true;
                    break;
                }
            }
        } finally {
            processors.o();
        }
        return result;
    }

    @Override public boolean b(int x, int y) {
        x = mirrorX(x);
        y = mirrorY(y);
        boolean result = false;
        Object[] items = processors.n();
        try {
            for (int i = 0, n = processors.e; i < n; i++) {
                if (((c.c.a.g_2)items[i]).b(x, y)) {
                    result = true;
                    break;
                }
            }
        } finally {
            processors.o();
        }
        return result;
    }

    /**
     * Carries no coordinates, so nothing is mirrored; the same holds for f, d and e below.
     */
    @Override public boolean h(int amount) {
        boolean result = false;
        Object[] items = processors.n();
        try {
            for (int i = 0, n = processors.e; i < n; i++) {
                if (((c.c.a.g_2)items[i]).h(amount)) {
                    result = true;
                    break;
                }
            }
        } finally {
            processors.o();
        }
        return result;    }

    @Override public boolean f(int keycode) {
        boolean result = false;
        Object[] items = processors.n();
        try {
            for (int i = 0, n = processors.e; i < n; i++) {
                if (((c.c.a.g_2)items[i]).f(keycode)) {
                    result = true;
                    break;
                }
            }
        } finally {
            processors.o();
        }
        return result;
    }

    @Override public boolean d(int keycode) {
        boolean result = false;
        Object[] items = processors.n();
        try {
            for (int i = 0, n = processors.e; i < n; i++) {
                if (((c.c.a.g_2)items[i]).d(keycode)) {
                    result = true;
                    break;
                }
            }
        } finally {
            processors.o();
        }
        return result;
    }

    @Override public boolean e(char character) {
        boolean result = false;
        Object[] items = processors.n();
        try {
            for (int i = 0, n = processors.e; i < n; i++) {
                if (((c.c.a.g_2)items[i]).e(character)) {
                    result = true;
                    break;
                }
            }
        } finally {
            processors.o();
        }
        return result;
    }

}
