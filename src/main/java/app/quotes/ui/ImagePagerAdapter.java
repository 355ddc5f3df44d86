package app.quotes.ui;

import a.l.a.q;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import studio.zenroro.in.fall.lovemessages.GridViewImage;

/**
 * Адаптер для представления ViewPager
 * в полноэкранном режиме
 */
public class ImagePagerAdapter extends q {
    public int pageCount;

    public ImagePagerAdapter(a.l.a.i fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment f(int position) {
        Fragment fragment = new ImageFragment();
        // Pages index GridViewImage.images directly, so pageCount must not exceed that array's
        // length.
        int imgId = GridViewImage.images[position];

        Bundle bundle = new Bundle();
        bundle.putInt("img_id", imgId);
        // The id goes in as an argument so ImageFragment can read it in y.
        fragment.N(bundle);

        return fragment;
    }

    @Override
    public int c() {
        return pageCount;
    }

}
