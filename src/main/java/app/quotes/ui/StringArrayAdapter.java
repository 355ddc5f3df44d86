/*
 * Binds a String array into list rows using the given row layout. It reuses TextListAdapter's
 * holder, so each row's title view is looked up only once.
 */
package app.quotes.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import studio.zenroro.in.fall.lovemessages.R;

/**
 * Предоставляет строку, которая содержит чистый текст.
 */

public class StringArrayAdapter extends ArrayAdapter<String> {
    public Context context;
    public int layoutResourceId;
    public String[] items = null;

    public StringArrayAdapter(Context context,
                              int layoutResourceId, String[] items) {
        super(context, layoutResourceId, items);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {

        // The holder type is borrowed from TextListAdapter, so any layout passed here needs a
        // TextView with id title_lv_item.
        TextListAdapter.TextViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).
                    inflate(this.layoutResourceId, parent, false);
            holder = new TextListAdapter.TextViewHolder();
            holder.titleView = (TextView)
                    convertView.findViewById(R.id.title_lv_item);

            convertView.setTag(holder);
        } else
            holder = (TextListAdapter.TextViewHolder) convertView.getTag();
        // The same array was given to super, so the adapter count equals its length and each
        // position indexes into it.
        holder.titleView.setText(items[position]);

        return convertView;
    }
}
