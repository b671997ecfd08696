/*
 * Base class for the Robolectric tests. It sets up Picasso's provider before each test and drops
 * the process-wide database after it. The static helpers reach screens and rows by polling: each
 * round idles the main looper a little and sleeps a little in real time, so work on Room's and
 * Picasso's threads can finish. startLuxe, page, card and details are meant to be chained in that
 * order, each waiting until its view exists.
 */
package tiny.pig.leonardo00;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import tiny.pig.leonardo00.databinding.FragmentDBinding;
import tiny.pig.leonardo00.databinding.ItemCardviewLayoutBinding;

/**
 * What the device does for the app under Robolectric: starts Picasso's provider, runs the main
 * looper while Room and Picasso work in the background, and ends the process's database.
 */
public abstract class Host {

    @Before
    public void startProviders() {
        // Set up before each test so that Picasso can take its context from this provider.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void endProcess() {
        // Closing and clearing the static instance makes the next getInstance build a new
        // database. ListsTest also calls this in the middle of a test to act as a process restart.
        if (ItemDatabase.instance != null) {
            ItemDatabase.instance.close();
            ItemDatabase.instance = null;
        }
    }

    static void waitUntil(BooleanSupplier condition) {
        // A real-time deadline of 10 s; the assert below fails with "timed out" once it has
        // passed.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // the clock moves with real time, for the delayed messages of Picasso's dispatcher
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // The real sleep gives background threads time to post results; without it the
                // loop would spin.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts Luxe as the splash does and waits until its page of all items shows every row. */
    static Luxe startLuxe(int rows) {
        // setup() takes the activity through create, start, resume and visible.
        Luxe luxe = Robolectric.buildActivity(Luxe.class).setup().get();
        waitUntil(() -> rowCount(luxe, 0) == rows);
        return luxe;
    }

    /** Page 0 (all items) or 1 (liked items) of Luxe's pager, once its fragment is there. */
    static RecyclerView page(Luxe luxe, int position) {
        ((ViewPager2) luxe.findViewById(R.id.pager)).setCurrentItem(position, false);
        // "f" plus the position is the tag FragmentStateAdapter gives a page when item ids equal
        // positions, as they do by default.
        waitUntil(() -> luxe.getSupportFragmentManager().findFragmentByTag("f" + position) != null);
        Fragment page = luxe.getSupportFragmentManager().findFragmentByTag("f" + position);
        // The page fragment's root view is taken to be its RecyclerView.
        return (RecyclerView) page.requireView();
    }

    static int rowCount(Luxe luxe, int position) {
        Fragment page = luxe.getSupportFragmentManager().findFragmentByTag("f" + position);
        if (page == null || page.getView() == null) {
            // -1 rather than 0, so that a wait for an empty liked list cannot pass before that
            // page exists.
            return -1;
        }
        return ((RecyclerView) page.getView()).getAdapter().getItemCount();
    }

    /** The binding of the card in row index of a list, scrolled into view. */
    static ItemCardviewLayoutBinding card(RecyclerView list, int index) {
        // Rows off screen have no view holder. Scrolling makes the row laid out as the looper
        // idles, so the wait can find it.
        list.scrollToPosition(index);
        waitUntil(() -> list.findViewHolderForAdapterPosition(index) != null);
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(index).itemView);
    }

    /** Waits until the detail screen is on top of Luxe and returns its bound view. */
    static FragmentDBinding details(Luxe luxe) {
        // Fragment transactions commit asynchronously, so the helper waits until DF is in the
        // content container.
        waitUntil(() -> luxe.getSupportFragmentManager().findFragmentById(R.id.content) instanceof DF);
        FragmentDBinding details = DataBindingUtil.getBinding(
                luxe.getSupportFragmentManager().findFragmentById(R.id.content).requireView());
        // Pending bindings are flushed so that the text views already hold the item's values when
        // the binding is returned.
        details.executePendingBindings();
        return details;
    }

    /** Waits until Picasso has loaded an image of the given centre colour into the view. */
    static void awaitColour(int colour, Supplier<ImageView> view) {
        waitUntil(() -> view.get().getDrawable() instanceof BitmapDrawable
                && centreColour((BitmapDrawable) view.get().getDrawable()) == colour);
    }

    private static int centreColour(BitmapDrawable drawable) {
        Bitmap bitmap = drawable.getBitmap();
        // Samples the middle pixel: a 100x80 bitmap is read at (50, 40).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
