// Stand-in for the mobile ads SDK, which no registry serves: only the members the app calls.
package b.c.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

/** The main thread handler. */
public class vm {
    public static final Handler b_4 = new Handler(Looper.getMainLooper());
}
