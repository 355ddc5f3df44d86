// Stand-in for the mobile ads SDK, which no registry serves: only the members the app calls.
package b.c.b.a.e.a;

import b.c.b.a.a.u.c_2;

/** Reports the end of the start to its listener. */
public class ck2 implements Runnable {
    public ck2(ak2 manager, c_2 listener) {
    }

    @Override
    public void run() {
    }
}
