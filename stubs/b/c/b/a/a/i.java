// Stand-in for the mobile ads SDK, which no registry serves: only the members the app calls.
package b.c.b.a.a;

import android.content.Context;

/** The interstitial: a load makes it loaded; showing it closes it at once and leaves it unloaded. */
public class i {
    private boolean loaded;
    private b_2 listener;

    public i(Context context) {
    }

    public void d(String adUnitId) {
    }

    public void b(d request) {
        loaded = true;
    }

    public boolean a() {
        return loaded;
    }

    public void c(b_2 listener) {
        this.listener = listener;
    }

    public void f() {
        if (loaded) {
            loaded = false;
            if (listener != null) listener.a();
        }
    }
}
