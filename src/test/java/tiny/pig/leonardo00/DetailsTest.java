/*
 * Robolectric tests of the detail screen DF as opened from a card in Luxe. They cover its bound
 * text and images, liking, going back, surviving recreation, the storage permission request, and
 * the download and install flow. Each test drives the app through Host's helpers, which run the
 * main looper and wait on Room and Picasso. Views are read through the FragmentDBinding. This
 * class imports android.widget.Button, which shadows the app's own Button class of the same
 * package.
 */
package tiny.pig.leonardo00;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import tiny.pig.leonardo00.databinding.FragmentDBinding;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest extends Host {
    /**
     * assertArrayEquals compares in order, so this array must list the permissions in the order DF
     * requests them.
     */
    private static final String[] STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private Luxe luxe;

    /** Opens DF from the card of the pink pig, as a click on it does. */
    private FragmentDBinding openPink() {
        // Waiting for three rows means card 0 exists. ListsTest shows that row 0 is the pink pig.
        luxe = startLuxe(3);
        card(page(luxe, 0), 0).getRoot().performClick();
        return details(luxe);
    }

    private static Button downloadButton(FragmentDBinding details) {
        // Index 5 of the card view's first child. This depends on the layout's child order, so
        // reordering that layout breaks every download test.
        return (Button) ((ViewGroup) details.cardView.getChildAt(0)).getChildAt(5);
    }

    @Test
    public void showsTheItemWithItsImageAndLikeIcon() {
        FragmentDBinding details = openPink();
        assertEquals("Pink Pig", details.ttv.getText().toString());
        assertEquals("A pink pig that follows you home.", details.dtv.getText().toString());
        // These are the expected centre colours of the item image and of the not-yet-liked icon,
        // both loaded asynchronously by Picasso.
        awaitColour(Color.rgb(240, 150, 170), () -> details.image);
        awaitColour(Color.rgb(170, 170, 170), () -> details.like);
    }

    @Test
    public void likeSavesTheRowAndLikedItemsShowIt() {
        FragmentDBinding details = openPink();
        details.like.performClick();
        // The click sets the flag on the bound item at once; only the icon image has to be
        // awaited.
        assertTrue(details.getItem().isLike());
        awaitColour(Color.rgb(220, 30, 60), () -> details.like);

        // The icon acts as back: it removes the details so the pager's liked page can be reached.
        details.icon.performClick();
        RecyclerView liked = page(luxe, 1);
        // The liked page changes only after the executor's write and Room's re-emission, so the
        // test waits for one row.
        waitUntil(() -> rowCount(luxe, 1) == 1);
        assertEquals("Pink Pig", card(liked, 0).getItem().getItemName());
    }

    @Test
    public void backPopsTheDetailsAndShowsThePages() {
        FragmentDBinding details = openPink();
        details.icon.performClick();
        // Fragment removal commits asynchronously, so the test waits for the content container to
        // be empty before checking the back stack.
        waitUntil(() -> luxe.getSupportFragmentManager().findFragmentById(R.id.content) == null);
        assertEquals(0, luxe.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(luxe.findViewById(R.id.pager).isShown());
    }

    @Test
    public void detailsKeepTheirItemWhenTheScreenIsRecreated() {
        // The controller is kept so that recreate() can rebuild this same activity with its saved
        // state.
        ActivityController<Luxe> controller = Robolectric.buildActivity(Luxe.class).setup();
        waitUntil(() -> rowCount(controller.get(), 0) == 3);
        card(page(controller.get(), 0), 0).getRoot().performClick();
        details(controller.get());

        controller.recreate();
        FragmentDBinding details = details(controller.get());
        assertEquals("Pink Pig", details.ttv.getText().toString());
        // After recreation the restored DF must still show the pink pig, with the icon colour of
        // an unliked item.
        awaitColour(Color.rgb(170, 170, 170), () -> details.like);
    }

    @Test
    public void leavingWhileDownloadingKeepsTheAppRunning() {
        FragmentDBinding details = openPink();
        // Starts the download, then leaves at once. Idling 2.1 s then lets any delayed download
        // work run after DF is gone; the test passes if nothing throws and the pager is visible.
        downloadButton(details).performClick();
        details.icon.performClick();
        waitUntil(() -> luxe.getSupportFragmentManager().findFragmentById(R.id.content) == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(luxe.findViewById(R.id.pager).isShown());
    }

    @Test
    public void storagePermissionsAreAskedUnlessBothAreGranted() {
        openPink();
        // With neither permission granted, opening the details requests both of them.
        assertArrayEquals(STORAGE, shadowOf(luxe).getLastRequestedPermission().requestedPermissions);

        shadowOf(luxe.getApplication()).grantPermissions(STORAGE);
        // A fresh Luxe is started after both permissions are granted, so its shadow shows no
        // request at all.
        Luxe granted = startLuxe(3);
        card(page(granted, 0), 0).getRoot().performClick();
        details(granted);
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void downloadThenInstallCopiesTheFileAndOpensIt() throws Exception {
        // The grants are made before the details open so that no permission request takes part in
        // the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        PackageInfo target = new PackageInfo();
        target.packageName = "com.mojang.minecraftpe";
        // Registering the target package makes the install step treat it as installed, so the file
        // is opened rather than the store page.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(target);
        FragmentDBinding details = openPink();
        Button button = downloadButton(details);
        assertEquals(luxe.getString(R.string.down), button.getText().toString());

        button.performClick();
        // Binding updates are deferred, so they are flushed before each text check. The text goes
        // from down, to downloading, to install.
        details.executePendingBindings();
        assertEquals(luxe.getString(R.string.downloading), button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        details.executePendingBindings();
        assertEquals(luxe.getString(R.string.install), button.getText().toString());
        // The download alone must not start any activity.
        assertNull(shadowOf(luxe).getNextStartedActivity());

        button.performClick();
        // The install click copies the asset from dinner/ into the app's external files directory,
        // and the bytes must match exactly.
        File copy = new File(luxe.getExternalFilesDir(null), "pig_pink.mcpack");
        try (InputStream asset = luxe.getAssets().open("dinner/pig_pink.mcpack")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
        Intent open = shadowOf(luxe).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content", open.getData().getScheme());
        assertEquals("tiny.pig.leonardo00.minecampf", open.getData().getAuthority());
        assertEquals("pig_pink.mcpack", open.getData().getLastPathSegment());
        // This is exact equality, so the intent must carry both flags and no others.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY, open.getFlags());
    }

    @Test
    public void installWithoutTheTargetAppOpensItsStorePage() {
        // No target package is installed here, so the install click must fall back to the store
        // page for that package id.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        FragmentDBinding details = openPink();
        Button button = downloadButton(details);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        button.performClick();

        Intent store = shadowOf(luxe).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        Uri page = store.getData();
        assertEquals("play.google.com", page.getHost());
        assertEquals("com.mojang.minecraftpe", page.getQueryParameter("id"));
    }
}
