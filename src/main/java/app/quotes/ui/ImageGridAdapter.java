/*
 * Fills a grid with images given as resource ids. getCount sizes the grid from the array. getView
 * inflates a cell only when none is recycled and keeps its ImageView in a holder stored as the
 * view tag. It then loads the id at that position through Glide.
 */
package app.quotes.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import studio.zenroro.in.fall.lovemessages.R;

/**
 * Представляет эелемнт списка с изображением
 */
public class ImageGridAdapter extends BaseAdapter {

    public Context context;

    public int[] images;

    public ImageGridAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.gridview_item, parent, false);
            holder = new ImageViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageview_cover_art);
            convertView.setTag(holder);
        } else
            holder = (ImageViewHolder) convertView.getTag();

        // The load runs on every bind, reused cells included, so a recycled cell switches to the
        // image for its new position.
        Glide.with(this.context).load(images[position]).
                into(holder.imageView);
        return convertView;
    }

    public static class ImageViewHolder {
        public ImageView imageView;
    }
}
