/*
 * Robolectric tests of Luxe's two list pages. They cover seeding the base items once, the liked
 * page following database changes, liking from a card, and opening the details from a card. All
 * rows come from the three seeded base items, in row order pink, green, blue.
 */
package tiny.pig.leonardo00;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tiny.pig.leonardo00.databinding.FragmentDBinding;
import tiny.pig.leonardo00.databinding.ItemCardviewLayoutBinding;

@RunWith(RobolectricTestRunner.class)
public class ListsTest extends Host {

    @Test
    public void allItemsShowsTheBaseItemsOnceAcrossStarts() {
        Luxe luxe = startLuxe(3);
        ItemCardviewLayoutBinding first = card(page(luxe, 0), 0);
        assertEquals("Pink Pig", first.modTitleTv.getText().toString());
        assertEquals("A pink pig that follows you home.", first.modDescTv.getText().toString());
        // The first child of the card's first child is the item image.
        awaitColour(Color.rgb(240, 150, 170), () -> (ImageView) ((ViewGroup) first.card.getChildAt(0)).getChildAt(0));
        awaitColour(Color.rgb(170, 170, 170), () -> first.modLikeIv);

        // a new process on the same database file: the base items are not inserted again
        endProcess();
        Luxe again = startLuxe(3);
        long settled = System.currentTimeMillis() + 500;
        // Waits 500 ms so that a repeated seed insert would have time to show up; the count must
        // still be three.
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(3, rowCount(again, 0));
    }

    @Test
    public void likedItemsFollowEachChangeWhileShown() {
        Luxe luxe = startLuxe(3);
        // The item object is kept so it can be changed and written back directly through Rep,
        // bypassing the UI.
        Item item = card(page(luxe, 0), 1).getItem();
        RecyclerView liked = page(luxe, 1);
        // The liked page is checked before any change, so it starts empty.
        assertEquals(0, liked.getAdapter().getItemCount());

        item.setLike(true);
        new Rep(luxe).updateItemInDatabase(item);
        waitUntil(() -> rowCount(luxe, 1) == 1);
        assertEquals("Green Pig", card(liked, 0).modTitleTv.getText().toString());

        item.setLike(false);
        new Rep(luxe).updateItemInDatabase(item);
        waitUntil(() -> rowCount(luxe, 1) == 0);
    }

    @Test
    public void likeFromACardSavesItAndMovesItInAndOutOfLikedItems() {
        Luxe luxe = startLuxe(3);
        RecyclerView all = page(luxe, 0);
        Item pink = card(all, 0).getItem();
        card(all, 0).modLikeIv.performClick();
        // The click changes the bound item object itself, so the earlier reference shows the new
        // flag.
        assertTrue(pink.isLike());
        // the click redraws every row, so the card of row 0 is looked up each time
        awaitColour(Color.rgb(220, 30, 60), () -> card(all, 0).modLikeIv);
        RecyclerView liked = page(luxe, 1);
        waitUntil(() -> rowCount(luxe, 1) == 1);
        // The item is matched by id, because the liked row is bound to a different object loaded
        // from the database.
        assertEquals(pink.getId(), card(liked, 0).getItem().getId());

        Item likedPink = card(liked, 0).getItem();
        card(liked, 0).modLikeIv.performClick();
        // Unliking from the liked page removes the row, once the write and the re-emission have
        // happened.
        assertFalse(likedPink.isLike());
        waitUntil(() -> rowCount(luxe, 1) == 0);
    }

    @Test
    public void aCardClickAddsItsDetailsOnTopWithABackStackEntry() {
        Luxe luxe = startLuxe(3);
        // Row 2 is the blue pig.
        ItemCardviewLayoutBinding blue = card(page(luxe, 0), 2);
        blue.getRoot().performClick();
        FragmentDBinding details = details(luxe);

        // Adding the details records exactly one back stack entry.
        assertEquals(1, luxe.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Blue Pig", details.ttv.getText().toString());
        assertEquals("A blue pig that swims in rivers.", details.dtv.getText().toString());
    }
}
