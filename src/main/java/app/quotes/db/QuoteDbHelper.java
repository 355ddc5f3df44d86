package app.quotes.db;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class QuoteDbHelper extends SQLiteAssetHelper {

    public static String tableName = "tblLines";

    public QuoteDbHelper(Context context) {
        super(context, "love_quotes_db.db", null, 1);
        // A newer version replaces the database with the shipped copy.
        setForcedUpgrade();
    }
}
