/*
 * Builds the app's single Room database over the Item table and seeds it from a JSON asset when
 * the database file is created. getInstance builds the database lazily under the class lock and
 * keeps it in the static field. The creation callback reads that field back and posts the seed
 * insert to Room's query executor. Later opens of an existing file never call onCreate, so the
 * items are seeded only once per file.
 */
package tiny.pig.leonardo00;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The Room database of ItemLibDB, one instance for the process. When its file is first created,
 * the base items of the assets JSON are inserted once.
 */
@Database(entities = {Item.class}, version = 1, exportSchema = false)
public abstract class ItemDatabase extends RoomDatabase {
    static final String BASE_ITEMS = "items.json";

    static ItemDatabase instance;

    public abstract ItemDataAccessObject itemDataAccessObject();

    public static synchronized ItemDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is used so that the process-wide instance never holds on to
            // an Activity.
            Context appContext = context.getApplicationContext();
            instance = Room.databaseBuilder(appContext, ItemDatabase.class, "items.db")
                    .addCallback(new Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            // Room opens the file lazily, on first use after build() has returned,
                            // so instance already holds the built database when this callback
                            // runs.
                            ItemDatabase database = instance;
                            // The insert is posted to the query executor rather than run inline,
                            // so it goes through the DAO after the open that fired this callback
                            // has finished.
                            database.getQueryExecutor().execute(() ->
                                    database.itemDataAccessObject().insertAllItemsInit(readBaseItems(appContext)));
                        }
                    })
                    .build();
        }
        return instance;
    }

    // Parses the whole asset as an Item array. A missing or unreadable asset becomes an
    // IllegalStateException, which is thrown on the executor thread that runs the seed insert.
    static Item[] readBaseItems(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(BASE_ITEMS))) {
            return new Gson().fromJson(reader, Item[].class);
        } catch (IOException e) {
            throw new IllegalStateException("Base items missing: " + BASE_ITEMS, e);
        }
    }
}
