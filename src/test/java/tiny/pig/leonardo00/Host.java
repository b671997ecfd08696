package tiny.pig.leonardo00;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/**
 * What the device does for the app under Robolectric: starts Picasso's provider, runs the main
 * looper while Room and Picasso work in the background, and ends the process's database.
 */
public abstract class Host {

    @Before
    public void startProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void endProcess() {
        if (ItemDatabase.instance != null) {
            ItemDatabase.instance.close();
            ItemDatabase.instance = null;
        }
    }

    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static RecyclerView list(Fragment page) {
        return (RecyclerView) page.requireView();
    }
}
