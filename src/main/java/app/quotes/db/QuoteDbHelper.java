package app.quotes.db;

import android.content.Context;

public class QuoteDbHelper extends b.d.a.a_2 {

    public static String tableName = "tblLines";

    public QuoteDbHelper(Context context) {
        super(context, "love_quotes_db.db", null, 1);
        // Assigns the base class's e into k on every construction, right after the base setup.
        this.k = e;
    }
}
