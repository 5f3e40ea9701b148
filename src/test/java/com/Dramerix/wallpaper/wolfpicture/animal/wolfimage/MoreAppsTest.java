/*
 * Covers the more-apps screen, reached as a user would from the result screen's third launch,
 * which lists eight apps with names from the settings. Each icon opens that app's store address,
 * on the web when nothing else resolves it, or in a store app when one is registered for the
 * address's scheme. The five arrays are indexed together, so entry i of each describes the same
 * app.
 */
package com.Dramerix.wallpaper.wolfpicture.animal.wolfimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    private static final int[] ICONS = {R.id.donate, R.id.coursework, R.id.continent, R.id.jake, R.id.linkages, R.id.sailors, R.id.afforded, R.id.early};
    private static final int[] NAMES = {R.id.beatles, R.id.consume, R.id.king, R.id.rust, R.id.sprint, R.id.hama, R.id.pornstars, R.id.venkataraman};
    private static final int[] CAPTIONS = {R.id.shaped, R.id.alphabet, R.id.rahul, R.id.period, R.id.peter, R.id.negligence, R.id.doesnt, R.id.kalith};
    private static final String[] NAME_KEYS = {"meth", "identical", "annually", "portals", "fulton", "whatsoever", "norwich", "laps"};
    private static final String[] PACKAGE_KEYS = {"chase", "britney", "funded", "nato", "fragrances", "mutations", "mazda", "listen"};

    /** Opens the more-apps screen as the result screen does in its third launch. */
    private static villa open() throws Exception {
        hilton gallery = App.launch();
        // The first two wallpaper sets show the review and links offers; the third shows more
        // apps, whose button opens this screen.
        App.setWallpaper(gallery);
        App.setWallpaper(gallery);
        App.setWallpaper(gallery).get().findViewById(R.id.garden).performClick();
        return App.follow(villa.class).get();
    }

    @Test
    public void showsEightAppsAndOpensEachStorePageOnTheWeb() throws Exception {
        villa apps = open();
        assertEquals(App.setting("pursuing"), ((TextView) apps.findViewById(R.id.conferred)).getText().toString());
        for (int i = 0; i < ICONS.length; i++) {
            assertEquals(App.setting(NAME_KEYS[i]), ((TextView) apps.findViewById(NAMES[i])).getText().toString());
            assertEquals(App.setting("cellular"), ((TextView) apps.findViewById(CAPTIONS[i])).getText().toString());
            apps.findViewById(ICONS[i]).performClick();
            // With no store app installed the intent names no component, leaving the choice to the
            // system, and its address is the rocking setting plus the app's package setting.
            Intent page = shadowOf(App.application()).getNextStartedActivity();
            assertEquals(App.setting("rocking") + App.setting(PACKAGE_KEYS[i]), page.getDataString());
            assertNull(page.getComponent());
        }
    }

    @Test
    public void opensTheStoreAppWhenItResolvesTheAddress() throws Exception {
        villa apps = open();
        ComponentName store = new ComponentName(App.setting("covers"), App.setting("covers") + ".Store");
        // Registers an activity with a view filter for the scheme of the store address setting, so
        // that address now resolves to it.
        shadowOf(App.application().getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(android.net.Uri.parse(App.setting("clippers")).getScheme());
        shadowOf(App.application().getPackageManager()).addIntentFilterForActivity(store, filter);

        // jake is the fourth icon, so the address ends with the fourth package setting.
        apps.findViewById(R.id.jake).performClick();
        Intent page = shadowOf(App.application()).getNextStartedActivity();
        assertEquals(store, page.getComponent());
        assertEquals(App.setting("clippers") + App.setting("nato"), page.getDataString());
    }

    @Test
    public void backAndExitClose() throws Exception {
        villa apps = open();
        apps.findViewById(R.id.bombers).performClick();
        assertTrue(apps.isFinishing());

        // Built without an intent, the screen still shows an Exit button, found by its text, and
        // clicking it also finishes the screen.
        apps = Robolectric.buildActivity(villa.class).setup().get();
        ArrayList<View> exit = new ArrayList<>();
        apps.getWindow().getDecorView().findViewsWithText(exit, "Exit", View.FIND_VIEWS_WITH_TEXT);
        exit.get(0).performClick();
        assertTrue(apps.isFinishing());
    }
}
