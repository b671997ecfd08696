/*
 * Thin repository over the shared database's DAO: reads pass straight through as LiveData, and
 * updates are queued on Room's query executor.
 */
package tiny.pig.leonardo00;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Repository of the items: reads come as LiveData, writes run off the main thread.
 */
public class Rep {
    private final ItemDatabase database;
    private final ItemDataAccessObject itemDataAccessObject;

    public Rep(Context context) {
        database = ItemDatabase.getInstance(context);
        itemDataAccessObject = database.itemDataAccessObject();
    }

    public LiveData<List<Item>> getAllItemsLiveData() {
        return itemDataAccessObject.getAllLiveDataItems();
    }

    public LiveData<List<Item>> getFavoriteItemsLiveData() {
        return itemDataAccessObject.getLiveDataFavoriteItems();
    }

    public void updateItemInDatabase(Item item) {
        // Room rejects queries on the main thread by default, so the update is posted to the
        // executor and returns at once. Observers see the change only after it runs.
        database.getQueryExecutor().execute(() -> itemDataAccessObject.updateItem(item));
    }
}
