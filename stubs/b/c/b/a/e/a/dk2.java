// Stand-in for the mobile ads SDK, which no registry serves: only the members the app calls.
package b.c.b.a.e.a;

import android.content.Context;

/** Start callback. */
public class dk2 {
    public dk2(ak2 manager, Context context) {
    }
}
