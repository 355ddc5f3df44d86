// Stand-in for the mobile ads SDK, which no registry serves: only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import b.c.b.a.a.d;

/** The banner: an empty view that takes requests. */
public class AdView extends View {
    /**
     * Draws nothing, unlike the SDK's AdView, which shows banners.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(d request) {
    }
}
