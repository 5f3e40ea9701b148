/*
 * Loads and shows full-screen interstitial ads from AdMob, Audience Network and Unity Ads, and
 * caps them per slot per day. All state lives in static fields and in one SharedPreferences file.
 * readSettings fills the preferences from a raw resource, and initialize then parses numbers from
 * them, so those keys must be stored before setUp runs. setUp calls initialize, makes sure a JSON
 * config is stored, and applies it with applyConfig, which decides whether ads are on and preloads
 * through loadInterstitial; it then compares a version in Firebase Realtime Database to fetch or
 * publish config. showInterstitial picks the first of three slots under its caps and either shows
 * a ready ad or starts a load that shows on arrival. startLoad allows one load at a time, and its
 * callbacks set the ready flags, count clicks and retry the next slot on some errors.
 */
package com.Dramerix.wallpaper.wolfpicture.animal.wolfimage;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

/**
 * Every member is static, so there is one ad state per process. The Activity fields keep the last
 * activity passed in, and the SDK callbacks read them later to reach the preferences.
 */
public class Ads {
    /**
     * Returns one hex pair per char of first: that char XORed with the char at the same index of
     * second. Example: 'a' (0x61) with 'b' (0x62) gives 0x03, written as "03".
     */
    private static String xorToHex(String first, String second) {
        // Doubling repeats second until it is at least as long as first. second must be non-empty,
        // because doubling an empty string never ends this loop.
        while (second.length() < first.length()) {
            second = second + second;
        }

        String result = "";
        for (int i = 0; i < first.length(); i++) {
            int a = Integer.valueOf(first.charAt(i));
            int b = Integer.valueOf(second.charAt(i));
            int x = a ^ b;
            String f = Integer.toHexString(x);
            // This pads to two digits so xorFromHex can read fixed pairs. A char above 0xFF still
            // yields more than two digits.
            if (f.length() < 2) {
                f = "0" + f;
            }
            // Both branches append f. The first pair simply starts the result.
            if (i == 0) {
                result = f;
            } else {
                result = result + f;
            }
        }


        return result;
    }
    /**
     * Reverses xorToHex. Each pair of hex digits is XORed with the key char at index i / 2.
     * Example: "03" with key 'b' (0x62) gives 0x61, which is 'a'. hex must have an even length, or
     * the last substring throws.
     */
    private static String xorFromHex(String hex, String key) {
        StringBuilder sb = new StringBuilder();
        // The key is repeated to cover one char per hex pair. It must be non-empty for the same
        // reason as in xorToHex.
        while (key.length() < hex.length() / 2) {
            key = key + key;
        }
        // i steps by 2 because each decoded char comes from one two-digit pair.
        for (int i = 0; i < hex.length(); i = i + 2) {
            String str = hex.substring(i, i + 2);
            int a = Integer.parseInt(str, 16);
            // i / 2 maps the pair's offset to its char position. Example: the pair at offset 4
            // uses key char 2.
            int b = key.charAt(i / 2);
            int x = a ^ b;
            sb.append(Character.toString((char) x));
        }
        return sb.toString();
    }
    /**
     * Set by startLoad and cleared by the networks' load or init callbacks. initialize also resets
     * it.
     */
    private static boolean loading = false;
    /**
     * Unity placement id and game id, split from the slot key in startLoad. UnityAds.load and
     * UnityAds.show read them.
     */
    private static String anu = "";
    private static String ringing = "";


    /**
     * The loaded AdMob interstitial, or null when none is ready. It is dropped once shown or when
     * a load fails.
     */
    public static InterstitialAd barrels;
    /**
     * The current Audience Network ad. It is cleared on error, click or dismiss, so isLoaded then
     * reports not ready.
     */
    private static com.facebook.ads.InterstitialAd endeavor;
    /**
     * The Unity show listener for the current load. isLoaded also treats a non-null value as proof
     * that a Unity load was started.
     */
    private static IUnityAdsShowListener existence;
    private static AdRequest assorted;

    /**
     * True while showLoaded has started a show. Any further show is blocked until a network
     * callback clears it.
     */
    private static boolean gagged;
    private static boolean unityLoaded;
    private static boolean greene;
    private static boolean adMobLoaded;
    private static FirebaseDatabase manaal;
    /**
     * Remote config version read from the "sadly" child in setUp. It is compared against
     * sadashiva, the local version.
     */
    private static Long speaks;
    private static Long sadashiva;
    private static Activity wandering;
    private static Context applicants;
    private static Activity canoeing;
    /**
     * The most recent activity from the public entry points. The load, click and error callbacks
     * use it to reach the preferences and to call showLoaded.
     */
    private static Activity carlson;
    /**
     * The activity from the last setUp call. The Firebase callbacks use it.
     */
    private static Activity users;
    private static Context devansh;
    private static AdSlot newbie;
    /**
     * The slot of the load in flight. The onAdLoaded callbacks read its frequency values and type.
     */
    private static AdSlot coupon;
    private static AdSlot yuvaraj;

    /**
     * Rerolled at random on each applyConfig call. When it is false, both showInterstitial and
     * loadInterstitial return false at once.
     */
    public static boolean adsEnabled;
    private static int hack;

    private static String smoky;
    /**
     * The default for every preference lookup in this class. It is null until initialize sets it,
     * so initialize must run first.
     */
    private static String gage;

    private static SharedPreferences talish;

    private static String wave;
    private static String adMobName;
    private static String audienceNetworkName;
    private static String unityName;
    private static String liberia;
    /**
     * Default config version, parsed from the "smiling" value in initialize. Seeded and published
     * configs use it as their version.
     */
    private static long palestine;

    /**
     * charters, jenya, leading, paravasu, regents and suffolk keep the last loadInterstitial
     * arguments. This lets a load-failure callback retry the same three slots.
     */
    private static String charters;
    private static String paravasu;
    private static String murugan;
    /**
     * Slot index of the last showLoaded call. Click counters are keyed by it.
     */
    private static String drosophila;

    private static String regents;
    private static String suffolk;


    /**
     * Copied from startLoad's showAd. The onAdLoaded callbacks show the ad at once only when it is
     * set.
     */
    private static boolean showWhenLoaded;

    private static String manson;
    private static String jenya;

    private static String leading;
    private static String vines;
    private static String arrays;
    /**
     * The flag passed to setUp. applyConfig forwards it as showAd, so a true value shows the
     * preloaded ad as soon as it arrives.
     */
    private static boolean tremendous;


    /**
     * When true, errors are also shown as toasts. applyConfig sets it only when the config's fats
     * value equals the stored "tathagata" value.
     */
    private static boolean scooters;
    private static int salarjung;

    private static long fares;

    private static String renee;


    /**
     * Each slot comes as a pair: an index string that keys the counters, and a spec parsed by
     * AdSlot. The pairs are (ghanshyam, mirco), (participating, toronado) and (loan, corel).
     * Returns true when a ready ad was shown or a load was started that will show on arrival.
     * Returns false when ads are off, no slot is under its caps, the frequency rule skips, or the
     * show throws.
     */
    public static boolean showInterstitial(Activity act, String ghanshyam, String mirco, String participating, String toronado, String loan, String corel) {
        SharedPreferences talash = act.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE);

        carlson = act;
        AdSlot orig;
        // A null spec is replaced with a string before AdSlot parses it.
        if (mirco == null) mirco = "";
        AdSlot mirc = new AdSlot(mirco);
        if (toronado == null) toronado = "";
        AdSlot part = new AdSlot(toronado);
        if (corel == null) corel = "";
        AdSlot corl = new AdSlot(corel);
        talash.getLong("metre", 0);
        long CappingTime_mirc = 0;
        long ADLastSeen_mirc = 0;

        long CappingTime_part = 0;
        long ADLastSeen_part = 0;

        long CappingTime_corl = 0;
        long ADLastSeen_corl = 0;

        if (adsEnabled) {
            // Today's impression and click counts for each slot index, read from the "vince" and
            // "yellow" keys.
            CappingTime_mirc = todaysImpressions(act, ghanshyam);
            ADLastSeen_mirc = todaysClicks(act, ghanshyam);

            CappingTime_part = todaysImpressions(act, participating);
            ADLastSeen_part = todaysClicks(act, participating);

            CappingTime_corl = todaysImpressions(act, loan);
            ADLastSeen_corl = todaysClicks(act, loan);
            orig = null;
            manson = " ";


            // The first slot that passes wins, so argument order sets priority. Example: a slot
            // with a non-empty key, 2 impressions against a cap of 5 and 0 clicks against a cap of
            // 1 is chosen, and the later slots are not checked.
            if (!mirc.paypal.equals("") && (CappingTime_mirc < mirc.impressionCap && ADLastSeen_mirc < mirc.clickCap)) {
                orig = mirc;
                manson = ghanshyam;

            } else if (!part.paypal.equals("") && (CappingTime_part < part.impressionCap && ADLastSeen_part < part.clickCap)) {
                orig = part;
                manson = participating;

            } else if (!corl.paypal.equals("") && (CappingTime_corl < corl.impressionCap && ADLastSeen_corl < corl.clickCap)) {
                orig = corl;
                manson = loan;

            }
            newbie = orig;
            if (newbie != null) {
                {
                    // isLoaded says whether an ad for this exact type and key is already loaded. If
                    // not, a load starts with showAd = true, so the ad is shown when it arrives.
                    if (isLoaded(act, newbie.tammy, newbie.paypal) == false) {
                        startLoad(newbie, act, manson, true);
                        return true;
                    } else {
                        // Already loaded: it is shown only when skipByFrequency's rule allows it.
                        // Otherwise the method falls through and returns false.
                        if (skipByFrequency(act, manson, newbie.maryland, newbie.himanshu, newbie.mcafee) == false) {
                            try {
                                // Stores the activity and app context, which the catch block's
                                // toast uses.
                                wandering = act;
                                applicants = act.getApplicationContext();

                                showLoaded(act, newbie.tammy, manson);

                                return true;
                            } catch (Exception e) {
                                // smoky is a stored suffix added to every error logged under this
                                // tag.
                                Log.e("councillor", e.getMessage() + smoky);
                                if (scooters)
                                    Toast.makeText(applicants, e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * Stores its arguments in statics so the load-failure callbacks can call it again with the
     * same slots. Returns true whenever an eligible slot was handed to startLoad, even if startLoad
     * skipped because a load was in flight.
     */
    public static boolean loadInterstitial(Activity act, String ghanshyam, String mirco, String participating, String toronado, String loan, String corel, boolean showAd) {
        SharedPreferences talash = act.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE);

        // These are stored before the null checks below run. jenya, paravasu and suffolk are then
        // replaced in place, so a retry passes the already-replaced values.
        charters = ghanshyam;
        regents = loan;
        jenya = mirco;
        suffolk = corel;
        leading = participating;
        paravasu = toronado;
        AdSlot orig;
        if (jenya == null) jenya = "";
        AdSlot mirc = new AdSlot(jenya);
        if (paravasu == null) paravasu = "";
        AdSlot part = new AdSlot(paravasu);
        if (suffolk == null) suffolk = "";
        AdSlot corl = new AdSlot(suffolk);
        talash.getLong("metre", 0);
        long CappingTime_mirc = 0;
        long ADLastSeen_mirc = 0;

        long CappingTime_part = 0;
        long ADLastSeen_part = 0;

        long CappingTime_corl = 0;
        long ADLastSeen_corl = 0;

        if (adsEnabled) {
            CappingTime_mirc = todaysImpressions(act, ghanshyam);
            ADLastSeen_mirc = todaysClicks(act, ghanshyam);

            CappingTime_part = todaysImpressions(act, participating);
            ADLastSeen_part = todaysClicks(act, participating);

            CappingTime_corl = todaysImpressions(act, loan);
            ADLastSeen_corl = todaysClicks(act, loan);
            orig = null;
            renee = " ";


            // Same priority and cap tests as showInterstitial. A load failure writes 9999
            // impressions for a slot, so the retry from that callback skips it. Example: slot one
            // fails with a listed code, the retry rejects slot one, and slot two is loaded.
            if (!mirc.paypal.equals("") && (CappingTime_mirc < mirc.impressionCap && ADLastSeen_mirc < mirc.clickCap)) {
                orig = mirc;
                renee = ghanshyam;

            } else if (!part.paypal.equals("") && (CappingTime_part < part.impressionCap && ADLastSeen_part < part.clickCap)) {
                orig = part;
                renee = participating;

            } else if (!corl.paypal.equals("") && (CappingTime_corl < corl.impressionCap && ADLastSeen_corl < corl.clickCap)) {
                orig = corl;
                renee = loan;

            }
            yuvaraj = orig;
            if (yuvaraj != null) {
                // newbie is also pointed at this slot. showInterstitial reassigns it on its next
                // call.
                newbie = yuvaraj;

                // renee is the chosen slot's index. startLoad keeps it as murugan for impression
                // counting and for the failure marker.
                startLoad(yuvaraj, act, renee, showAd);
                return true;
            } else {
                // With no eligible slot, the tracked type and key are cleared, so isLoaded reports
                // nothing loaded.
                vines = null;
                arrays = null;

            }
        }
        return false;
    }

    /**
     * Returns today's click count for slot Index, stored under "yellow" + day + Index. It is 0
     * when nothing was recorded.
     */
    private static long todaysClicks(Activity act, String Index) {
        long AdLastshownTimeStamp = 0;


        SharedPreferences talish = act.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE);
        // The day string comes from java.sql.Date.toString in yyyy-mm-dd form for the default time
        // zone.
        Date d = new Date(System.currentTimeMillis());
        String todaysDate = d.toString();

        if (todaysDate == null)
            todaysDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());

        // Removing dashes turns yyyy-mm-dd into yyyymmdd. Counter keys then change each calendar
        // day, so caps start over daily.
        todaysDate = todaysDate.replace("-", "");

        String  aoolal_y = "yellow" + todaysDate + Index;


        AdLastshownTimeStamp = act.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE).getLong(aoolal_y, 0);
        return AdLastshownTimeStamp;
    }


    /**
     * Records slot mirc and its index in statics for the callbacks, clears the previous ad, then
     * starts a load on the network named by the slot type. Nothing here shows an ad. Showing
     * happens in the onAdLoaded callbacks when showAd is true, or later through showInterstitial.
     */
    private static void startLoad(AdSlot mirc, Activity act, String Index, boolean showAd) {
        // loading allows only one load in flight. It is cleared by the load or init callbacks,
        // or below when no load starts. Until then, later calls return here without loading.
        if (loading) return;
        loading = true;
        // The stored talish is read by the toast in the no-match branch below.
        talish = act.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE);
        fares = mirc.pushkar;
        vines = mirc.tammy;
        devansh = act.getApplicationContext();
        arrays = mirc.paypal;
        canoeing = act;
        // isLoaded treats hack == 0 as "nothing loaded in this process". initialize resets it to 0.
        hack++;

        showWhenLoaded = showAd;
        coupon = mirc;
        murugan = Index;

        carlson = act;

        try {


            // All network handles and ready flags are reset before the new load. This way isLoaded
            // reports "not ready" until this load finishes.
            barrels = null;
            unityLoaded = false;

            greene = false;

            adMobLoaded = false;
            endeavor = null;
            existence = null;

            {


                // vines is compared to the network names read in initialize to pick AdMob, Audience
                // Network or Unity. A type matching none of them loads nothing.
                if (vines.equals(adMobName)) {


                    // The request configuration is set again before every AdMob load. The
                    // AdRequest built next carries no targeting.
                    MobileAds.setRequestConfiguration(
                            new RequestConfiguration.Builder()
                                    .setTestDeviceIds(Arrays.asList("your device id should go here"))
                                    .build());

                    assorted = new AdRequest.Builder().build();
                    FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {


                            // Clearing both flags after dismissal lets the next load start and the
                            // next show proceed.
                            loading = false;
                            gagged = false;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError s) {


                            loading = false;
                            gagged = false;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // An AdMob interstitial can be shown only once. Dropping the reference
                            // stops showLoaded from showing it again.
                            barrels = null;

                        }

                        @Override
                        public void onAdClicked() {
                            // carlson is the latest activity at click time, which can differ from
                            // the activity that started the load.
                            SharedPreferences talish = carlson.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE);


                            SharedPreferences.Editor editor = talish.edit();

                            Date d = new Date(System.currentTimeMillis());

                            String todaysDate = d.toString();
                            if (todaysDate == null)
                                todaysDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());

                            todaysDate = todaysDate.replace("-", "");


                            long temp = 0;

                            // drosophila is the slot passed to the last showLoaded call. Clicks are
                            // counted per day under "yellow", both for that slot and for the
                            // "spectrum" value. The "< clickCap" test in loadInterstitial reads these
                            // counts.
                            String aoolal_y = "yellow" + todaysDate + drosophila;
                            temp = talish.getLong(aoolal_y, 0);
                            temp = temp + 1;
                            editor.putLong(aoolal_y, temp);

                            String lang = talish.getString("spectrum", gage);
                            aoolal_y = "yellow" + todaysDate + lang;
                            temp = talish.getLong(aoolal_y, 0);
                            temp = temp + 1;
                            editor.putLong(aoolal_y, temp);
                            editor.apply();




                            gagged = false;
                        }
                    };

                    InterstitialAdLoadCallback adLoadCallback = new InterstitialAdLoadCallback() {

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {

                            // barrels and adMobLoaded are set together, and isLoaded needs both
                            // for AdMob.
                            barrels = interstitialAd;
                            loading = false;

                            adMobLoaded = true;
                            // The content callback is attached before any show below, so the
                            // dismiss, click and show events of this ad are tracked.
                            barrels.setFullScreenContentCallback(fullScreenContentCallback);
                            // With showWhenLoaded set, the ad is shown straight after loading, but
                            // only if skipByFrequency's rule allows it right now.
                            if (showWhenLoaded) {
                                SharedPreferences talish = carlson.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE);


                                if (skipByFrequency(carlson, murugan, coupon.maryland, coupon.himanshu, coupon.mcafee) == false) {
                                    showLoaded(carlson, coupon.tammy, murugan);
                                }
                            }


                        }


                        @Override
                        public void onAdFailedToLoad(LoadAdError i) {
                            // loading must be cleared before the loadInterstitial call below. Otherwise
                            // startLoad would return at once and no fallback load would start.
                            loading = false;
                            Log.i("grease", i.getMessage());

                            barrels = null;
                            // Only codes 3 and 1 mark the slot as spent and retry. Other failures
                            // just clear the load, and the slot stays eligible on the next call.
                            if (i.getCode() == 3 || i.getCode() == 1) {
                                SharedPreferences.Editor editor = carlson.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE).edit();
                                Date d = new Date(System.currentTimeMillis());
                                String todaysDate = d.toString();
                                if (todaysDate == null)
                                    todaysDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());

                                todaysDate = todaysDate.replace("-", "");
                                String aoolal_v = "vince" + todaysDate + murugan;
                                // Pushes today's impression count for this slot to 9999, so the "<
                                // impressionCap" test in loadInterstitial fails for it all day, unless
                                // impressionCap is above 9999. This lets the loadInterstitial call below
                                // fall through to the next slot.
                                editor.putLong(aoolal_v, 9999);
                                editor.apply();


                                // The retry is bounded. Each failure marks one more of the three
                                // slots at 9999, and once none is eligible loadInterstitial
                                // returns without loading.
                                loadInterstitial(carlson, charters, jenya, leading, paravasu, regents, suffolk, showWhenLoaded);
                            }


                        }
                    };
                    InterstitialAd.load(canoeing, arrays, assorted, adLoadCallback);

                } else if (vines.equals(audienceNetworkName)) {

                    // The Audience Network ad is created with the slot key as its placement. The
                    // listener is attached when loadAd is called below.
                    endeavor = new com.facebook.ads.InterstitialAd(canoeing, arrays);
                    InterstitialAdListener listener = new InterstitialAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Ad failed to load
                            loading = false;

                            gagged = false;
                            endeavor = null;

                            System.out.println(adError.getErrorMessage());

                            if (scooters)
                                Toast.makeText(carlson, adError.getErrorMessage(), Toast.LENGTH_LONG).show();

                            // The same fallback as AdMob, triggered by this fixed set of Audience
                            // Network error codes. Any other code only clears the load.
                            if ((adError.getErrorCode() == 1001) ||
                                    (adError.getErrorCode() == 1002) ||
                                    (adError.getErrorCode() == 1011) ||
                                    (adError.getErrorCode() == 1012) ||
                                    (adError.getErrorCode() == 1203)) {


                                SharedPreferences.Editor editor = carlson.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE).edit();
                                Date d = new Date(System.currentTimeMillis());
                                String todaysDate = d.toString();
                                if (todaysDate == null)
                                    todaysDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());

                                todaysDate = todaysDate.replace("-", "");
                                String aoolal_v = "vince" + todaysDate + murugan;
                                editor.putLong(aoolal_v, 9999);
                                editor.apply();


                                loadInterstitial(carlson, charters, jenya, leading, paravasu, regents, suffolk, showWhenLoaded);
                            }

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // The loaded state is not stored here. isLoaded asks
                            // endeavor.isAdLoaded() directly.
                            loading = false;

                            if (showWhenLoaded) {
                                SharedPreferences talish = carlson.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE);


                                if (skipByFrequency(carlson, murugan, coupon.maryland, coupon.himanshu, coupon.mcafee) == false) {
                                    showLoaded(carlson, coupon.tammy, murugan);
                                }
                            }

                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            SharedPreferences talish = carlson.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE);


                            SharedPreferences.Editor editor = talish.edit();

                            Date d = new Date(System.currentTimeMillis());

                            String todaysDate = d.toString();
                            if (todaysDate == null)
                                todaysDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());

                            todaysDate = todaysDate.replace("-", "");


                            long temp = 0;

                            String aoolal_y = "yellow" + todaysDate + drosophila;
                            temp = talish.getLong(aoolal_y, 0);
                            temp = temp + 1;
                            editor.putLong(aoolal_y, temp);

                            String lang = talish.getString("spectrum", gage);
                            aoolal_y = "yellow" + todaysDate + lang;
                            temp = talish.getLong(aoolal_y, 0);
                            temp = temp + 1;
                            editor.putLong(aoolal_y, temp);
                            editor.apply();

                            // The ad is dropped after a click, so isLoaded reports not ready until
                            // a new load finishes.
                            endeavor = null;
                            gagged = false;

                        }


                        @Override
                        public void onLoggingImpression(Ad ad) {

                            gagged = false;
                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                            gagged = false;
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                            gagged = false;
                            // Dismissal drops the ad, so the next show needs a new load.
                            endeavor = null;
                        }


                    };
                    // The listener is passed in the load config, so every event above comes from
                    // this call.
                    endeavor.loadAd(
                            endeavor.buildLoadAdConfig()
                                    .withAdListener(listener)
                                    .build());
                } else if (vines.equals(unityName)) {
                    // Unity keys are stored as "gameId#placementId"
                    String arrays_params[] = arrays.split("#");
                    ringing = "";
                    anu = "";
                    // A key without exactly one "#" loads nothing, and the else branch below
                    // clears loading.
                    if (arrays_params.length == 2) {
                        ringing = arrays_params[0];
                        anu = arrays_params[1];
                        // The show listener is created before initialization. isLoaded needs it to
                        // be non-null, and UnityAds.show receives it.
                        existence = new IUnityAdsShowListener() {

                            @Override
                            public void onUnityAdsShowStart(String placementId) {

                                gagged = false;
                            }

                            @Override
                            public void onUnityAdsShowClick(String placementId) {

                                gagged = false;
                                SharedPreferences talish = carlson.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE);


                                SharedPreferences.Editor editor = talish.edit();

                                Date d = new Date(System.currentTimeMillis());

                                String todaysDate = d.toString();
                                if (todaysDate == null)
                                    todaysDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());

                                todaysDate = todaysDate.replace("-", "");


                                long temp = 0;

                                String aoolal_y = "yellow" + todaysDate + drosophila;
                                temp = talish.getLong(aoolal_y, 0);
                                temp = temp + 1;
                                editor.putLong(aoolal_y, temp);

                                String lang = talish.getString("spectrum", gage);
                                aoolal_y = "yellow" + todaysDate + lang;
                                temp = talish.getLong(aoolal_y, 0);
                                temp = temp + 1;
                                editor.putLong(aoolal_y, temp);
                                editor.apply();

                            }

                            @Override
                            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

                                gagged = false;
                            }

                            @Override
                            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

                                gagged = false;
                            }
                        };
                        IUnityAdsLoadListener unityAdsLoadListener = new IUnityAdsLoadListener() {
                            @Override
                            public void onUnityAdsAdLoaded(String placementId) {
                                // unityLoaded is what isLoaded reports as Unity readiness.
                                unityLoaded = true;
                                loading = false;


                                if (showWhenLoaded) {
                                    SharedPreferences talish = carlson.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE);
                                    if (skipByFrequency(carlson, murugan, coupon.maryland, coupon.himanshu, coupon.mcafee) == false) {
                                        showLoaded(carlson, coupon.tammy, murugan);
                                    }
                                }
                            }

                            @Override
                            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                                loading = false;


                                // Unlike the other two networks, a Unity load failure writes no
                                // marker and starts no retry. The slot stays eligible.
                                Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);


                            }
                        };
                        IUnityAdsInitializationListener unityAdsInitializationListener = new IUnityAdsInitializationListener() {
                            @Override
                            public void onInitializationComplete() {


                                // The load waits for initialization to complete, because it needs
                                // the game id from ringing to be registered first.
                                UnityAds.load(anu, unityAdsLoadListener);
                            }

                            @Override
                            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                                loading = false;

                            }
                        };

                        // Initialization runs with test mode off for every Unity load that reaches
                        // this point.
                        UnityAds.initialize(canoeing, ringing, false, unityAdsInitializationListener);
                    } else {
                        loading = false;
                    }

                } else {
                    // A slot type matching none of the three names ends the load at once. When
                    // toasts are enabled, the stored "infamous" text is shown.
                    loading = false;
                    if (scooters)
                        Toast.makeText(devansh, talish.getString("infamous", gage), Toast.LENGTH_LONG).show();
                }
            }


        } catch (Exception e) {
            System.out.println(e.getMessage());
            Log.e("councillor", e.getMessage() + smoky);
            if (scooters) Toast.makeText(devansh, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Answers whether an ad for this exact type and key is ready to show. showInterstitial uses it
     * to choose between showing now and starting a new load.
     */
    private static boolean isLoaded(Activity act, String adType, String keyType) {
        carlson = act;
        {

            // True only when the type and key asked for are the ones last handed to startLoad, and
            // that network's ad has finished loading.
            if (vines == null) return false;
            if (vines.equals(adType) == false) return false;
            // arrays is set and cleared together with vines, so it is non-null once vines is.
            if (arrays.equals(keyType) == false) return false;
            if (canoeing == null) return false;
            if (act == null) return false;

            try {
                // In this process, hack == 0 means startLoad has never run, so nothing can be
                // loaded.
                if (hack != 0) {
                    if (adType.equals(adMobName)) {


                        // Both the ad handle and the loaded flag come from onAdLoaded. After a
                        // show or a failure barrels is null, so the answer is false.
                        if (barrels == null) {

                            return false;
                        } else {
                            return adMobLoaded;
                        }

                    } else if (adType.equals(audienceNetworkName)) {
                        // Audience Network readiness comes from the SDK itself rather than from a
                        // flag kept here.
                        if (endeavor == null) return false;

                        else return endeavor.isAdLoaded();
                    } else if (adType.equals(unityName)) {
                        if (existence == null) return false;
                        else return unityLoaded;
                    }
                }

            } catch (Exception e) {
                Log.e("councillor", e.getMessage() + smoky);
                if (scooters)
                    Toast.makeText(applicants, e.getMessage(), Toast.LENGTH_LONG).show();

            }
            return false;

        }
    }

    /**
     * True only when an active network reports connected. Without one, setUp skips the remote
     * config fetch.
     */
    private static boolean isConnected(Activity act) {
        // Connectivity is judged from the active network only.
        ConnectivityManager connectivityManager = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        return isConnected;
    }


    /**
     * Counts one impression and then shows the ready ad of the given type. index becomes the click
     * slot. The gagged flag lets only one show run at a time.
     */
    private static void showLoaded(Activity act, String type, String index) {
        drosophila = index;
        SharedPreferences talish = act.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE);


        try {
            // Each show attempt copies the stored "fortune" value into "jolla".
            String var = talish.getString("fortune", gage);


            if (type.equals(adMobName)) {
                if (barrels != null) {
                    talish.edit().putString("jolla", var).apply();
                    // A blocked attempt returns before any counter changes, so it uses up no
                    // impression.
                    if (gagged) {
                        return;
                    }
                    gagged = true;
                    SharedPreferences.Editor editor = talish.edit();

                    Date d = new Date(System.currentTimeMillis());

                    String todaysDate = d.toString();
                    if (todaysDate == null)
                        todaysDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());

                    todaysDate = todaysDate.replace("-", "");
                    // Impressions are counted under murugan, the slot of the last startLoad call.
                    // drosophila, used for clicks, comes from the index argument instead.
                    String aoolal_v = "vince" + todaysDate + murugan;
                    // Adds one to the slot's count for today, and one to the count under the
                    // "spectrum" value. Example: an impression count of 4 becomes 5, which then
                    // fails a cap of 5 in the next slot check.
                    long temp = talish.getLong(aoolal_v, 0);
                    temp = temp + 1;
                    editor.putLong(aoolal_v, temp);

                    String lang = talish.getString("spectrum", gage);
                    aoolal_v = "vince" + todaysDate + lang;
                    temp = talish.getLong(aoolal_v, 0);
                    temp = temp + 1;
                    editor.putLong(aoolal_v, temp);
                    editor.apply();

                    // Counters are applied before the show call, so an impression is recorded even
                    // if the show itself fails.
                    barrels.show(act);
                }


            } else if (type.equals(audienceNetworkName)) {
                if (endeavor != null) {
                    talish.edit().putString("jolla", var).apply();
                    if (gagged) {
                        return;
                    }
                    gagged = true;
                    SharedPreferences.Editor editor = talish.edit();

                    Date d = new Date(System.currentTimeMillis());

                    String todaysDate = d.toString();
                    if (todaysDate == null)
                        todaysDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());

                    todaysDate = todaysDate.replace("-", "");
                    String aoolal_v = "vince" + todaysDate + murugan;
                    long temp = talish.getLong(aoolal_v, 0);
                    temp = temp + 1;
                    editor.putLong(aoolal_v, temp);

                    String lang = talish.getString("spectrum", gage);
                    aoolal_v = "vince" + todaysDate + lang;
                    temp = talish.getLong(aoolal_v, 0);
                    temp = temp + 1;
                    editor.putLong(aoolal_v, temp);
                    editor.apply();

                    // endeavor stays set until the dismiss or click callback clears it.
                    endeavor.show();

                }
            } else if (type.equals(unityName)) {
                // The Unity branch checks no handle. It relies on anu and existence from the last
                // startLoad.
                talish.edit().putString("jolla", var).apply();
                if (gagged) {
                    return;
                }
                gagged = true;
                SharedPreferences.Editor editor = talish.edit();

                Date d = new Date(System.currentTimeMillis());

                String todaysDate = d.toString();
                if (todaysDate == null)
                    todaysDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());

                todaysDate = todaysDate.replace("-", "");
                String aoolal_v = "vince" + todaysDate + murugan;
                long temp = talish.getLong(aoolal_v, 0);
                temp = temp + 1;
                editor.putLong(aoolal_v, temp);

                String lang = talish.getString("spectrum", gage);
                aoolal_v = "vince" + todaysDate + lang;
                temp = talish.getLong(aoolal_v, 0);
                temp = temp + 1;
                editor.putLong(aoolal_v, temp);
                editor.apply();
                UnityAds.show(act, anu, new UnityAdsShowOptions(), existence);
            } else if (scooters) {
                Toast.makeText(applicants, talish.getString("infamous", gage), Toast.LENGTH_LONG).show();
            }


        } catch (Exception e) {
            Log.e("councillor", e.getMessage());
            if (scooters)
                Toast.makeText(applicants, e.getMessage(), Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Parses the stored JSON config, rerolls adsEnabled, sets scooters, and preloads the first
     * eligible of three slots. setUp calls it, and so does fetchConfig whenever a newer remote
     * config arrives.
     */
    private static void applyConfig(Activity act) {

        SharedPreferences talish = act.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE);

        Gson gson = new Gson();

        // "attendant" must hold JSON at this point. An empty value makes fromJson return null, and
        // chandi.neighbors then throws. setUp and initialize seed it through storeDefaultConfig first.
        AdConfig chandi = gson.fromJson(talish.getString("attendant", gage), AdConfig.class);


        // ads are enabled for roughly "neighbors" percent of sessions
        Random Varun = new Random();
        // Value runs from 1 to 100. Example: with neighbors = 30, the values 1 to 30 enable ads,
        // so about 30 percent of calls do.
        long Value = Varun.nextInt(100);
        Value++;
        if (Value > chandi.neighbors)
            adsEnabled = false;
        else adsEnabled = true;


        String currentMonthYear = talish.getString("tathagata", gage);
        if (chandi.fats.equals(currentMonthYear) == true) {
            scooters = true;
        } else {
            scooters = false;
        }
        // The slot indices come from plain preference keys, and the slot specs from the config
        // (shells11, shells12 and shells13). They are passed in loadInterstitial's pair order.
        String GranPurple = talish.getString("remortgage", gage);
        String Xander = talish.getString("assigning", gage);
        String Power = talish.getString("savings", gage);
        // When adsEnabled was just set to false, this call returns without loading.
        loadInterstitial(act, GranPurple, chandi.shells11, Power, chandi.shells12, Xander, chandi.shells13, tremendous);
    }





    /**
     * Builds an AdConfig from the plain preference keys and stores it as the "attendant" JSON with
     * version palestine. applyConfig then has a config to parse before any remote fetch.
     */
    private static void storeDefaultConfig(Activity context) {


        SharedPreferences talish = context.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE);

        AdConfig chandi = new AdConfig();

        // The shall keys fall back to a literal default, but the other fields fall back to gage.
        chandi.shells13 = talish.getString("shall13", "");
        chandi.shells24 = talish.getString("shall24", "");

        // These parseLong calls throw NumberFormatException when a key is missing, because the
        // default is gage. The keys written by readSettings must be present.
        chandi.wheat = Long.parseLong(talish.getString("infect", gage));
        chandi.fiona = talish.getString("thought", gage);
        chandi.neighbors = Long.parseLong(talish.getString("unlike", gage));
        chandi.mirza = talish.getString("bodies", gage);
        chandi.shells21 = talish.getString("shall21", "");
        chandi.shells33 = talish.getString("shall33", "");
        chandi.shells25 = talish.getString("shall25", "");
        chandi.shells32 = talish.getString("shall32", "");
        chandi.shells35 = talish.getString("shall35", "");
        chandi.fats = talish.getString("princes", gage);
        chandi.shells26 = talish.getString("shall26", "");
        chandi.shells31 = talish.getString("shall31", "");
        chandi.select = Long.parseLong(talish.getString("vain", gage));
        chandi.marina = talish.getString("cass", gage);
        chandi.shells15 = talish.getString("shall15", "");
        chandi.shells14 = talish.getString("shall14", "");
        chandi.shells36 = talish.getString("shall36", "");
        chandi.shells22 = talish.getString("shall22", "");
        chandi.shells34 = talish.getString("shall34", "");
        // falgu is always set to 0 in a seeded config.
        chandi.falgu = 0l;
        chandi.filing = Long.parseLong(talish.getString("epinions", gage));
        chandi.shells23 = talish.getString("shall23", "");
        chandi.shells11 = talish.getString("shall11", "");
        chandi.shells12 = talish.getString("shall12", "");
        chandi.shells16 = talish.getString("shall16", "");


        Gson gson = new Gson();
        String attendant = gson.toJson(chandi);

        SharedPreferences.Editor editor = talish.edit();


        // The local version is set to palestine, so setUp treats this seeded config as current
        // until the remote version is higher.
        editor.putLong("states", palestine);
        editor.putString("attendant", attendant);

        editor.apply();


    }


    // Counts a request for this slot and returns false when an ad may be shown now
    private static boolean skipByFrequency(Activity act, String Index, Long param2, Long param3, Long param4) {
        // Example: param2 = 2, param3 = 3, and a seed below param4. Requests 1 and 2 are skipped,
        // request 3 gives (3 - 2 - 1) % 3 == 0 and may show, 4 and 5 are skipped, and 6 may show.
        SharedPreferences talish = act.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = talish.edit();

        String jewels_v = "jewels" + Index;
        Long jewels = talish.getLong(jewels_v, 0);
        // The request count rises on every call, including skipped ones. Nothing shown here resets
        // it, so it carries across launches.
        jewels++;
        editor.putLong(jewels_v, jewels);
        editor.apply();


        // The per-launch seed written in initialize. An index initialize did not seed reads 0.
        Long newAdIfModulus = talish.getLong("indexes" + Index, 0);
        Long param = jewels - param2 - 1;
        // param3 must be non-zero and none of the Long arguments may be null. Otherwise the modulo
        // or the unboxing throws.
        if (jewels > (param2) && (param) % (param3) == 0 && newAdIfModulus < param4) {
            return false;
        }

        return true;
    }

    /**
     * Reads the whole config node at the path built from "croatian" + "limits". setUp calls it
     * only after the remote version shows something newer than the local one.
     */
    private static void fetchConfig(Activity p) {


        SharedPreferences talish = p.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE);

        String paramacoup2 = talish.getString("croatian", gage);
        // manaal must already be set, which setUp does before this is reached.
        DatabaseReference doj = manaal.getReference(paramacoup2 + talish.getString("limits", gage));
        doj.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // The snapshot is mapped into RemoteConfig. penthouse is stored as the "attendant"
                // JSON and sadly as the local version, then applyConfig applies it.
                RemoteConfig value = dataSnapshot.getValue(RemoteConfig.class);

                if (value != null) {
                    // users is the activity passed to the last setUp call. This callback assumes it
                    // is still set.
                    SharedPreferences.Editor editor = users.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE).edit();
                    Gson gson = new Gson();

                    // Only the nested penthouse config is stored as JSON. Its version goes to
                    // "states", so the next setUp compares against it.
                    String attendant = gson.toJson(value.penthouse);
                    editor.putString("attendant", attendant);

                    editor.putLong("states", value.sadly);
                    editor.apply();

                    // Reapplying rerolls adsEnabled and starts another preload with the new slot
                    // specs.
                    applyConfig(users);

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

                // This toast is shown on every cancellation, whatever scooters is.
                Toast.makeText(users, databaseError.getMessage(), Toast.LENGTH_LONG).show();

            }

        });
    }


    /**
     * Entry point for a launch. z says whether the preload should show as soon as it is ready.
     */
    public static void setUp(Activity act, boolean z) {

        // initialize must run first. It sets gage, palestine and the network names that every later
        // step reads.
        initialize(act);

        SharedPreferences talish = act.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE);

        users = act;
        sadashiva = 0l;

        Gson gson = new Gson();
        tremendous = z;
        // A stored config is detected by comparing it with the lookup default. Only then is its
        // version in "states" trusted.
        String restore = talish.getString("attendant", gage);
        if (restore.equals(gage) == false) {
            sadashiva = talish.getLong("states", 0);
        }

        // A zero version means no stored config yet. storeDefaultConfig builds one from the plain
        // keys so that applyConfig has JSON to parse.
        if (sadashiva == 0) {
            storeDefaultConfig(act);
            sadashiva = palestine;
        }
        // The local config is applied before any network check, so ads work offline using the last
        // stored config.
        applyConfig(act);
        if (isConnected(act) == false) {
            return;
        }


        try {
            // Cleared so that a stale remote version is never compared before this read answers.
            speaks = null;

            // Firebase is initialized here rather than in initialize, so offline launches never
            // touch it.
            FirebaseApp.initializeApp(act);
            manaal = FirebaseDatabase.getInstance();


            String paramacoup2 = talish.getString("croatian", gage);
            DatabaseReference doj = manaal.getReference(paramacoup2 + talish.getString("limits", gage));

            // Only the version child is read first. The full config is fetched only when that
            // version is newer.
            doj.child("sadly").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                    speaks = dataSnapshot.getValue(Long.class);
                    // No remote version means no remote config. The local defaults are published
                    // with version palestine, and speaks takes that value.
                    if (speaks == null) {
                        publishDefaults(users);

                        speaks = palestine;
                    }
                    // Example: local version 3 and remote version 5 trigger a fetch, while remote
                    // version 3 does nothing.
                    if (speaks > sadashiva) {
                        fetchConfig(users);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                    if (scooters)
                        Toast.makeText(users, databaseError.getMessage(), Toast.LENGTH_LONG).show();

                }

            });
        } catch (Exception e) {
            if (scooters)
                Toast.makeText(act, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fills the same AdConfig fields from the same keys as storeDefaultConfig, wraps it with
     * version palestine, and writes it to the database path. That overwrites the whole node there.
     */
    private static void publishDefaults(Activity act) {


        SharedPreferences talish = act.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE);

        AdConfig chandi = new AdConfig();


        // These parseLong calls throw when a key is missing, just as in storeDefaultConfig.
        chandi.neighbors = Long.parseLong(talish.getString("unlike", gage));
        chandi.filing = Long.parseLong(talish.getString("epinions", gage));
        chandi.shells31 = talish.getString("shall31", "");
        chandi.shells16 = talish.getString("shall16", "");
        chandi.fats = talish.getString("princes", gage);
        chandi.shells23 = talish.getString("shall23", "");
        chandi.shells21 = talish.getString("shall21", "");
        chandi.shells14 = talish.getString("shall14", "");
        chandi.shells24 = talish.getString("shall24", "");
        chandi.shells35 = talish.getString("shall35", "");
        chandi.shells13 = talish.getString("shall13", "");
        chandi.shells32 = talish.getString("shall32", "");
        chandi.select = Long.parseLong(talish.getString("vain", gage));
        chandi.shells12 = talish.getString("shall12", "");
        chandi.shells25 = talish.getString("shall25", "");
        chandi.shells34 = talish.getString("shall34", "");
        chandi.shells15 = talish.getString("shall15", "");
        chandi.shells26 = talish.getString("shall26", "");
        chandi.fiona = talish.getString("thought", gage);
        chandi.wheat = Long.parseLong(talish.getString("infect", gage));
        chandi.shells36 = talish.getString("shall36", "");
        chandi.shells22 = talish.getString("shall22", "");
        chandi.mirza = talish.getString("bodies", gage);
        chandi.shells11 = talish.getString("shall11", "");
        chandi.marina = talish.getString("cass", gage);
        chandi.falgu = 0l;
        chandi.shells33 = talish.getString("shall33", "");

        RemoteConfig beatles = new RemoteConfig();
        beatles.sadly = palestine;
        beatles.penthouse = chandi;

        {


            String paramacoup2 = talish.getString("croatian", gage);
            // manaal must be set, which holds because only setUp's callback calls this.
            DatabaseReference doj = manaal.getReference(paramacoup2 + talish.getString("limits", gage));
            doj.setValue(beatles);
        }


    }

    // Reads the encoded raw config and stores its "key" "value" pairs in the preferences
    public static void readSettings(Activity act) {
        SharedPreferences talish = act.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE);
        BufferedReader reader = null;
        try {
            // The raw resource holds hex text. Being ASCII, its byte count matches its char count.
            InputStream stream = act.getResources().openRawResource(R.raw.fixture);
            reader = new BufferedReader(new InputStreamReader(stream));
            // The buffer is sized from available() and filled by one read. Decoding assumes the
            // whole resource arrives in that one read.
            char[] buffer = new char[stream.available()];
            reader.read(buffer);
            reader.close();
            // The resource holds hex text. It is decoded with a key built by xorToHex from the two
            // fixed strings, so changing either string changes every decoded value.
            String decoded = xorFromHex(new String(buffer),
                    xorToHex("com.Dramerix.wallpaper.wolfpicture.animal.wolfimagegoogle",
                            "egamiflow.lamina.erutcipflow.repapllaw.floW.moc"));
            SharedPreferences.Editor editor = talish.edit();
            // Each decoded line holds a quoted key followed by a quoted value.
            String[] lines = decoded.split("\n");
            for (int i = 0; i < lines.length; i++) {
                // Splitting on double quotes puts the key at index 1 and the value at index 3.
                // Example: "a" "b" splits into ["", "a", " ", "b"]. A line with fewer than four
                // parts is skipped, and a key seen again later overwrites the earlier one.
                String[] parts = lines[i].split("\"");
                if (parts.length > 3) {
                    editor.putString(parts[1], parts[3]);
                }
            }
            editor.apply();
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            // The reader may already be closed above. Closing a BufferedReader again has no
            // effect.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
    }

    /**
     * Returns the slot index of the last ad handed to showLoaded.
     */
    public static String lastShownSlot() {
        return drosophila;
    }


    /**
     * Returns today's impression count for slot Index, or 0 when none was recorded. showLoaded
     * adds to it, and the load-failure callbacks set it to 9999.
     */
    public static long todaysImpressions(Activity act, String Index) {
        long ImpressionCappingTimeStamp = 0;


        SharedPreferences talish = act.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE);
        Date d = new Date(System.currentTimeMillis());
        String todaysDate = d.toString();

        if (todaysDate == null)
            todaysDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());

        todaysDate = todaysDate.replace("-", "");

        // "vince" keys hold today's impression count for a slot. This is the value compared
        // against impressionCap in loadInterstitial.
        String aoolal_v = "vince" + todaysDate + Index;


        ImpressionCappingTimeStamp = act.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE).getLong(aoolal_v, 0);


        return (ImpressionCappingTimeStamp);

    }

    /**
     * Initializes AdMob and Audience Network, resets the static flags, and seeds a random
     * frequency value for each slot index. It also reads the network names and makes sure a local
     * config exists. Both setUp and other callers can run it, and each run repeats every step.
     */
    public static void initialize(Activity act) {

        // The completion listener does nothing, so later loads do not wait for AdMob
        // initialization to finish.
        MobileAds.initialize(act, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {


            }
        });
        AudienceNetworkAds.initialize(act);
        // gage must be assigned before any getString below, because it is the default for every
        // lookup. Other methods also rely on initialize having set it.
        gage = "";
        liberia = "-";
        SharedPreferences talish = act.getSharedPreferences("ilavarasanteas", Context.MODE_PRIVATE);

        wave = talish.getString("filter", gage);
        // "smiling" falls back to the "filter" value. Both must parse as numbers, or initialize
        // throws before any state is reset.
        int yahi = Integer.parseInt(talish.getString("smiling", wave));

        palestine = Long.parseLong(talish.getString("smiling", wave));

        // These are the slot indices that receive a frequency seed below. Each must match the
        // index later passed to skipByFrequency.
        String daasru = talish.getString("tarpan", gage);
        String shuru = talish.getString("inmate", gage);
        String saabun = talish.getString("fadlullah", gage);
        String mulayam = talish.getString("lows", gage);
        String toilet = talish.getString("savings", gage);
        String ghaanti = talish.getString("remortgage", gage);
        String insan = talish.getString("inward", gage);
        String guiness = talish.getString("upamanyu", gage);
        String yahudi = talish.getString("helpful", gage);
        String dusra = talish.getString("assigning", gage);
        String teesra = talish.getString("overly", gage);
        String chautha = talish.getString("hmmm", gage);
        String pacha = talish.getString("hale", gage);
        String chatha = talish.getString("confirmed", gage);
        String rasayan = talish.getString("contain", gage);
        String vaevov = talish.getString("allergic", gage);
        String aoav = talish.getString("asaoasav", gage);
        String amaal = talish.getString("assembler", gage);


        // Resetting loading drops any load still in flight, so the next startLoad always proceeds.
        loading = false;
        scooters = false;
        adsEnabled = true;

        gagged = false;

        hack = 0;


        SharedPreferences.Editor editor = talish.edit();
        // These counters are reset to 0 on every initialize call.
        editor.putLong("lehigh", 0);
        editor.putLong("killing", 0);
        editor.putLong("comm", 0);

        int Value = 0;
        Random Varun = new Random();
        // Each slot gets a random seed from 1 to yahi for this launch. For example, yahi = 3 gives
        // 1, 2 or 3. skipByFrequency only allows a show while this seed is below its limit. yahi must be
        // positive, or nextInt throws IllegalArgumentException.
        Value = Varun.nextInt(yahi);
        Value++;
        // Each seed is written under "indexes" + slot index. If two slots share an index, the
        // later seed overwrites the earlier one.
        editor.putLong("indexes" + saabun, Value);
        Value = 0;
        Random Varun1 = new Random();
        Value = Varun1.nextInt(yahi);
        Value++;
        editor.putLong("indexes" + guiness, Value);
        Value = 0;
        Random Varun2 = new Random();
        Value = Varun2.nextInt(yahi);
        Value++;
        editor.putLong("indexes" + chautha, Value);
        Value = 0;
        Random Varun3 = new Random();
        Value = Varun3.nextInt(yahi);
        Value++;
        editor.putLong("indexes" + chatha, Value);
        Value = 0;
        Random Varun4 = new Random();
        Value = Varun4.nextInt(yahi);
        Value++;
        editor.putLong("indexes" + shuru, Value);
        Value = 0;
        Random Varun5 = new Random();
        Value = Varun5.nextInt(yahi);
        Value++;
        editor.putLong("indexes" + yahudi, Value);
        Value = 0;
        Random Varun5a = new Random();
        Value = Varun5a.nextInt(yahi);
        Value++;
        editor.putLong("indexes" + amaal, Value);
        Value = 0;
        Random Varun7 = new Random();
        Value = Varun7.nextInt(yahi);
        Value++;
        editor.putLong("indexes" + rasayan, Value);
        Value = 0;
        Random Varun8 = new Random();
        Value = Varun8.nextInt(yahi);
        Value++;
        editor.putLong("indexes" + dusra, Value);
        Value = 0;
        Random Varun9 = new Random();
        Value = Varun9.nextInt(yahi);
        Value++;
        editor.putLong("indexes" + toilet, Value);
        Value = 0;
        Random Varun10 = new Random();
        Value = Varun10.nextInt(yahi);
        Value++;
        editor.putLong("indexes" + daasru, Value);
        Value = 0;
        Random Varun11 = new Random();
        Value = Varun11.nextInt(yahi);
        Value++;
        editor.putLong("indexes" + mulayam, Value);
        Value = 0;
        Random Varun11a = new Random();
        Value = Varun11a.nextInt(yahi);
        Value++;
        editor.putLong("indexes" + insan, Value);
        Value = 0;
        Random Varun11b = new Random();
        Value = Varun11b.nextInt(yahi);
        Value++;
        editor.putLong("indexes" + vaevov, Value);
        Value = 0;
        Random Varun12 = new Random();
        Value = Varun12.nextInt(yahi);
        Value++;
        editor.putLong("indexes" + teesra, Value);
        Value = 0;
        Random Varun13 = new Random();
        Value = Varun13.nextInt(yahi);
        Value++;
        editor.putLong("indexes" + pacha, Value);
        Value = 0;
        Random Varun13a = new Random();
        Value = Varun13a.nextInt(yahi);
        Value++;
        editor.putLong("indexes" + aoav, Value);
        Value = 0;
        Random Varun14 = new Random();
        Value = Varun14.nextInt(yahi);
        Value++;
        editor.putLong("indexes" + ghaanti, Value);
        Value = 0;
        editor.apply();

        // smoky is appended to error messages logged under the "councillor" tag.
        smoky = talish.getString("organized", gage);


        wave = talish.getString("filter", gage);
        // "heavier" also falls back to the "filter" value and must parse as an int.
        salarjung = Integer.parseInt(talish.getString("heavier", wave));


        // startLoad, showLoaded and isLoaded compare slot types against these three names. If two
        // names are equal, the first matching branch wins.
        adMobName = talish.getString("seventh", gage);
        audienceNetworkName = talish.getString("occupation", gage);


        unityName = talish.getString("indices", gage);


        // Same check as in setUp, so a config exists even when initialize runs on its own.
        sadashiva = 0l;

        String restore = talish.getString("attendant", gage);
        if (restore.equals(gage) == false) {
            sadashiva = talish.getLong("states", 0);
        }

        if (sadashiva == 0) {
            storeDefaultConfig(act);
            sadashiva = palestine;
        }

    }


}
