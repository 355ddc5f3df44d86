package app.quotes.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import studio.zenroro.in.fall.lovemessages.R;

/**
 * Предоставляет фрагмент с полноэкранным изображением
 */
public class ImageFragment extends Fragment {
    public ImageView imageView;
    public int imageResId;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must hold "img_id"; without them this throws, and a missing key yields 0.
        imageResId = getArguments().getInt("img_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = inflater.getContext();

        // Заполнить макет для этого фрагмента
        View layout = inflater.inflate(R.layout.activity_content_image, container, false);

        imageView = (ImageView) layout.findViewById(R.id.img_page);
        // The resource is set directly and then loaded again through Glide, so the view shows
        // the image even before that load finishes.
        imageView.setImageResource(this.imageResId);

        Glide.with(context).load(imageResId)
                .into(imageView);
        return layout;
    }
}
