package studio.zenroro.in.fall.lovemessages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.quotes.db.QuoteRepository;
import app.quotes.ui.CategoryListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The jobs of the app, started from MainActivity as a user starts them. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void forgetLastRun() {
        QuoteRepository.instance = null;
        CategoryListFragment.instance = null;
    }

    // Job 1: the main screen.
    @Test
    public void mainScreenShowsTitleTopicsAndStoredBackground() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(main.getString(R.string.app_name), main.toolbar.getTitle());
        ListView list = main.findViewById(R.id.list_category);
        assertEquals(MainActivity.topics.length, list.getCount());
        View row = list.getAdapter().getView(3, null, list);
        assertEquals(MainActivity.topics[3], ((TextView) row.findViewById(R.id.title_lv_item)).getText());
        assertEquals(R.drawable.bg1, shadowOf(main.backgroundImage.getDrawable()).getCreatedFromResId());

        main.preferences.edit().putInt("bg_id", 3).commit();
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.GONE, again.backgroundImage.getVisibility());
    }
}
