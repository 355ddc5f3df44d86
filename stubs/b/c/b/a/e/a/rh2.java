// Stand-in for the mobile ads SDK, which no registry serves: only the members the app calls.
package b.c.b.a.e.a;

/** Holds the flag reader. */
public class rh2 {
    public static final rh2 j = new rh2();
    public final Flags f = new Flags();

    public static class Flags {
        public <T> T a(i<T> flag) {
            return flag.a;
        }
    }
}
