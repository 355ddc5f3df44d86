// Stand-in for the mobile ads SDK, which no registry serves: only the members the app calls.
package b.c.b.a.a;

/** An ad request and its builder. */
public class d {
    public static class a_2 {
        public d a() {
            return new d();
        }
    }
}
