/*
 * Reads every row of the History table once, in onCreate, and turns each into a two-line list
 * item: its dateTime, then its details parsed from HTML. The list is built in full before the
 * adapter is set and is not refreshed while the screen stays open.
 */
package com.app.cdot.KYM;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * History screen: the lookups stored in the History table, newest first, each with its time and
 * its details rendered from their HTML as the result dialog shows them.
 */
public class History extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        List<CharSequence> rows = new ArrayList<>();
        // Opened only for this read and closed in finally, even if the query throws; the cursor
        // closes first, through try-with-resources.
        SQLiteDatabase historyDatabase = openOrCreateDatabase("History", MODE_PRIVATE, null);
        try (Cursor cursor = historyDatabase.rawQuery("SELECT dateTime, details FROM History ORDER BY id DESC", null)) {
            while (cursor.moveToNext()) {
                String details = cursor.getString(1);
                // Html.fromHtml with a mode flag exists from API 24 (N); older versions fall back
                // to the one-argument form, so the same details render on either.
                rows.add(new SpannableStringBuilder(cursor.getString(0)).append("\n").append(
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                ? Html.fromHtml(details, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(details)));
            }
        } finally {
            historyDatabase.close();
        }
        ((ListView) findViewById(R.id.historyList)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
