// Stand-in for the mobile ads SDK, which no registry serves: only the members the app calls.
package b.c.b.a.e.a;

import b.c.b.a.a.m;

/** Request configuration parcel. */
public class vk2 {
    public vk2(m configuration) {
    }
}
