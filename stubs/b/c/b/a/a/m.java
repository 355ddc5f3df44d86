// Stand-in for the mobile ads SDK, which no registry serves: only the members the app calls.
package b.c.b.a.a;

/** Request configuration; -1 means unset. */
public class m {
    public int a = -1;
    public int b = -1;
}
