/*
 * Drives the app's user paths under Robolectric. Each test starts MainActivity and clicks through
 * its list, menus or drawer. It builds each next screen from the intent that click recorded, then
 * checks what the screen shows against rows read straight from the database with SQL by textsOf.
 * The static helpers at the end hold the shared steps: openTopic and openMessage follow a tap to
 * the next screen, idle runs queued main-looper work, and shownText and shownImage read the
 * pager's current page. forgetLastRun clears two static fields before each test, so no state
 * carries over from an earlier one.
 */
package studio.zenroro.in.fall.lovemessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.quotes.db.QuoteRepository;
import app.quotes.ui.ImageFragment;
import app.quotes.ui.MessageFragment;
import app.quotes.ui.CategoryListFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the app, started from MainActivity as a user starts them. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void forgetLastRun() {
        // Static fields outlive a single test in the same JVM. Nulling them makes each test start
        // without an instance left from the last one.
        QuoteRepository.instance = null;
        CategoryListFragment.instance = null;
    }

    // The main screen.
    @Test
    public void mainScreenShowsTitleTopicsAndStoredBackground() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(main.getString(R.string.app_name), main.toolbar.getTitle());
        ListView list = main.findViewById(R.id.list_category);
        assertEquals(MainActivity.topics.length, list.getCount());
        // Builds row 3 straight from the adapter, so the check does not depend on the ListView
        // having laid out that row.
        View row = list.getAdapter().getView(3, null, list);
        assertEquals(MainActivity.topics[3], ((TextView) row.findViewById(R.id.title_lv_item)).getText());
        // getCreatedFromResId names the drawable resource the image came from. bg1 is expected
        // here with nothing yet stored under bg_id.
        assertEquals(R.drawable.bg1, shadowOf(main.backgroundImage.getDrawable()).getCreatedFromResId());

        // commit writes synchronously, so the MainActivity built next already reads bg_id 3.
        main.preferences.edit().putInt("bg_id", 3).commit();
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.GONE, again.backgroundImage.getVisibility());
    }

    // A tap on a topic lists that category's quotes; the second tap goes through the ad.
    @Test
    public void tappedTopicListsExactlyItsQuotes() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        for (int topic = 2; topic <= 3; topic++) {
            CategoryActivity category = openTopic(main, topic);
            assertEquals(MainActivity.topics[topic], category.getTitle());
            // Expected rows are the topic's non-null texts in id order, so the list must keep that
            // order and drop no row.
            assertEquals(textsOf("category=" + topic), rowTexts(category.listView));
        }
    }

    // A tapped quote shows first, titled with its topic, and a swipe shows the next one.
    @Test
    public void tappedQuoteShowsFirstAndPagesToTheNext() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        List<String> texts = textsOf("category=4");
        // Row 1 is tapped, so the pager must start at index 1 of the same id-ordered list.
        MessageActivity message = openMessage(openTopic(main, 4), 1);
        assertEquals(MainActivity.topics[4], message.getSupportActionBar().getTitle());
        assertEquals(texts.get(1), shownText(message));
        message.pager.setCurrentItem(2);
        // Runs the work queued by the page change before the current page's text is read.
        idle();
        assertEquals(texts.get(2), shownText(message));
    }

    // Share and copy take the quote on screen after a page change.
    @Test
    public void shareAndCopyTakeTheCurrentQuote() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        String second = textsOf("category=6").get(1);
        MessageActivity message = openMessage(openTopic(main, 6), 0);
        message.pager.setCurrentItem(1);

        message.shareButton.performClick();
        // Sharing is expected as a chooser wrapping an ACTION_SEND intent, whose text must be the
        // quote on page 1 and not the one first opened at 0.
        Intent chooser = shadowOf(message).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(second, send.getStringExtra(Intent.EXTRA_TEXT));

        message.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) message.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy must put that same page-1 quote on the clipboard.
        assertEquals(second, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied message", ShadowToast.getTextOfLatestToast());
    }

    // The heart writes the flag of the quote on screen, and a second tap takes it back.
    @Test
    public void heartTogglesTheStoredFlag() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        MessageActivity message = openMessage(openTopic(main, 7), 0);
        message.pager.setCurrentItem(2);
        // The third row of topic 7 in id order is what page 2 shows.
        String third = textsOf("category=7").get(2);

        message.favoriteButton.performClick();
        assertEquals("Add favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_red_24dp, heart(message));
        // A list of exactly this one text shows the flag was written only for the quote on screen
        // and that no row was a favourite before.
        assertEquals(List.of(third), textsOf("favorite=1"));
        // A fresh screen reads the flag from the database again, so a red heart here proves the
        // write was stored.
        MessageActivity reopened = openMessage(openTopic(main, 7), 2);
        assertEquals(R.drawable.ic_favorite_red_24dp, heart(reopened));

        reopened.favoriteButton.performClick();
        assertEquals("Remove favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_white_24dp, heart(reopened));
        // An empty result means the row's favorite column no longer equals 1.
        assertEquals(List.of(), textsOf("favorite=1"));
    }

    // The options menu opens the favourites, read again each time the screen shows, and a
    // tap reads them titled "Favorites".
    @Test
    public void favoritesListOpensItsQuotes() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_favorite);
        Intent favorites = shadowOf(main).getNextStartedActivity();
        // Built from the intent the menu click started, with the full lifecycle, so loadQuotes has
        // already run in onResume.
        ActivityController<FavoriteActivity> screen = Robolectric.buildActivity(FavoriteActivity.class, favorites).setup();
        // Zero rows, since no quote is a favourite yet.
        assertEquals(0, screen.get().listView.getCount());

        openMessage(openTopic(main, 8), 1).favoriteButton.performClick();
        // pause then resume runs onResume again, which reloads the list, so the quote just marked
        // on topic 8 appears without recreating the screen.
        CategoryActivity list = screen.pause().resume().get();
        assertEquals("Favorites", list.getTitle());
        assertEquals(textsOf("favorite=1"), rowTexts(list.listView));
        MessageActivity favorite = openMessage(list, 0);
        // FavoriteActivity sets topicPosition to favoritesPosition, and the click handler forwards
        // it unchanged.
        assertEquals(MainActivity.favoritesPosition, favorite.getIntent().getBundleExtra("data").getInt("topic_position_key"));
        assertEquals("Favorites", favorite.getSupportActionBar().getTitle());
        // The only favourite is row 1 of topic 8, so favourites row 0 must show that text.
        assertEquals(textsOf("category=8").get(1), shownText(favorite));
    }

    // List position 0 opens the image grid; a cell shows its image full screen, a swipe the
    // next, and back returns to the grid.
    @Test
    public void gridCellOpensImagesFullScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Position 0 of the main list opens the image grid rather than a topic.
        shadowOf((ListView) main.findViewById(R.id.list_category)).performItemClick(0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        GridViewImage grid = Robolectric.buildActivity(GridViewImage.class, intent).setup().visible().get();
        GridView cells = grid.findViewById(R.id.image_grid);
        assertEquals(GridViewImage.images.length, cells.getCount());

        shadowOf(cells).performItemClick(1);
        idle();
        assertEquals(View.VISIBLE, grid.pager.getVisibility());
        // The tapped cell index and the shown page index must match.
        assertEquals(GridViewImage.images[1], shownImage(grid));
        grid.pager.setCurrentItem(2);
        idle();
        assertEquals(GridViewImage.images[2], shownImage(grid));
        grid.onBackPressed();
        assertEquals(View.GONE, grid.pager.getVisibility());
        // Back with the pager showing only hides it; the activity must not finish.
        assertFalse(grid.isFinishing());
    }

    // The toolbar's toggle opens the drawer, back closes it before leaving, and the drawer
    // opens topics and stores backgrounds.
    @Test
    public void drawerOpensFromToggleAndBackClosesItFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        List<Integer> states = new ArrayList<>();
        // Records every drawer state change in order, so the test can see what each action
        // started.
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int state) {
                states.add(state);
            }
        });
        clickNavigation(main.toolbar);
        // The toggle starts an animated open, so the only state recorded is SETTLING.
        assertEquals(List.of(DrawerLayout.STATE_SETTLING), states);
        // Opens without animation, so the next back press finds the drawer already open.
        drawer.openDrawer(Gravity.START, false);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // Back started an animated close, reported as SETTLING, instead of leaving.
        assertEquals(DrawerLayout.STATE_SETTLING, (int) states.get(states.size() - 1));
        drawer.closeDrawer(Gravity.START, false);
        main.onBackPressed();
        // With the drawer closed, back leaves the screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void drawerItemsOpenTopicsAndStoreBackgrounds() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        MenuBuilder items = (MenuBuilder) main.navigationView.getMenu();
        // Drawer item 5 opens topic 5: for topic entries the item index equals the topic index.
        items.performItemAction(items.getItem(5), 0);
        assertEquals(5, shadowOf(main).getNextStartedActivity().getBundleExtra("data").getInt("category"));

        // The item one past the topics stores bg_id 2 and shows bg2 right away.
        items.performItemAction(items.getItem(MainActivity.topics.length + 1), 0);
        assertEquals(2, main.preferences.getInt("bg_id", 0));
        assertEquals(R.drawable.bg2, shadowOf(main.backgroundImage.getDrawable()).getCreatedFromResId());
        items.performItemAction(items.getItem(MainActivity.topics.length + 2), 0);
        // The next item stores a choice for which a newly built MainActivity hides the background.
        assertEquals(View.GONE, Robolectric.setupActivity(MainActivity.class).backgroundImage.getVisibility());
    }

    // Rate opens the web page when no app takes market: links.
    @Test
    public void rateFallsBackToTheWebPage() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // With this on, startActivity throws for an intent no activity resolves, so the market:
        // link fails and the app has to fall back.
        shadowOf(main.getApplication()).checkActivities(true);
        Uri page = Uri.parse("http://play.google.com/store/apps/details?id=" + main.getPackageName());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers a handler only for the http page, so only the fallback intent can start.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), browser);
        shadowOf(main).clickMenuItem(R.id.rate_app);
        // The started intent must carry the web page for this package.
        assertEquals(page, shadowOf(main).getNextStartedActivity().getData());
    }

    // The message screen hides the favourites item; back leaves through a loaded
    // interstitial, and up leaves at once when none is loaded.
    @Test
    public void backAndUpLeaveTheMessageScreen() {
        CategoryActivity topic = openTopic(Robolectric.setupActivity(MainActivity.class), 1);
        MessageActivity back = openMessage(topic, 0);
        // Runs main-looper work queued during setup before the menu and back are checked.
        idle();
        Toolbar toolbar = back.findViewById(R.id.toolbar2);
        // toolbar2 is the message screen's toolbar.
        assertFalse(toolbar.getMenu().findItem(R.id.menu_favorite).isVisible());
        back.onBackPressed();
        assertTrue(back.isFinishing());

        MessageActivity up = openMessage(topic, 0);
        // A new i has never had b called, so its a returns false, the state the test calls no
        // interstitial loaded.
        up.interstitialAd = new b.c.b.a.a.i(up);
        clickNavigation((Toolbar) up.findViewById(R.id.toolbar2));
        assertTrue(up.isFinishing());
    }

    // Rows whose text is null are left out of a topic, and each query closes its cursor.
    @Test
    public void quotesWithoutTextAreSkipped() {
        // Read before the NULL row goes in; textsOf skips NULL text in any case.
        List<String> expected = textsOf("category=5");
        QuoteRepository db = QuoteRepository.getInstance(RuntimeEnvironment.getApplication());
        db.open();
        // A row with NULL text that is also flagged favourite, so both queries below meet it.
        db.database.execSQL("INSERT INTO tblLines (text, favorite, category) VALUES (NULL, 1, 5)");
        List<Cursor> cursors = new ArrayList<>();
        // Reopens the same file with a cursor factory that keeps each cursor the repository's
        // queries create, so the test can check afterwards that each one was closed.
        db.database = SQLiteDatabase.openDatabase(db.database.getPath(), (database, driver, table, query) -> {
            cursors.add(new SQLiteCursor(driver, table, query));
            return cursors.get(cursors.size() - 1);
        }, SQLiteDatabase.OPEN_READWRITE);
        // The NULL-text row must not show up among topic 5's quotes.
        assertEquals(expected, texts(db.getQuotesByCategory(5)));
        // The only favourite has NULL text, so an empty result shows getFavorites skips such rows
        // too.
        assertEquals(0, db.getFavorites().size());
        // Exactly two cursors, one for each query above.
        assertEquals(2, cursors.size());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
        db.close();
        // Closes the helper's own connection as well as the repository's.
        db.helper.close();
    }

    /**
     * List position equals topic index; position 0 opens the grid instead, so callers pass 1 or
     * more.
     */
    static CategoryActivity openTopic(MainActivity main, int topic) {
        ListView list = main.findViewById(R.id.list_category);
        shadowOf(list).performItemClick(topic);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // setup runs create, start and resume, so onResume has already filled the list.
        return Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
    }

    static MessageActivity openMessage(CategoryActivity list, int row) {
        shadowOf(list.listView).performItemClick(row);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // visible attaches the window, so the pager and toolbar views can show and take clicks.
        return Robolectric.buildActivity(MessageActivity.class, intent).setup().visible().get();
    }

    static void idle() {
        // Runs all work queued on the main looper now, so posted steps such as page changes take
        // effect before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickNavigation(Toolbar toolbar) {
        // Clicks every ImageButton child of the toolbar. The navigation button (up or drawer
        // toggle) is one of them; any other ImageButton child would be clicked too.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    static int shownImage(GridViewImage grid) {
        // Gets the fragment for the current index through the adapter. The cast throws if the page
        // is not an ImageFragment.
        Object page = grid.pager.getAdapter().instantiateItem(grid.pager, grid.pager.getCurrentItem());
        return ((ImageFragment) page).imageResId;
    }

    static int heart(MessageActivity message) {
        return shadowOf(message.favoriteButton.getDrawable()).getCreatedFromResId();
    }

    static String shownText(MessageActivity message) {
        Object page = message.pager.getAdapter().instantiateItem(message.pager, message.pager.getCurrentItem());
        return ((MessageFragment) page).messageView.getText().toString();
    }

    static List<String> rowTexts(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Assumes the adapter's items are Strings, as CategoryActivity builds them.
            texts.add((String) list.getItemAtPosition(i));
        }
        return texts;
    }

    static List<String> texts(List<app.quotes.ui.QuoteLine> quotes) {
        List<String> texts = new ArrayList<>();
        for (app.quotes.ui.QuoteLine quote : quotes) {
            texts.add(quote.text);
        }
        return texts;
    }

    /** The texts of the shipped rows that match the condition, read with plain SQL. */
    static List<String> textsOf(String where) {
        QuoteRepository db = QuoteRepository.getInstance(RuntimeEnvironment.getApplication());
        db.open();
        List<String> texts = new ArrayList<>();
        try (Cursor cursor = db.database.rawQuery("SELECT text FROM tblLines WHERE text IS NOT NULL AND " + where + " ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                texts.add(cursor.getString(0));
            }
        }
        db.close();
        return texts;
    }
}
