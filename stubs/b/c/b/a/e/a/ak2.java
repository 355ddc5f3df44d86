// Stand-in for the mobile ads SDK, which no registry serves: only the members the app calls.
package b.c.b.a.e.a;

import android.content.Context;

import b.c.b.a.a.m;
import b.c.b.a.a.u.c_2;

/** The settings manager that the start block drives. */
public class ak2 {
    private static final ak2 instance = new ak2();
    public final Object a_5 = new Object();
    public boolean c;
    public vi2 b_4;
    public m e = new m();
    public fk2 f;

    public static ak2 c() {
        return instance;
    }

    public void b(Context context) {
        if (b_4 == null) b_4 = new vi2();
    }

    public String a() {
        return "1.0.0";
    }

    public class a_2 {
        public a_2(c_2 listener, Object status) {
        }
    }
}
