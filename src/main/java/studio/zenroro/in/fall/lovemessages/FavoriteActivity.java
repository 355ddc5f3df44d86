package studio.zenroro.in.fall.lovemessages;

import app.quotes.db.QuoteRepository;
import app.quotes.ui.QuoteLine;

import java.util.ArrayList;

/**
 * Lists the favourite quotes the way CategoryActivity lists a topic.
 */
public class FavoriteActivity extends CategoryActivity {
    @Override
    public ArrayList<QuoteLine> loadQuotes(QuoteRepository db) {
        // The intent is not read; taps pass favoritesPosition as the topic to MessageActivity.
        topicPosition = MainActivity.favoritesPosition;
        setTitle("Favorites");
        return db.getFavorites();
    }
}
