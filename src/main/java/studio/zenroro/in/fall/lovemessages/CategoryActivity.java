/*
 * Shows one topic's quote texts in a list and opens the message pager when a row is tapped.
 * onCreate only wires the click handler. Each onResume opens the repository, asks loadQuotes for
 * the rows (which also sets topicPosition and the title), closes it and installs a new adapter, so
 * changes made on other screens, such as toggled favourites, show on return. The click handler
 * uses the topicPosition left by the last onResume and packs it, the tapped position and the row
 * count into a Bundle under the "data" extra.
 */
package studio.zenroro.in.fall.lovemessages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.quotes.db.QuoteRepository;
import app.quotes.ui.QuoteLine;
import app.quotes.ui.TextListAdapter;

import java.util.ArrayList;

/**
 * Lists the texts of one topic's quotes, read again each time the screen shows; a tap opens the
 * topic in MessageActivity at that quote.
 */
public class CategoryActivity extends AppCompatActivity {
    /**
     * Written by loadQuotes on every resume and forwarded by the click handler, so a subclass
     * decides which topic index MessageActivity receives.
     */
    public int topicPosition;
    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_one);
        listView = (ListView) findViewById(R.id.list_category);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("topic_position_key", topicPosition);
                bundle.putInt("message_position_key", position);
                // The row count of the current adapter, so position is always below it.
                bundle.putInt("number_message_key", parent.getCount());
                Intent intent = new Intent(CategoryActivity.this, MessageActivity.class);
                intent.putExtra("data", bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        QuoteRepository db = QuoteRepository.getInstance(getApplicationContext());
        db.open();
        ArrayList<String> texts = new ArrayList<>();
        for (QuoteLine quote : loadQuotes(db)) {
            texts.add(quote.text);
        }
        // The texts have been copied into plain strings, so the repository can close before the
        // adapter is built.
        db.close();
        listView.setAdapter(new TextListAdapter(this, R.layout.new_list_data_item, texts));
    }

    /**
     * Sets topicPosition and the title, and returns the quotes to list.
     */
    public ArrayList<QuoteLine> loadQuotes(QuoteRepository db) {
        // getBundleExtra gives null when there is no "data" extra, which makes this line throw; a
        // bundle without "category" gives 0.
        topicPosition = getIntent().getBundleExtra("data").getInt("category");
        // The category must be a valid index into topics, or this throws.
        setTitle(MainActivity.topics[topicPosition]);
        return db.getQuotesByCategory(topicPosition);
    }
}
