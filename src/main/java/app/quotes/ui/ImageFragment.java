package app.quotes.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import studio.zenroro.in.fall.lovemessages.R;

/**
 * Предоставляет фрагмент с полноэкранным изображением
 */
public class ImageFragment extends Fragment {
    public ImageView imageView;
    public int imageResId;
    public Context context;

    @Override
    public void y(Bundle savedInstanceState) {
        super.y(savedInstanceState);
        // Arguments must hold "img_id"; without them this throws, and a missing key yields 0.
        Bundle arguments = g_3;
        imageResId = arguments.getInt("img_id");
    }

    @Override
    public View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = inflater.getContext();

        // Заполнить макет для этого фрагмента
        View layout = inflater.inflate(R.layout.activity_content_image, container, false);

        imageView = (ImageView) layout.findViewById(R.id.img_page);
        // The resource is set directly and then loaded again through b.b.a.c_2, so the view shows
        // the image even before that load finishes.
        imageView.setImageResource(this.imageResId);

        b.b.a.c_2.d(context).j(imageResId)
                .d(imageView);
        return layout;
    }
}
