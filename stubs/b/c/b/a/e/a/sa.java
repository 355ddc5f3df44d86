// Stand-in for the mobile ads SDK, which no registry serves: only the members the app calls.
package b.c.b.a.e.a;

/** Mediation adapter creator. */
public class sa {
}
