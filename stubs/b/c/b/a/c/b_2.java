// Stand-in for the mobile ads SDK, which no registry serves: only the members the app calls.
package b.c.b.a.c;

/** Wraps an object handed to the SDK service. */
public class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
