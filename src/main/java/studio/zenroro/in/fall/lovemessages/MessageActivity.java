/*
 * Shows the messages of one topic, or the favorites list, as swipeable pages. onCreate reads the
 * topic position, starting index and count from the "data" bundle extra, loads the list from
 * QuoteRepository, and copies each quote's favorite flag into the favorites array. The page
 * listener and the favorite, share and copy buttons all index messages and favorites by the pager
 * position, so the two must stay the same length and order. A favorite tap flips the flag in
 * memory and writes it to the quote's tblLines row. Back and the toolbar arrow check
 * interstitialAd before closing.
 */
package studio.zenroro.in.fall.lovemessages;

import androidx.appcompat.app.AppCompatActivity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.quotes.db.QuoteRepository;
import app.quotes.ui.MessagePagerAdapter;
import app.quotes.ui.QuoteLine;

import b.c.b.a.a.d;
import b.c.b.a.a.i;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MessageActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance. It holds one entry per message: 1 for a favorite,
     * 0 otherwise. Any other value leaves the icon and the toggle unchanged.
     */
    public static int[] favorites;
    public ViewPager pager;
    public i interstitialAd;
    public ImageView favoriteButton;
    public ImageView shareButton;
    public ImageView copyButton;
    /**
     * Each button handler refreshes this from pager.getCurrentItem() before use, so a stale value
     * from scrolling does not matter.
     */
    public int currentPosition;
    public int backgroundId;
    public ImageView backgroundImage;
    public AdView bannerAd;
    public MenuItem favoriteMenuItem;
    public SharedPreferences preferences;
    public ArrayList<QuoteLine> messages;


    /**
     * When interstitialAd.a() returns true, f() is called instead of leaving. The listener set in
     * onCreate then calls finish() from its a() callback.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd.a()) {
            interstitialAd.f();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Holds the text that was last shared or copied.
     */
    public String currentMessage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike MainActivity, this leaves the status bar color to the theme and only makes the
        // navigation bar transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = MessageActivity.this.getWindow();
            Drawable gradient = MessageActivity.this.getResources().getDrawable(R.drawable.gradient2);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(MessageActivity.this.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(gradient);
        }
        setContentView(R.layout.slide_for_each_message);
        preferences =getSharedPreferences("my_data", MODE_PRIVATE);
        // Uses the same key and default as MainActivity, so both screens show the same background.
        backgroundId = preferences.getInt("bg_id", 1);
        backgroundImage = (ImageView) findViewById(R.id.img_bg_page);
        switch (backgroundId) {
            case 1:
                backgroundImage.setImageResource(R.drawable.bg1);
                backgroundImage.setVisibility(View.VISIBLE);
                break;
            case 2:
                backgroundImage.setImageResource(R.drawable.bg2);
                backgroundImage.setVisibility(View.VISIBLE);
                break;
            case 3:
                backgroundImage.setVisibility(View.GONE);
                break;
        }
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        pager = (ViewPager) findViewById(R.id.view_pager);
        final FragmentManager fragmentManager = getSupportFragmentManager();
        this.copyButton = (ImageView) findViewById(R.id.copy);
        this.shareButton = (ImageView) findViewById(R.id.share);
        this.favoriteButton = (ImageView) findViewById(R.id.favorite);

        final Intent intent = getIntent();
        // A missing "data" extra makes the getInt calls below throw NullPointerException. Missing
        // keys read as 0, which means topic 0 and the first message.
        final Bundle data = intent.getBundleExtra("data");
        final QuoteRepository db = QuoteRepository.getInstance(getApplicationContext());
        // The database stays open only for the one query below and is closed before the adapter is
        // built.
        db.open();
        int position = data.getInt("topic_position_key");
        int messagePosition = data.getInt("message_position_key");
        int count = data.getInt("number_message_key");
        String title;
        // Any position other than MainActivity.favoritesPosition is also used as an index
        // into MainActivity.topics.
        if (position != MainActivity.favoritesPosition) {
            // For example, position 3 loads that category and uses topics[3], "Crush Quotes", as
            // the title.
            messages = db.getQuotesByCategory(position);
            title = MainActivity.topics[position];
        }
        else {
            messages = db.getFavorites();
            title = "Favorites";
        }
        db.close();
        getSupportActionBar().setTitle(title);
        // Sized from messages, so 25 messages give valid indices 0 to 24 for the listener and the
        // buttons.
        this.favorites = new int[messages.size()];
        for (int i = 0; i < messages.size(); i++) {
            this.favorites[i] = messages.get(i).favorite;
        }
        // count comes from the caller and is passed on separately from messages.size().
        MessagePagerAdapter adapter = new MessagePagerAdapter(fragmentManager, count, messages);
        this.pager.setAdapter(adapter);
        // Passing false jumps without a scroll animation. currentPosition is then synced to the
        // same index.
        this.pager.setCurrentItem(messagePosition, false);
        this.currentPosition = messagePosition;
        Log.d("Tag","count click = 0");
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on each scroll callback and recolors the heart from favorites, so the icon
                // follows the page shown while swiping.
                currentPosition = position;
                if (favorites[position] == 1) {
                    favoriteButton.setImageResource(R.drawable.ic_favorite_red_24dp);
                } else if (favorites[position] == 0) {
                    favoriteButton.setImageResource(R.drawable.ic_favorite_white_24dp);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }


        };
        pager.addOnPageChangeListener(pageListener);
        this.interstitialAd = new i(this);
        interstitialAd.d(getResources().getString(R.string.ads_unit_interstitial));
        // A new request is made only when interstitialAd.a() returns false.
        if (!interstitialAd.a()) {
            d adRequest = new d.a_2().a();
            interstitialAd.b(adRequest);
        }
        bannerAd = (AdView) findViewById(R.id.av_banner);

        // The banner gets its own freshly built request, separate from the interstitial one.
        d adRequest = new d.a_2()
                .a();
        bannerAd.a(adRequest);
        // Only a() does anything: it finishes the activity. This completes the back and up paths
        // that call f().
        interstitialAd.c(new b.c.b.a.a.b_2() {

            @Override
            public void a() {

                finish();
            }

            @Override
            public void b(int errorCode) {

            }

            @Override
            public void d() {

            }

            @Override
            public void e() {

            }

            @Override
            public void f() {

            }
        });

        // The toolbar arrow follows the same rule as back, but calls finish() directly instead of
        // the superclass handler.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd.a()) {
                    interstitialAd.f();
                } else {
                    finish();
                }
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the page shown at tap time, so the shared text always matches the visible
                // message.
                currentPosition = pager.getCurrentItem();

                currentMessage = messages.get(currentPosition).text;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, currentMessage);
                // The chooser lets the user pick the target app every time, with "Share via" as
                // its title.
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });
        this.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the visible message as plain text labelled "text", then confirms with a
                // long toast.
                currentPosition = pager.getCurrentItem();
                currentMessage = messages.get(currentPosition).text;
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", currentMessage);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(), "Copied message", Toast.LENGTH_LONG).show();
            }
        });

        this.favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The repository is opened on every tap and closed at the end of the handler.
                QuoteRepository repository = QuoteRepository.getInstance(getApplicationContext());
                repository.open();
                currentPosition = pager.getCurrentItem();
                // Toggles the flag: 1 becomes 0 and 0 becomes 1. The icon and toast change to
                // match, and the new value is written below.
                if (favorites[currentPosition] == 1) {

                    favorites[currentPosition] = 0;
                    favoriteButton.setImageResource(R.drawable.ic_favorite_white_24dp);
                    Toast.makeText(getApplicationContext(), "Remove favorite", Toast.LENGTH_SHORT).show();
                } else if (favorites[currentPosition] == 0) {
                    favorites[currentPosition] = 1;
                    favoriteButton.setImageResource(R.drawable.ic_favorite_red_24dp);
                    Toast.makeText(getApplicationContext(), "Add favorite", Toast.LENGTH_SHORT).show();
                }
                int id = messages.get(currentPosition).id;
                int favorite = favorites[currentPosition];
                ContentValues values = new ContentValues();
                values.put("favorite", favorite);
                // Updates only the favorite column of the row whose id equals the quote's id. If
                // no row matches, the count is 0 and the result is just logged; the in-memory flag
                // and icon stay flipped.
                int updatedRows = repository.database.update("tblLines", values,
                        "id=?", new String[]{"" + id});
                if (updatedRows == 0) {
                    Log.e("TAG", "update favorite fail");
                } else {
                    Log.d("TAG", "update favorite success");
                }
                repository.close();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Hides whichever item comes first in the shared R.menu.main layout on this screen.
        favoriteMenuItem = menu.getItem(0);
        favoriteMenuItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // Same store handling as MainActivity. There is no favorites branch, so any other item
        // goes to the superclass.
        if (id == R.id.rate_app) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                        + getPackageName())));
            }
            return true;
        } else if (id == R.id.more_app) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Dev+Team"));
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
