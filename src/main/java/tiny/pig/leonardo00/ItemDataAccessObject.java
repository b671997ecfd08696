/*
 * Room queries for ItemLibDB: inserts that replace rows with the same id, updates by id, and
 * LiveData reads of all rows or only liked ones that emit again when the table changes.
 */
package tiny.pig.leonardo00;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ItemDataAccessObject {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertItem(Item item);

    @Query("SELECT * FROM ItemLibDB WHERE like = 1")
    LiveData<List<Item>> getLiveDataFavoriteItems();

    @Query("SELECT * FROM ItemLibDB")
    LiveData<List<Item>> getAllLiveDataItems();

    @Update
    void updateItem(Item item);

    //BASE ITEMS
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllItemsInit(Item... items);
}
