package app.quotes.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Адаптер для представления ViewPager.
 * Показывает полный текст сообщения.
 */
public class MessagePagerAdapter extends FragmentStatePagerAdapter {
    public int pageCount;
    public ArrayList<QuoteLine> quotes;

    public MessagePagerAdapter(FragmentManager fm, int pageCount, ArrayList<QuoteLine> quotes) {
        super(fm);
        this.pageCount = pageCount;
        this.quotes = quotes;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new MessageFragment();

        String text = quotes.get(position).text;
        // The label is one-based, so page 0 becomes "#1"; MessageFragment does not display it.
        String number = "#" + (position + 1);

        Bundle bundle = new Bundle();
        bundle.putString("number", number);
        bundle.putString("message", text);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getCount() {
        // The count comes from the constructor, not from quotes.size(), so it must not exceed the
        // list length or getItem will throw.
        return pageCount;
    }
}
