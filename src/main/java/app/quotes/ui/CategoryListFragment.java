package app.quotes.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import studio.zenroro.in.fall.lovemessages.CategoryActivity;
import studio.zenroro.in.fall.lovemessages.GridViewImage;
import studio.zenroro.in.fall.lovemessages.MainActivity;
import studio.zenroro.in.fall.lovemessages.R;

/**
 * Представляет фрагмент для списка категорий.
 */
public class CategoryListFragment extends Fragment {

    /**
     * The fragment last made by newInstance; the drawer opens topics through it.
     */
    public static CategoryListFragment instance = null;
    public Context context;
    public ListView listView;
    public StringArrayAdapter categoryAdapter;
    public int selectedCategory;
    public b.c.b.a.a.i interstitialAd;
    public int pendingCategory;

    /**
     * Подсчет кликов. Реклама будет показываться неподряд.
     */
    public int clickCount;

    public static CategoryListFragment newInstance(Context context, int position) {
        CategoryListFragment fragment = new CategoryListFragment();
        fragment.context = context;
        fragment.selectedCategory = position;
        instance = fragment;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Заполнить макет для этого фрагмента
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        //инициализация

        listView = (ListView) view.findViewById(R.id.list_category);

        // The adapter uses MainActivity.topics as it stands; position 0 in this list is taken by
        // openCategory as the image grid, not a text category.
        categoryAdapter = new StringArrayAdapter(
                this.context, R.layout.new_list_data_item, MainActivity.topics);

        listView.setAdapter(categoryAdapter);

        //клик по кнопке списка
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                clickCount++;
                pendingCategory = position;

                // Every click increments clickCount and records pendingCategory first, so the ad
                // listener can still open the right category once the ad closes. When an ad is
                // loaded, only even clicks show it; odd clicks open the category directly, so the
                // ad appears at most every other click.
                if (interstitialAd.a()) {
                    //чередовать показ рекламы
                    if (clickCount % 2 == 0) interstitialAd.f();
                    else
                        openCategory(CategoryListFragment.this, position);
                } else openCategory(CategoryListFragment.this, position);
            }
        });

        //создать полноэкранную рекламу
        interstitialAd = new b.c.b.a.a.i(this.context);

        // The ad unit id comes from resources through getResources(), so the fragment must already be
        // attached when this view is created.
        interstitialAd.d(getResources().getString(R.string.ads_unit_interstitial));

        b.c.b.a.a.d adRequest = new b.c.b.a.a.d.a_2().a();

        //запрос рекламы
        interstitialAd.b(adRequest);

        //слушатель реклмы
        interstitialAd.c(new b.c.b.a.a.b_2() {
            @Override
            public void a() {

                //открыть категорию, на которой был клик до показа рекламы
                openCategory(CategoryListFragment.this, pendingCategory);

                //загрузить рекламу для следующего показа
                b.c.b.a.a.d nextAdRequest = new b.c.b.a.a.d.a_2().a();
                // A new ad is requested after each closed ad, so the next even click has one
                // ready.
                interstitialAd.b(nextAdRequest);

            }
        });

        //запрос рекламы
        b.c.b.a.a.d repeatAdRequest = new b.c.b.a.a.d.a_2().a();
        // This is a second request on the same ad object, made after the listener is set; the
        // first request was sent before any listener existed.
        interstitialAd.b(repeatAdRequest);
        return view;
    }

    /**
     * Открыть категорию
     */
    public static void openCategory(CategoryListFragment categoryListFragment, int position) {
        Intent intent;

        // Position 0 always opens GridViewImage and never changes selectedCategory; every other
        // position opens CategoryActivity.
        if (position == 0) {
            intent = new Intent(categoryListFragment.context, GridViewImage.class);
        } else {
            //выбранная категория
            categoryListFragment.selectedCategory = position;

            intent = new Intent(categoryListFragment.context, CategoryActivity.class);

            Bundle bundle = new Bundle();
            // The category index travels inside a nested Bundle under "data", so CategoryActivity
            // has to read that bundle first and then "category".
            bundle.putInt("category", categoryListFragment.selectedCategory);
            intent.putExtra("data", bundle);
        }

        categoryListFragment.startActivity(intent);
    }
}
