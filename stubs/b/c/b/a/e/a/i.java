// Stand-in for the mobile ads SDK, which no registry serves: only the members the app calls.
package b.c.b.a.e.a;

/** A feature flag. */
public class i<T> {
    public final T a;

    public i(T a) {
        this.a = a;
    }
}
