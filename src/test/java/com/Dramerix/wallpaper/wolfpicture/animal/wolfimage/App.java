package com.Dramerix.wallpaper.wolfpicture.animal.wolfimage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: starting screens as Android does and reading what the app stored. */
class App {
    static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity from the manifest's launcher intent. */
    static hilton launch() throws InterruptedException {
        Intent launch = application().getPackageManager().getLaunchIntentForPackage(application().getPackageName());
        hilton gallery = Robolectric.buildActivity(hilton.class, launch).setup().get();
        StartApp.settle();
        return gallery;
    }

    /** Starts the activity that the app asked for last, with the intent it asked with. */
    static <T extends Activity> T follow(Class<T> type) throws InterruptedException {
        Intent next = shadowOf(application()).getNextStartedActivity();
        T activity = Robolectric.buildActivity(type, next).setup().get();
        StartApp.settle();
        return activity;
    }

    static SharedPreferences prefs() {
        return application().getSharedPreferences("ilavarasanteas", 0);
    }

    static String setting(String key) {
        return prefs().getString(key, "");
    }

    /** The date part of the per-day counter keys, as handle builds it. */
    static String today() {
        return new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
    }
}
