// Stand-in for the mobile ads SDK, which no registry serves: only the members the app calls.
package b.c.b.a.e.a;

/** Initialisation status. */
public class fk2 {
    public fk2(ak2 manager) {
    }
}
