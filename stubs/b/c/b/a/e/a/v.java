// Stand-in for the mobile ads SDK, which no registry serves: only the members the app calls.
package b.c.b.a.e.a;

import android.content.Context;

/** The flags. */
public class v {
    public static final i<Boolean> r2 = new i<>(true);

    public static void a(Context context) {
    }
}
