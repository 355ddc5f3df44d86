package app.quotes.ui;

import a.l.a.q;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import b.a.a.a.a_2;

import java.util.ArrayList;

/**
 * Адаптер для представления ViewPager.
 * Показывает полный текст сообщения.
 */
public class MessagePagerAdapter extends q {
    public int pageCount;
    public ArrayList<QuoteLine> quotes;

    public MessagePagerAdapter(a.l.a.i fm, int pageCount, ArrayList<QuoteLine> quotes) {
        super(fm);
        this.pageCount = pageCount;
        this.quotes = quotes;
    }

    @Override
    public Fragment f(int position) {
        ArrayList<QuoteLine> quotes = this.quotes;
        Fragment fragment = new MessageFragment();

        String text = quotes.get(position).text;
        // The label is one-based, so page 0 becomes "#1"; MessageFragment does not display it.
        String number = a_2.e("#").
                append(position + 1).toString();

        Bundle bundle = new Bundle();
        bundle.putString("number", number);
        bundle.putString("message", text);
        fragment.N(bundle);

        return fragment;
    }

    @Override
    public int c() {
        // The count comes from the constructor, not from quotes.size(), so it must not exceed the
        // list length or f will throw.
        return pageCount;
    }
}
