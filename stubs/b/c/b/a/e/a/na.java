// Stand-in for the mobile ads SDK, which no registry serves: only the members the app calls.
package b.c.b.a.e.a;

import android.content.Context;

/** Adapter registry. */
public class na {
    public static na b_4;

    public void b(Context context, String appId) {
    }
}
