/*
 * Shows the images as a grid, with a ViewPager over it for full-screen viewing. The pager is built
 * once in onCreate with one page per image, and a grid tap moves it to the same index and makes it
 * visible. Back hides the pager while it shows and leaves the screen only when the grid alone is
 * visible.
 */
package studio.zenroro.in.fall.lovemessages;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.quotes.ui.ImageGridAdapter;
import app.quotes.ui.ImagePagerAdapter;

/**
 * A grid of the love images; a tap shows them full screen, one a page, until back.
 */
public class GridViewImage extends AppCompatActivity {
    /**
     * Grid cells and pager pages share these indices, so cell 1 opens page 1.
     */
    public static int[] images = {R.drawable.love1, R.drawable.love2, R.drawable.love3, R.drawable.love4};
    public ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_image);
        pager = (ViewPager) findViewById(R.id.image_pager);
        pager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), images.length));
        GridView grid = (GridView) findViewById(R.id.image_grid);
        grid.setAdapter(new ImageGridAdapter(this, images));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // false skips the scroll animation, so the tapped image shows at once.
                pager.setCurrentItem(position, false);
                pager.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (pager.getVisibility() == View.VISIBLE) {
            pager.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
