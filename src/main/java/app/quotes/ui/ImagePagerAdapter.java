package app.quotes.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import studio.zenroro.in.fall.lovemessages.GridViewImage;

/**
 * Адаптер для представления ViewPager
 * в полноэкранном режиме
 */
public class ImagePagerAdapter extends FragmentStatePagerAdapter {
    public int pageCount;

    public ImagePagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new ImageFragment();
        // Pages index GridViewImage.images directly, so pageCount must not exceed that array's
        // length.
        int imgId = GridViewImage.images[position];

        Bundle bundle = new Bundle();
        bundle.putInt("img_id", imgId);
        // The id goes in as an argument so ImageFragment can read it in onCreate.
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

}
