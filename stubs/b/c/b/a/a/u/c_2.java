// Stand-in for the mobile ads SDK, which no registry serves: only the members the app calls.
package b.c.b.a.a.u;

/** Listener for the end of the SDK start. */
public interface c_2 {
}
