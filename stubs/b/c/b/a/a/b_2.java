// Stand-in for the mobile ads SDK, which no registry serves: only the members the app calls.
package b.c.b.a.a;

/** Ad listener; a() is called when an interstitial closes. */
public abstract class b_2 {
    public void a() {
    }

    public void b(int errorCode) {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }
}
