// Stand-in for the mobile ads SDK, which no registry serves: only the members the app calls.
package b.c.b.a.b.l;

import android.util.Log;

/** The SDK log. */
public class d {
    public static void K1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void O1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void g2(String message) {
        Log.w("Ads", message);
    }
}
