/*
 * Exercises how the app syncs its ad config with Firebase Realtime Database at start: the stored
 * config is published when the node is empty, and a remote config with a higher version replaces
 * it. The node's path joins two settings. emptyNode clears it, publish writes a RemoteConfig with
 * a chosen version, and read fetches it back once. The local version is the smiling setting, the
 * adopted version is kept under states, and the config itself is JSON under attendant.
 */
package com.Dramerix.wallpaper.wolfpicture.animal.wolfimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    /** The config's place in the database, from the settings; emptied as by a new project. */
    private static DatabaseReference emptyNode() throws InterruptedException {
        // Launches first so the settings that name the node are in place.
        App.launch();
        DatabaseReference node = FirebaseDatabase.getInstance().getReference(App.setting("croatian") + App.setting("limits"));
        node.setValue(null);
        return node;
    }

    /** The database lives as long as the process: leave no newer version to the next test. */
    @After
    public void removeTheRemoteConfig() {
        FirebaseDatabase.getInstance().getReference(App.setting("croatian") + App.setting("limits")).setValue(null);
    }

    private static RemoteConfig read(DatabaseReference node) throws InterruptedException {
        RemoteConfig[] value = new RemoteConfig[1];
        // A one-off listener plus a settle means the callback has run before returning; the result
        // stays null when the node is empty.
        node.addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                value[0] = snapshot.getValue(RemoteConfig.class);
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        StartApp.settle();
        return value[0];
    }

    private static AdConfig stored() {
        return new Gson().fromJson(App.setting("attendant"), AdConfig.class);
    }

    /** Writes the config as the console would, with the shared gallery slot made a new one. */
    private static void publish(DatabaseReference node, long version) {
        RemoteConfig remote = new RemoteConfig();
        remote.sadly = version;
        // Starts from the stored config so only the gallery slot and neighbors differ from it;
        // neighbors 0 gives ads no share of sessions.
        remote.penthouse = stored();
        remote.penthouse.shells11 = "1,0,1,0,1,1000," + App.setting("seventh") + ",remote";
        remote.penthouse.neighbors = 0;
        node.setValue(remote);
    }

    @Test
    public void aStartPublishesTheLocalConfigAndALaterStartPullsANewerOne() throws Exception {
        DatabaseReference node = emptyNode();
        App.launch();
        // The first start found the node empty and published the local config under the local
        // version.
        RemoteConfig published = read(node);
        long version = Long.parseLong(App.setting("smiling"));
        assertEquals(version, published.sadly);
        assertEquals(App.setting("shall11"), published.penthouse.shells11);

        publish(node, version + 1);
        // Version plus one is newer, so the next start adopts it: states holds the new version and
        // the stored gallery slot is the remote one.
        App.launch();
        assertEquals(version + 1, App.prefs().getLong("states", 0));
        assertEquals(read(node).penthouse.shells11, stored().shells11);
        // The pulled config turns ads off for every session.
        assertFalse(Ads.adsEnabled);
    }

    @Test
    public void anEqualOrOlderRemoteVersionChangesNothing() throws Exception {
        DatabaseReference node = emptyNode();
        long version = Long.parseLong(App.setting("smiling"));
        String local = App.setting("attendant");
        // Both an equal and a lower version leave the stored config, and states, at the local
        // version.
        for (long remote : new long[]{version, version - 1}) {
            publish(node, remote);
            App.launch();
            assertEquals(local, App.setting("attendant"));
            assertEquals(version, App.prefs().getLong("states", 0));
        }
    }

    @Test
    public void withoutANetworkTheStoredConfigIsUsedAndNothingIsRead() throws Exception {
        DatabaseReference node = emptyNode();
        // With no active network the start neither pulls nor publishes, so the node stays empty
        // and the stored config is unchanged.
        shadowOf(App.application().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        App.launch();
        assertNull(read(node));
        assertEquals(App.setting("shall11"), stored().shells11);
    }
}
