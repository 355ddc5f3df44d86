// Stand-in for the mobile ads SDK, which no registry serves: only the members the app calls.
package b.c.b.a.e.a;

import b.c.b.a.c.b_2;

/** The SDK service; it takes every call and does nothing. */
public class vi2 {
    public void p4(ak2.a_2 listener) {
    }

    public void z4(sa adapter) {
    }

    public void R() {
    }

    public void g7(String appId, b_2<?> callback) {
    }

    public void w3(vk2 configuration) {
    }
}
