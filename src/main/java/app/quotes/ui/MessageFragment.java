/*
 * Shows one message page. The text arrives in the fragment arguments, is read in onCreate and is
 * set on the message view once the layout is inflated.
 */
package app.quotes.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import studio.zenroro.in.fall.lovemessages.R;

/**
 * Представляет фрагмент с сообщением
 */
public class MessageFragment extends Fragment {
    public TextView numberView;
    public TextView messageView;
    public String message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments().getString("number");
        // Arguments must be set before the fragment is created, since getArguments is used here
        // with no null check.
        message = getArguments().getString("message");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Заполнить макет для этого фрагмента
        View layout = inflater.inflate(R.layout.activity_content, container, false);

        numberView = (TextView) layout.findViewById(R.id.number);
        messageView = (TextView) layout.findViewById(R.id.message);
        messageView.setText(this.message);

        // The number view is hidden, so each page shows only the message text.
        numberView.setVisibility(View.GONE);

        return layout;
    }
}
