/*
 * Room entity for table ItemLibDB that also maps from JSON through Gson keys and passes between
 * screens as Serializable. Room builds rows with the empty constructor and setters, since the
 * four-field constructor is marked @Ignore. Equality covers all six fields, so two copies of one
 * row differ once their like flags differ.
 */
package tiny.pig.leonardo00;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

@Entity(tableName = "ItemLibDB")
public class Item implements Serializable {
    /**
     * With autoGenerate, an id of 0 on insert tells Room to assign a new one; items built by the
     * four-field constructor start at 0.
     */
    @PrimaryKey (autoGenerate = true)
    private long id;

    /**
     * Stored by Room as 0 or 1, which the favorites query filters on.
     */
    @ColumnInfo
    private boolean like;

    @SerializedName("a14prt3")
    @ColumnInfo
    private String itemName;

    @SerializedName("a14prd4")
    @ColumnInfo
    private String itemDescription;

    @SerializedName("a14prf2")
    @ColumnInfo
    private String itemFileName;
    @SerializedName("a14pri1")
    @ColumnInfo
    private String itemImgName;

    /**
     * Builds an item without id or like; both keep their defaults until Room or a caller sets
     * them.
     */
    @Ignore
    public Item(String itemName, String itemDescription, String itemFileName, String itemImgName) {
        this.itemName = itemName;
        this.itemDescription = itemDescription;
        this.itemFileName = itemFileName;
        this.itemImgName = itemImgName;
    }

    public Item() {

    }


    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public void setItemFileName(String itemFileName) {
        this.itemFileName = itemFileName;
    }

    public void setItemImgName(String itemImgName) {
        this.itemImgName = itemImgName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public String getItemFileName() {
        return itemFileName;
    }

    public String getItemImgName() {
        return itemImgName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Item item = (Item) o;
        return id == item.id && like == item.like && Objects.equals(itemName, item.itemName) && Objects.equals(itemDescription, item.itemDescription) && Objects.equals(itemFileName, item.itemFileName) && Objects.equals(itemImgName, item.itemImgName);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal items hash alike.
        return Objects.hash(id, itemName, itemDescription, itemFileName, itemImgName, like);
    }

    @Override
    public String toString() {
        // Leaves out like, so two items that differ only in that flag print alike.
        return "Item{" +
                "id=" + id +
                ", itemName='" + itemName + '\'' +
                ", itemDescription='" + itemDescription + '\'' +
                ", itemFileName='" + itemFileName + '\'' +
                ", itemImgName='" + itemImgName + '\'' +
                '}';
    }
}
