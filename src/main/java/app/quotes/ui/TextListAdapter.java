/*
 * Binds an ArrayList of strings into list rows with the given layout. getView inflates a row only
 * when none is recycled and keeps the title view in a holder stored as the row's tag.
 */
package app.quotes.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import studio.zenroro.in.fall.lovemessages.R;

/**
 * Предоставляет строку, которая содержит чистый текст.
 */
public class TextListAdapter extends ArrayAdapter<String> {

    public Context context;
    public int layoutResourceId;
    public ArrayList<String> items = null;

    public TextListAdapter(Context context, int layoutResourceId, ArrayList<String> items) {
        super(context, layoutResourceId, items);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).
                    inflate(this.layoutResourceId, parent, false);
            holder = new TextViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.title_lv_item);

            convertView.setTag(holder);
        } else
            holder = (TextViewHolder) convertView.getTag();
        // The same list goes to super, so the adapter count is its size and each position indexes
        // into it.
        holder.titleView.setText(items.get(position));

        return convertView;
    }

    /**
     * Shared with StringArrayAdapter; it caches the title view so findViewById runs once per
     * inflated row.
     */
    public static class TextViewHolder {
        public TextView titleView;
    }
}
