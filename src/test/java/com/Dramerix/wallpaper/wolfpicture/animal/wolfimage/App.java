package com.Dramerix.wallpaper.wolfpicture.animal.wolfimage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What the tests share: starting screens as Android does and reading what the app stored. */
class App {
    static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity from the manifest's launcher intent. */
    static ActivityController<hilton> start() throws InterruptedException {
        Intent launch = application().getPackageManager().getLaunchIntentForPackage(application().getPackageName());
        ActivityController<hilton> gallery = Robolectric.buildActivity(hilton.class, launch).setup();
        StartApp.settle();
        return gallery;
    }

    static hilton launch() throws InterruptedException {
        return start().get();
    }

    /** Starts the activity that the app asked for first, with the intent it asked with. */
    static <T extends Activity> ActivityController<T> follow(Class<T> type) throws InterruptedException {
        Intent next = shadowOf(application()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> activity = Robolectric.buildActivity(type, next).setup();
        StartApp.settle();
        return activity;
    }

    /** Sets the chosen picture as home wallpaper, as the user does, and opens the result screen. */
    static ActivityController<pairs> setWallpaper(hilton gallery) throws InterruptedException {
        gallery.findViewById(R.id.protecting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.home_screen).performClick();
        return follow(pairs.class);
    }

    static SharedPreferences prefs() {
        return application().getSharedPreferences("ilavarasanteas", 0);
    }

    static String setting(String key) {
        return prefs().getString(key, "");
    }

    /** The date part of the per-day counter keys, as Ads builds it. */
    static String today() {
        return new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
    }

    /** Today's count of counter ("vince" impressions, "yellow" clicks) for the slot named by slotKey. */
    static long count(String counter, String slotKey) {
        return prefs().getLong(counter + today() + setting(slotKey), 0);
    }

    static void setCount(String counter, String slotKey, long value) {
        prefs().edit().putLong(counter + today() + setting(slotKey), value).apply();
    }
}
