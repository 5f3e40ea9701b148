/*
 * Tests the result screen shown after a wallpaper is set, which rotates its offer across launches
 * between a review request, a link and the more-apps screen. mode tells the offer from the sidebar
 * text and the rating view by comparing with the settings. The tests also cover what the continue,
 * close and offer buttons do, and whether the screen closes when the user returns to it.
 */
package com.Dramerix.wallpaper.wolfpicture.animal.wolfimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {
    private static String mode(pairs result) {
        String text = ((TextView) result.findViewById(R.id.sidebar)).getText().toString();
        boolean rating = result.findViewById(R.id.abhibhava).getVisibility() == View.VISIBLE;
        // Review needs both its text and a visible rating view; any other text gives "none".
        if (rating && text.equals(App.setting("alchemy"))) return "review";
        if (text.equals(App.setting("quilts"))) return "links";
        if (text.equals(App.setting("keygen"))) return "more apps";
        return "none";
    }

    private static Intent nextStarted() {
        return shadowOf(App.application()).getNextStartedActivity();
    }

    @Test
    public void launchesCycleReviewLinksAndMoreAppsUntilAReviewClickIsStored() throws Exception {
        hilton gallery = App.launch();
        // Three offers in turn, starting over after the third.
        String[] expected = {"review", "links", "more apps", "review", "links", "more apps"};
        for (int launch = 1; launch <= expected.length; launch++) {
            pairs result = App.setWallpaper(gallery).get();
            assertEquals("launch " + launch, expected[launch - 1], mode(result));
            assertEquals(App.setting("prateep"), ((TextView) result.findViewById(R.id.mckinney)).getText().toString());
            assertEquals(App.setting("rithul"), ((TextView) result.findViewById(R.id.hearted)).getText().toString());
            // From the fourth launch on, review mode leaves only the close button.
            assertEquals(launch == 4, result.findViewById(R.id.emissions).getVisibility() == View.GONE);
        }

        // A stored review click, metre 1, takes review out of the rotation: the seventh launch,
        // otherwise review, shows links and the eighth shows more apps.
        App.prefs().edit().putLong("metre", 1).apply();
        assertEquals("links", mode(App.setWallpaper(gallery).get()));
        assertEquals("more apps", mode(App.setWallpaper(gallery).get()));
    }

    @Test
    public void reviewFallsBackToTheStorePageAndLeavesOnlyBack() throws Exception {
        pairs result = App.setWallpaper(App.launch()).get();
        assertEquals("review", mode(result));
        result.findViewById(R.id.garden).performClick();
        StartApp.settle();

        // Clicking the offer in review mode stores metre 1 and opens the app's own store page by
        // package name, with nothing started after it and one toast.
        assertEquals(1, App.prefs().getLong("metre", 0));
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(App.setting("rocking") + result.getPackageName(), store.getDataString());
        assertNull(nextStarted());
        assertEquals(1, ShadowToast.shownToastCount());
        Button back = result.findViewById(R.id.emissions);
        // The continue button becomes BACK and the offer button is hidden; BACK finishes the
        // screen.
        assertEquals("BACK", back.getText().toString());
        assertEquals(View.GONE, result.findViewById(R.id.garden).getVisibility());
        back.performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void linksModeOpensTheLinkAndClosesOnReturn() throws Exception {
        hilton gallery = App.launch();
        App.setWallpaper(gallery);
        ActivityController<pairs> links = App.setWallpaper(gallery);
        assertEquals("links", mode(links.get()));
        links.get().findViewById(R.id.garden).performClick();

        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        String target = App.setting("bodies");
        // A link setting made only of digits takes the enzyme prefix and any other the units
        // prefix, so "123" gives enzyme's value followed by 123.
        assertEquals(App.setting(target.matches("[0-9]+") ? "enzyme" : "units") + target, link.getDataString());
        // Coming back from the link finishes the screen.
        links.pause().resume();
        assertTrue(links.get().isFinishing());
    }

    @Test
    public void moreAppsModeOpensTheMoreAppsScreen() throws Exception {
        hilton gallery = App.launch();
        App.setWallpaper(gallery);
        App.setWallpaper(gallery);
        pairs result = App.setWallpaper(gallery).get();
        assertEquals("more apps", mode(result));
        result.findViewById(R.id.garden).performClick();
        assertEquals(villa.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void onReturnItStaysAfterItsOwnScreenAndClosesAfterAnAd() throws Exception {
        ActivityController<pairs> result = App.setWallpaper(App.launch());
        // A return with no ad keeps the screen; once the setting written below equals fortune, the
        // mark left after an ad, the next return finishes it.
        result.pause().resume();
        assertFalse(result.get().isFinishing());

        App.prefs().edit().putString("jolla", App.setting("fortune")).apply();
        result.pause().resume();
        assertTrue(result.get().isFinishing());
    }

    @Test
    public void continueClosesWhenNoAdStartsAndCloseCloses() throws Exception {
        hilton gallery = App.launch();
        for (String slot : new String[]{"inmate", "helpful", "assembler"}) {
            // Marking all three result slots with 9999 impressions today stops any ad from
            // starting, so continue finishes the screen directly.
            App.setCount("vince", slot, 9999);
        }
        pairs result = App.setWallpaper(gallery).get();
        result.findViewById(R.id.emissions).performClick();
        assertTrue(result.isFinishing());

        result = App.setWallpaper(gallery).get();
        // The reflective button closes the screen as well.
        result.findViewById(R.id.reflective).performClick();
        assertTrue(result.isFinishing());
    }
}
