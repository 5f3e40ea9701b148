/*
 * Drives the app's interstitial ads end to end under Robolectric: screens are started as Android
 * would, ad requests go through Ads, and results are read from the static showing fields of the
 * AdMob, Audience Network and Unity classes and from the per-day impression ("vince") and click
 * ("yellow") counters in the settings. Each test starts with no ad marked as showing. The helpers
 * browse and ask either trigger the gallery's own request or call Ads.showInterstitial directly,
 * and both settle queued work before anything is asserted.
 */
package com.Dramerix.wallpaper.wolfpicture.animal.wolfimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Gallery;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Runs before each test so that an ad still marked as showing from an earlier test cannot
     * satisfy a later assertNotNull.
     */
    @Before
    public void noAdOnScreen() {
        InterstitialAd.showing = null;
        com.facebook.ads.InterstitialAd.showing = null;
        UnityAds.showing = null;
    }

    /** Builds gallery views past the first threshold, where the gallery asks for an ad. */
    private static void browse(hilton gallery) throws InterruptedException {
        Gallery wheel = gallery.findViewById(R.id.wheel);
        // Presets the field so that building a single view passes the threshold; the settle that
        // follows lets the ad request it starts finish.
        gallery.inverted = 32;
        wheel.getAdapter().getView(0, null, wheel);
        StartApp.settle();
    }

    /** Asks for a gallery-slot ad with the given spec for the first slot and none for the others. */
    private static boolean ask(hilton gallery, String spec) throws InterruptedException {
        // The first slot gets the caller's spec and the other two get empty specs, so only the
        // first can start an ad; the result is whether a show started.
        boolean started = Ads.showInterstitial(gallery, App.setting("remortgage"), spec, App.setting("savings"), "", App.setting("assigning"), "");
        StartApp.settle();
        return started;
    }

    @Test
    public void galleryShowsThePreloadedAdMobAdAndCountsItsImpressionAndClick() throws Exception {
        ActivityController<hilton> screen = App.start();
        hilton gallery = screen.get();
        browse(gallery);

        // Launch preloads the AdMob slot, so reaching the threshold shows it at once, and one
        // impression is counted under both the slot's key and a second counter key.
        InterstitialAd shown = InterstitialAd.showing;
        assertNotNull(shown);
        assertEquals(1, App.count("vince", "remortgage"));
        assertEquals(1, App.count("vince", "spectrum"));
        // After a show the two settings compared here hold the same value, the mark the result
        // screen checks on return to tell that an ad was shown.
        assertEquals(App.setting("fortune"), App.setting("jolla"));
        shown.click();
        assertEquals(1, App.count("yellow", "remortgage"));
        assertEquals(1, App.count("yellow", "spectrum"));
        shown.dismiss();
        assertNull(InterstitialAd.showing);

        // On return the gallery loads an ad again, shown at the next threshold.
        screen.pause().resume();
        StartApp.settle();
        browse(gallery);
        assertNotNull(InterstitialAd.showing);
        assertEquals(2, App.count("vince", "remortgage"));
    }

    @Test
    public void aCappedSlotPassesToTheAudienceNetworkSlot() throws Exception {
        App.launch();
        // Stores today's click count at the slot's click cap, then relaunches so the gallery reads
        // the capped count; browsing must then skip AdMob and show the Audience Network slot.
        App.setCount("yellow", "remortgage", new AdSlot(App.setting("shall11")).clickCap);
        hilton gallery = App.launch();
        browse(gallery);

        assertNull(InterstitialAd.showing);
        com.facebook.ads.InterstitialAd shown = com.facebook.ads.InterstitialAd.showing;
        assertNotNull(shown);
        assertEquals(1, App.count("vince", "savings"));
        shown.click();
        assertEquals(1, App.count("yellow", "savings"));
    }

    @Test
    public void resultScreenContinueShowsThePreloadedUnityAd() throws Exception {
        // Continue on the result screen shows the Unity ad for the inmate slot and leaves the
        // screen open beneath it; a click counts once and close clears it.
        pairs result = App.setWallpaper(App.launch()).get();
        result.findViewById(R.id.emissions).performClick();
        StartApp.settle();

        assertFalse(result.isFinishing());
        assertNotNull(UnityAds.showing);
        assertEquals(1, App.count("vince", "inmate"));
        UnityAds.click();
        assertEquals(1, App.count("yellow", "inmate"));
        UnityAds.close();
        assertNull(UnityAds.showing);
    }

    @Test
    public void aUnityAdLoadedToBeShownCountsOneImpression() throws Exception {
        hilton gallery = App.launch();
        // The Unity slot loads when asked and shows once loaded, and that load-then-show counts
        // one impression, not two.
        assertTrue(ask(gallery, App.setting("shall13")));
        assertNotNull(UnityAds.showing);
        assertEquals(1, App.count("vince", "remortgage"));
        assertEquals(1, App.count("vince", "spectrum"));
    }

    @Test
    public void listedLoadErrorsMarkTheSlotAndFallThroughOthersDoNot() throws Exception {
        // Error code 2 is not among the listed errors, so the slot's impression count stays 0;
        // code 3 is, and marks the slot with 9999 for today, as 1001 does for the Audience Network
        // slot.
        InterstitialAd.failNextLoad(2);
        hilton gallery = App.launch();
        assertEquals(0, App.count("vince", "remortgage"));

        InterstitialAd.failNextLoad(3);
        gallery = App.launch();
        assertEquals(9999, App.count("vince", "remortgage"));
        com.facebook.ads.InterstitialAd.failNextLoad(1001);
        gallery = App.launch();
        assertEquals(9999, App.count("vince", "savings"));
        // With both earlier slots marked, browsing falls through to the third, Unity, slot.
        browse(gallery);
        assertNotNull(UnityAds.showing);
        assertEquals(1, App.count("vince", "assigning"));
    }

    @Test
    public void aLoadedAdShowsOnlyPastTheSkippedRequestsOnEveryNthAndUnderTheSeedLimit() throws Exception {
        hilton gallery = App.launch();
        String network = App.setting("seventh");
        // Skip the first request, then every second one shows: requests 2 and 4.
        String spec = "5,0,2,1,2,1000," + network + ",rule";
        // Loads the slot before asking so each ask can show at once; any ad shown in the loop is
        // dismissed so the next request can show again.
        Ads.loadInterstitial(gallery, App.setting("remortgage"), spec, App.setting("savings"), "", App.setting("assigning"), "", false);
        StartApp.settle();
        boolean[] shows = new boolean[4];
        for (int request = 0; request < shows.length; request++) {
            ask(gallery, spec);
            shows[request] = InterstitialAd.showing != null;
            if (shows[request]) {
                InterstitialAd.showing.dismiss();
            }
        }
        assertEquals("[false, true, false, true]", java.util.Arrays.toString(shows));

        // No launch seed is below a limit of 1.
        gallery = App.launch();
        for (int request = 0; request < 3; request++) {
            ask(gallery, "5,0,2,0,1,1," + network + ",rule");
        }
        assertNull(InterstitialAd.showing);
    }

    @Test
    public void aSlotThatStartsNoLoadLeavesTheNextLoadFree() throws Exception {
        hilton gallery = App.launch();
        // The network name from the shall13 spec, used here as Unity's.
        String unity = new AdSlot(App.setting("shall13")).tammy;
        // A network that none of the three names, and a Unity key with no "#".
        for (String none : new String[]{"nonesuch,unit", unity + ",nohash"}) {
            // Each bad spec starts no load; the next ask, with a proper Unity key in game#place
            // form, must still load and show, and its ad is closed before the next round.
            ask(gallery, "5,0,1,0,1,1000," + none);
            ask(gallery, "5,0,1,0,1,1000," + unity + ",game#place");
            assertNotNull(UnityAds.showing);
            UnityAds.close();
        }
    }

    @Test
    public void adsStayOffWhenTheConfigGivesNoShareOfSessions() throws Exception {
        App.launch();
        // Rewrites the stored config with neighbors set to 0 and relaunches so the new value is
        // read at start; Ads.adsEnabled then stays false and an ask starts nothing.
        AdConfig config = new com.google.gson.Gson().fromJson(App.setting("attendant"), AdConfig.class);
        config.neighbors = 0;
        App.prefs().edit().putString("attendant", new com.google.gson.Gson().toJson(config)).apply();
        hilton gallery = App.launch();
        assertFalse(Ads.adsEnabled);
        assertFalse(ask(gallery, App.setting("shall11")));
        assertNull(InterstitialAd.showing);
    }

    @Test
    public void slotSpecsParseIntoCapsRulesNetworkAndKey() {
        // Fields are trimmed and the network lowercased, so " AdMob " reads as "admob"; a fifth
        // field of 0 reads as 1.
        AdSlot slot = new AdSlot(" 5, 7,2 ,1,0,30, AdMob ,unit#1");
        assertEquals(5, slot.impressionCap);
        assertEquals(7, slot.pushkar);
        assertEquals(2, slot.clickCap);
        assertEquals(1, slot.maryland);
        assertEquals(1, slot.himanshu);
        assertEquals(30, slot.mcafee);
        assertEquals("admob", slot.tammy);
        assertEquals("unit#1", slot.paypal);

        // A missing key, or a non-number or blank in the first, fourth, fifth or sixth field,
        // makes the whole spec parse to zeros and empty strings.
        for (String bad : new String[]{"5,0,2,1,2,30,admob", "x,0,2,1,2,30,admob,unit", "5,0,2,1, ,30,admob,unit",
                "5,0,2,x,2,30,admob,unit", "5,0,2,1,2, ,admob,unit"}) {
            AdSlot none = new AdSlot(bad);
            assertEquals(0, none.impressionCap + none.clickCap + none.himanshu + none.mcafee);
            assertEquals("", none.tammy + none.paypal);
        }
    }
}
