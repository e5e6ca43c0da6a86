/*
 * Checks the home screen: that its tiles exist, which storage permission it asks for, and which
 * screen or outside intent each tile starts. open builds a new visible MainActivity each time, so
 * the permission check runs again after permissions are granted on the application's shadow.
 * requested reads back the last permission request from the activity's shadow, with null meaning
 * nothing was asked.
 */
package com.belrinia.logomakerfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.belrinia.logomakerfree.utilities.MyCards;
import com.belrinia.logomakerfree.wallpapers.LoadWallpapers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup and visible run the lifecycle through resume with an attached window, as a launch
     * would.
     */
    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    private String[] requested(MainActivity home) {
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Null when the activity made no permission request.
        return request == null ? null : request.requestedPermissions;
    }

    @Test
    public void opensWithTilesAndAsksForMissingStoragePermissions() {
        MainActivity home = open();
        // Runs whatever the activity posted to the main looper during startup.
        ShadowLooper.idleMainLooper();
        for (int id : new int[]{R.id.ic_create, R.id.ic_saved, R.id.ic_rateapp, R.id.ic_shareapp, R.id.ic_wallpapers, R.id.adView}) {
            assertNotNull(home.findViewById(id));
        }
        // No interstitial ad is loaded under the test runner, so the field stays null.
        assertNull(home.mInterstitialAd);
        // With neither storage permission granted, only read storage is asked for.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requested(home));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Write storage alone does not stop the request for read storage; once read is granted,
        // nothing is asked.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requested(open()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertNull(requested(open()));
    }

    @Test
    public void tilesOpenEditorLibraryAndWallpapers() {
        MainActivity home = open();
        // Each tile starts an explicit intent whose component names the screen checked.
        home.create.performClick();
        assertEquals(CreateLogo.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.library.performClick();
        assertEquals(MyCards.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.wallpapers.performClick();
        assertEquals(LoadWallpapers.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateOpensStorePageAndShareOpensChooser() {
        MainActivity home = open();
        home.rate.performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate tile sends a view intent with a market address.
        assertEquals("market", rate.getData().getScheme());
        // With activity checks on, a start that nothing resolves throws, which the rate tile turns
        // into a toast; checks go off again so the next starts are recorded as before.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.rate.performClick();
        assertEquals("No app store found", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        home.more.performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent as its extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // A plain text message is shared; only that some text is present is checked.
        assertNotNull(share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
