package studio.zenroro.in.fall.lovemessages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.quotes.db.QuoteRepository;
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
import org.robolectric.shadows.ShadowToast;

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

    // Job 2: a tap on a topic lists that category's quotes; the second tap goes through the ad.
    @Test
    public void tappedTopicListsExactlyItsQuotes() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        for (int topic = 2; topic <= 3; topic++) {
            CategoryActivity category = openTopic(main, topic);
            assertEquals(MainActivity.topics[topic], category.getTitle());
            assertEquals(textsOf("category=" + topic), rowTexts(category.listView));
        }
    }

    // Job 3: a tapped quote shows first, titled with its topic, and a swipe shows the next one.
    @Test
    public void tappedQuoteShowsFirstAndPagesToTheNext() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        List<String> texts = textsOf("category=4");
        MessageActivity message = openMessage(openTopic(main, 4), 1);
        assertEquals(MainActivity.topics[4], message.getSupportActionBar().getTitle());
        assertEquals(texts.get(1), shownText(message));
        MessageActivity.pager.setCurrentItem(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(texts.get(2), shownText(message));
    }

    // Job 4: share and copy take the quote on screen after a page change.
    @Test
    public void shareAndCopyTakeTheCurrentQuote() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        String second = textsOf("category=6").get(1);
        MessageActivity message = openMessage(openTopic(main, 6), 0);
        MessageActivity.pager.setCurrentItem(1);

        message.shareButton.performClick();
        Intent chooser = shadowOf(message).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(second, send.getStringExtra(Intent.EXTRA_TEXT));

        message.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) message.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(second, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied message", ShadowToast.getTextOfLatestToast());
    }

    // Job 5: the heart writes the flag of the quote on screen, and a second tap takes it back.
    @Test
    public void heartTogglesTheStoredFlag() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        MessageActivity message = openMessage(openTopic(main, 7), 0);
        MessageActivity.pager.setCurrentItem(2);
        String third = textsOf("category=7").get(2);

        message.favoriteButton.performClick();
        assertEquals("Add favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_red_24dp, heart(message));
        assertEquals(List.of(third), textsOf("favorite=1"));
        MessageActivity reopened = openMessage(openTopic(main, 7), 2);
        assertEquals(R.drawable.ic_favorite_red_24dp, heart(reopened));

        reopened.favoriteButton.performClick();
        assertEquals("Remove favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_white_24dp, heart(reopened));
        assertEquals(List.of(), textsOf("favorite=1"));
    }

    // Job 6: the options menu opens the favourites, and a tap reads them titled "Favorites".
    @Test
    public void favoritesListOpensItsQuotes() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_favorite);
        Intent favorites = shadowOf(main).getNextStartedActivity();
        CategoryActivity empty = Robolectric.buildActivity(FavoriteActivity.class, favorites).setup().get();
        assertEquals(0, empty.listView.getCount());

        MessageActivity message = openMessage(openTopic(main, 8), 1);
        message.favoriteButton.performClick();
        CategoryActivity list = Robolectric.buildActivity(FavoriteActivity.class, favorites).setup().get();
        assertEquals("Favorites", list.getTitle());
        assertEquals(textsOf("favorite=1"), rowTexts(list.listView));
        MessageActivity favorite = openMessage(list, 0);
        assertEquals(MainActivity.favoritesPosition, favorite.getIntent().getBundleExtra("data").getInt("topic_position_key"));
        assertEquals("Favorites", favorite.getSupportActionBar().getTitle());
        assertEquals(textsOf("category=8").get(1), shownText(favorite));
    }

    // Rows whose text is null are left out of a topic.
    @Test
    public void quotesWithoutTextAreSkipped() {
        List<String> expected = textsOf("category=5");
        QuoteRepository db = QuoteRepository.getInstance(RuntimeEnvironment.getApplication());
        db.open();
        db.database.execSQL("INSERT INTO tblLines (text, favorite, category) VALUES (NULL, 1, 5)");
        assertEquals(expected, texts(db.getQuotesByCategory(5)));
        assertEquals(0, db.getFavorites().size());
        db.close();
    }

    static CategoryActivity openTopic(MainActivity main, int topic) {
        ListView list = main.findViewById(R.id.list_category);
        shadowOf(list).performItemClick(topic);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
    }

    static MessageActivity openMessage(CategoryActivity list, int row) {
        shadowOf(list.listView).performItemClick(row);
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(MessageActivity.class, intent).setup().visible().get();
    }

    static int heart(MessageActivity message) {
        return shadowOf(message.favoriteButton.getDrawable()).getCreatedFromResId();
    }

    static String shownText(MessageActivity message) {
        Object page = MessageActivity.pager.getAdapter().instantiateItem(MessageActivity.pager,
                MessageActivity.pager.getCurrentItem());
        return ((MessageFragment) page).messageView.getText().toString();
    }

    static List<String> rowTexts(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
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
