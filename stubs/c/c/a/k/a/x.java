// Stand-in for the engine's Android input (obfuscated name c.c.a.k.a.x): touch state per pointer,
// keys held, and the processor. Touches are queued as they come and handed to the processor at the
// start of the next frame, which also sets "just touched" (I) for that frame when one went down.
package c.c.a.k.a;

import android.view.MotionEvent;
import java.util.ArrayList;

public class x {
    static final int DOWN = 0, UP = 1, DRAGGED = 2;

    /** just touched */
    public boolean I;
    /** touch x and y per pointer */
    public final int[] i = new int[20], j = new int[20];
    public final boolean[] touched = new boolean[20];
    /** keys held, by key code */
    public final boolean[] r = new boolean[256];
    /** processor */
    public c.c.a.g_2 J;
    final ArrayList<int[]> events = new ArrayList<>();

    /** x of the first pointer */
    public synchronized int b() { return i[0]; }

    /** y of the first pointer */
    public synchronized int c() { return j[0]; }

    /** is a pointer down */
    public synchronized boolean d(int pointer) { return touched[pointer]; }

    public synchronized void onTouch(MotionEvent event) {
        int action = event.getActionMasked();
        for (int index = 0; index < event.getPointerCount(); index++) {
            int pointer = event.getPointerId(index);
            if (pointer >= touched.length) continue;
            boolean actionPointer = index == event.getActionIndex();
            int type;
            if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) && actionPointer) type = DOWN;
            else if (((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) && actionPointer)
                    || action == MotionEvent.ACTION_CANCEL) type = UP;
            else if (action == MotionEvent.ACTION_MOVE) type = DRAGGED;
            else continue;
            i[pointer] = (int) event.getX(index);
            j[pointer] = (int) event.getY(index);
            touched[pointer] = type != UP;
            events.add(new int[] {type, i[pointer], j[pointer], pointer});
        }
    }

    /** Hands the queued touches to the processor; called at the start of each frame. */
    public void processEvents() {
        ArrayList<int[]> queued;
        synchronized (this) {
            queued = new ArrayList<>(events);
            events.clear();
            I = false;
            for (int[] event : queued) if (event[0] == DOWN) I = true;
        }
        for (int[] event : queued) {
            if (J == null) continue;
            if (event[0] == DOWN) J.a(event[1], event[2], event[3], 0);
            else if (event[0] == UP) J.c(event[1], event[2], event[3], 0);
            else J.g(event[1], event[2], event[3]);
        }
    }
}
