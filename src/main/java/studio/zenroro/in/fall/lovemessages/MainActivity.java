/*
 * Runs the main screen. onCreate styles the window and restores the saved background choice from
 * the "my_data" preferences. It then builds a navigation drawer with the topics in group 0 and the
 * background options in group 1, and adds a CategoryListFragment for topic 0 to the container.
 * Picking a drawer item either opens that category through CategoryListFragment.openCategory, or
 * stores a new bg_id and redraws the background through showBackground. The options menu opens
 * store pages or FavoriteActivity.
 */
package studio.zenroro.in.fall.lovemessages;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.quotes.ui.CategoryListFragment;

import b.c.b.a.a.m;
import b.c.b.a.e.a.ak2;
import b.c.b.a.e.a.ck2;
import b.c.b.a.e.a.dk2;
import b.c.b.a.e.a.fk2;
import b.c.b.a.e.a.i;
import b.c.b.a.e.a.na;
import b.c.b.a.e.a.rh2;
import b.c.b.a.e.a.sa;
import b.c.b.a.e.a.v;
import b.c.b.a.e.a.vi2;
import b.c.b.a.e.a.vk2;
import b.c.b.a.e.a.vm;

import com.google.android.material.navigation.NavigationView;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public Toolbar toolbar;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Topic position that stands for the favorites list instead of a real topic.
     */
    public static int favoritesPosition = 100;
    /**
     * The array index is the topic position: it is the drawer item id here, and MessageActivity
     * uses it to pick its title.
     */
    public static String[] topics = {"Romantic Love Images",
            "Funny Love Quotes","Romantic Love Quotes", "Crush Quotes",
            "I Miss You Saying", "First Love Quotes", "Sweet I Love You",
            "Truth Quotes", "Falling In Love Quotes", "Kiss Quotes", "Inspirational Love Quotes"
    };
    public SharedPreferences preferences;
    /**
     * Created once in onCreate and reused for every bg_id write in onNavigationItemSelected.
     */
    public SharedPreferences.Editor preferencesEditor;
    public Context context;
    public NavigationView navigationView;
    /**
     * Expected values are 1, 2 or 3, matching the cases in showBackground and the group 1 item
     * ids.
     */
    public int backgroundId;
    public ImageView backgroundImage;



    /**
     * Back closes an open drawer first, so only a second press with the drawer closed leaves the
     * activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Setting the status and navigation bar colors needs API 21. The bars only use these
        // colors when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, and making them transparent lets
        // the gradient window background show through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = MainActivity.this.getWindow();
            Drawable gradient = MainActivity.this.getResources().getDrawable(R.drawable.gradient2);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(MainActivity.this.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(MainActivity.this.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(gradient);
        }
        this.context = MainActivity.this;
        this.preferences = getSharedPreferences("my_data", MODE_PRIVATE);
        this.preferencesEditor = preferences.edit();
        // Falls back to 1 when nothing is stored yet, so a first launch shows bg1.
        this.backgroundId = preferences.getInt("bg_id", 1);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        backgroundImage = (ImageView) findViewById(R.id.img_bg_main);
        // Must come after backgroundImage is bound on the line above, because showBackground
        // writes straight to that view.
        showBackground();


        this.drawerToggle = new ActionBarDrawerToggle(MainActivity.this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Register the toggle as a drawer listener
        drawerLayout.addDrawerListener(drawerToggle);
        // Sync the toggle's indicator with the current drawer state
        drawerToggle.syncState();
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The drawer lists the topics (group 0, id = position), then the backgrounds (group 1, id = bg_id).
        Menu drawerMenu = navigationView.getMenu();
        // Item id and order both equal the array index; for example "Crush Quotes" gets id 3,
        // which onNavigationItemSelected passes on as the topic position.
        for (int i = 0; i < topics.length; i++) {
            drawerMenu.add(0, i, i, topics[i]);
        }
        // Ids 1 to 3 match the showBackground cases. Their order continues after the topics: with
        // 11 topics, orders are 12, 13 and 14, and id 3 is labelled "No background". These ids
        // overlap topic ids 1 to 3, which is why the handler tests the group id first.
        for (int i = 1; i <= 3; i++) {
            drawerMenu.add(1, i, topics.length + i, i < 3 ? "Background " + i : "No background");
        }
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));

        final FragmentManager fragmentManager = getSupportFragmentManager();
        // The first screen always shows topic 0.
        int topicPosition = 0;
        CategoryListFragment fragment = CategoryListFragment.newInstance(context, topicPosition);
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, fragment, null);
            // Any exception is swallowed, so the container may stay empty.
            transaction.commit();
        } catch (Exception e) {

        }

        // Initialize the mobile ads SDK
        b.c.b.a.a.u.c_2 initListener = new b.c.b.a.a.u.c_2() {};
        ak2 manager = ak2.c();
        // The body runs only while manager.c is false, and sets it to true partway through. A
        // later onCreate skips the block whenever ak2.c() returns the same manager.
        synchronized (manager.a_5) {
            if (!manager.c) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    if (na.b_4 == null) {
                        na.b_4 = new na();
                    }
                    na.b_4.b(this, null);
                    manager.b(this);
                    manager.c = true;
                    manager.b_4.p4(manager.new a_2(initListener, null));
                    manager.b_4.z4(new sa());
                    manager.b_4.R();
                    vi2 service = manager.b_4;
                    dk2 callback = new dk2(manager, this);
                    service.g7(null, new b.c.b.a.c.b_2<>(callback));
                    // w3 is only called when manager.e has a or b set to something other than -1.
                    if (manager.e.a != -1 || manager.e.b != -1) {
                        m requestConfiguration = manager.e;
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            manager.b_4.w3(new vk2(requestConfiguration));
                        } catch (RemoteException exception) {
                            b.c.b.a.b.l.d.K1("Unable to set request configuration parcel.", exception);
                        }
                    }
                    v.a(this);
                    i<Boolean> initFlag = v.r2;
                    // This branch runs when the flag lookup yields false and manager.a() does not
                    // end in "0". It then installs an fk2 and posts ck2 to vm.b_4.
                    if (!rh2.j.f.a(initFlag).booleanValue() && !manager.a().endsWith("0")) {
                        b.c.b.a.b.l.d.g2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        manager.f = new fk2(manager);
                        vm.b_4.post(new ck2(manager, initListener));
                    }
                } catch (RemoteException e) {
                    // A RemoteException is only logged; the activity keeps running without the
                    // rest of the block.
                    b.c.b.a.b.l.d.O1("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

    }


    /**
     * Maps backgroundId to the background view. A value outside 1 to 3 leaves the view as it was.
     */
    public void showBackground() {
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
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Group 0 holds the topics, so the item id is the topic position given to the category
        // list.
        if (item.getGroupId() == 0) {
            CategoryListFragment.openCategory(CategoryListFragment.instance, item.getItemId());
        } else {
            // Any other group is the background group, so the item id becomes bg_id directly.
            // apply() saves it in the background, and MessageActivity reads the same key.
            backgroundId = item.getItemId();
            preferencesEditor.putInt("bg_id", backgroundId).apply();
            showBackground();
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
        // Returning true marks the item as handled.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.

        int id = item.getItemId();
        // The market: link is tried first. If no app can open it, ActivityNotFoundException
        // triggers the web store page instead.
        if (id == R.id.rate_app) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                        + getPackageName())));
            }
            return true;
        }
        else if (id == R.id.more_app) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Dev+Team"));
            startActivity(intent);
            return true;
        } else if (id == R.id.menu_favorite) {
            // After FavoriteActivity starts, control falls through to return the superclass
            // result.
            startActivity(new Intent(this, FavoriteActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

}
