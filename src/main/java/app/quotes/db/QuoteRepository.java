/*
 * Reads quotes from the asset-backed SQLite database opened through QuoteDbHelper and turns each
 * row into a QuoteLine. One shared repository comes from getInstance. Call open before either
 * query, because both read the database field that open fills; close releases it. Both queries
 * walk the cursor the same way and skip rows whose text is null.
 */
package app.quotes.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.quotes.ui.QuoteLine;

import java.util.ArrayList;

public class QuoteRepository {

    public static QuoteRepository instance;
    public SQLiteOpenHelper helper;
    public SQLiteDatabase database;

    public QuoteRepository(Context context) {
        this.helper = new QuoteDbHelper(context);
    }

    /**
     * Creates the shared instance on the first call only; later calls ignore the context passed in
     * and return that first repository.
     */
    public static QuoteRepository getInstance(Context context) {
        if (instance == null)
            instance = new QuoteRepository(context);
        return instance;
    }

    public void open() {
        this.database = helper.getWritableDatabase();
    }

    public void close() {
        if (this.database != null) this.database.close();
    }

    public ArrayList<QuoteLine> getFavorites() {

        ArrayList<QuoteLine> lines = new ArrayList<>();
        // Columns are read by position: 0 is id, 1 is text, 2 is favorite, 3 is category. The
        // table column order has to match.
        Cursor cursor = this.database.query(QuoteDbHelper.tableName, null,
                "favorite=?",new String[]{"1"},
                null, null, null);

        if (cursor == null)
            Log.d("TAG", "cursor is null");
        else {

            // On an empty result the cursor reports isAfterLast right away, so the loop never runs
            // and an empty list is returned.
            cursor.moveToFirst();
            String text;
            int id;

            while (!cursor.isAfterLast()) {
                id = cursor.getInt(0);
                text = cursor.getString(1);

                // Rows with null text are skipped.
                if (text != null) {
                    lines.add(new QuoteLine(id, text, cursor.getInt(2), cursor.getInt(3)));
                }

                cursor.moveToNext();
            }
            cursor.close();
        }

        return lines;
    }

    public ArrayList<QuoteLine> getQuotesByCategory(int category) {

        ArrayList<QuoteLine> lines = new ArrayList<>();

        // The int is bound as the text of the selection argument, so category 3 becomes category=?
        // with "3".
        Cursor cursor = this.database.query(QuoteDbHelper.tableName, null,
                "category=?", new String[]{category + ""},
                null, null, null);

        if (cursor == null)
            Log.d("TAG", "cursor is null");
        else {

            cursor.moveToFirst();
            String text;
            int id;

            while (!cursor.isAfterLast()) {

                id = cursor.getInt(0);
                text = cursor.getString(1);

                if (text != null)
                    lines.add(new QuoteLine(id, text,
                            cursor.getInt(2), cursor.getInt(3)));
                cursor.moveToNext();
            }
            cursor.close();
        }

        return lines;
    }
}
