/*
 * Robolectric test of app start. The splash activity ChipIDeil fills its progress bar, then after
 * about three seconds starts Luxe and finishes itself. Luxe, started from that intent, opens on
 * the all-items page MF with the three seeded rows.
 */
package tiny.pig.leonardo00;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends Host {

    @Test
    public void splashOpensLuxeAfterThreeSecondsAndLuxeShowsAllItems() {
        ActivityController<ChipIDeil> splash = Robolectric.buildActivity(ChipIDeil.class).setup();
        ProgressBar progress = splash.get().findViewById(R.id.circleProgressBar);
        // Right after setup the progress is below full and no activity has been started yet.
        assertTrue(progress.getProgress() < 100);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        // Advances the main looper's virtual clock by 3.1 s, just past the splash delay, so its
        // posted work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(100, progress.getProgress());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(Luxe.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Luxe is built from the splash's own intent, as the system would start it.
        Luxe luxe = Robolectric.buildActivity(Luxe.class, next).setup().get();
        ViewPager2 pager = luxe.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        waitUntil(() -> rowCount(luxe, 0) == 3);
        // "f0" is the tag of page 0, so the first page must be an MF.
        assertTrue(luxe.getSupportFragmentManager().findFragmentByTag("f0") instanceof MF);
    }
}
