/*
 * Runs a screen that, on each creation, bumps a stored launch counter and uses it, today's ad
 * impressions and a stored review-click count to pick exactly one of three modes: review prompt,
 * external link, or opening villa. The weights button acts on the chosen mode, and the jws button
 * shows an interstitial or closes the screen. All settings and texts come from the
 * "ilavarasanteas" preferences. The "jolla" key is shared with villa: each writes its own value
 * there, and onResume finishes this activity when the value found on return is one of three known
 * ones.
 */
package com.Dramerix.wallpaper.wolfpicture.animal.wolfimage;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

public class pairs extends AppCompatActivity
{

    Activity activity;
    SharedPreferences prefs;

    /**
     * israelisValue, fortuneValue and lingamoorthyValue are the three values onResume compares
     * with "jolla"; assemblerValue, like inmate and helpful, only feeds the Ads calls.
     */
    String israelisValue, fortuneValue, lingamoorthyValue, assemblerValue;
    String inmate;
    String helpful;
    String spectrum;
    /**
     * clickCount mirrors "metre", the stored number of review clicks; launchCount is the persisted
     * count after this creation's increment; resumeCount counts onResume calls since onCreate
     * reset it.
     */
    long clickCount, launchCount, resumeCount;
    String encodeValue;

    /**
     * Exactly one of the three mode flags is true after onCreate. finishOnClick turns jws into a
     * plain close button once a review has been requested.
     */
    boolean reviewMode, showLinks, openVilla;
    boolean finishOnClick = false;

    /**
     * Asks for a ReviewInfo and, if that succeeds, launches the in-app review flow with an empty
     * completion callback. If it fails, it shows the exception message as a toast and falls back
     * to verde with the same package name.
     */
    private void requestReview(String packageName)
    {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful())
            {
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(task2 -> {
                });
            } else {
                Toast.makeText(activity, Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();
                verde(activity, packageName);
            }
        });
    }

    /**
     * Builds a VIEW intent from the "clippers" prefix plus doWhat and looks for a handler whose
     * package equals the "covers" value. The first match gets the intent pinned to its component;
     * otherwise a second VIEW intent with the "rocking" prefix is started and the system picks the
     * handler.
     */
    public void verde(Context act, String doWhat)
    {
        SharedPreferences prefs = getSharedPreferences("ilavarasanteas", MODE_PRIVATE);

        String aboutUs = prefs.getString("clippers", "");
        String store = prefs.getString("rocking", "");
        String hintSpecial = prefs.getString("covers", "");

        boolean opened = false;

        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(aboutUs + doWhat));
        PackageManager manager = act.getPackageManager();
        List<ResolveInfo> list = manager.queryIntentActivities(marketIntent, 0);

        for (ResolveInfo resolveInfo : list)
        {
            String str = resolveInfo.activityInfo.applicationInfo.packageName;
            // Only the first matching handler is used, and break stops the loop right after
            // starting it.
            if (str.equals(hintSpecial))
            {
                opened = true;
                ActivityInfo actInfo = resolveInfo.activityInfo;
                ComponentName name = new ComponentName(actInfo.applicationInfo.packageName,
                        actInfo.name);
                // NEW_TASK lets startActivity work from any Context, not only an Activity;
                // CLEAR_TOP removes activities above the target if it is already running in that
                // task.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                marketIntent.setComponent(name);
                act.startActivity(marketIntent);
                break;
            }
        }
        // Reached when no handler matched, including when the query returned an empty list.
        if (!opened)
        {
            Intent neverGiveUp = new Intent(Intent.ACTION_VIEW, Uri.parse(store + doWhat));
            act.startActivity(neverGiveUp);
        }
    }

    /**
     * Restores "jolla" to encodeValue as this screen goes away, overwriting any value the weights
     * button wrote.
     */
    @Override
    protected void onDestroy()
    {
        SharedPreferences prefs = getSharedPreferences("ilavarasanteas", MODE_PRIVATE);
        prefs.edit().putString("jolla", this.encodeValue).apply();
        super.onDestroy();
    }

    /**
     * Picks the URL prefix by the form of choice: a digits-only choice is appended to the "enzyme"
     * value, anything else to the "units" value, and the result is opened with a VIEW intent. For
     * example, "12345" takes the "enzyme" branch and "abc" the "units" one.
     */
    private void launchLink(String choice)
    {
        SharedPreferences prefs = getSharedPreferences("ilavarasanteas", MODE_PRIVATE);
        String enzyme = prefs.getString("enzyme","");
        String kite = prefs.getString("units","");

        if (TextUtils.isDigitsOnly(choice))
        {
            enzyme += choice;
            Intent neverGiveUp1 = new Intent(Intent.ACTION_VIEW, Uri.parse(enzyme));
            startActivity(neverGiveUp1);
        }
        else
        {
            kite += choice;
            Intent neverGiveUp1 = new Intent(Intent.ACTION_VIEW, Uri.parse(kite));
            startActivity(neverGiveUp1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Reset here so the onResume that follows this creation counts as the first and is
        // skipped.
        resumeCount = 0;

        activity = this;
        SharedPreferences prefs = getSharedPreferences("ilavarasanteas", MODE_PRIVATE);
        this.prefs = prefs;

        spectrum = prefs.getString("spectrum","");
        this.helpful = prefs.getString("helpful","");
        this.fortuneValue = prefs.getString("fortune","");
        this.inmate = prefs.getString("inmate","");
        this.assemblerValue = prefs.getString("assembler","");
        this.israelisValue = prefs.getString("israelis","");
        this.encodeValue = prefs.getString("encode","");

        clickCount = prefs.getLong("metre",0);
        // The stored count is read into a local, then the field holds it plus one and is saved
        // back, so the very first launch has launchCount 1.
        long launchCount = prefs.getLong("set_or_save_count", 0);
        lingamoorthyValue = prefs.getString("lingamoorthy","");

        this.launchCount = launchCount + 1;
        prefs.edit().putLong("set_or_save_count", this.launchCount).apply();

        // Marks "jolla" with encodeValue, so a later return keeps this screen open unless another
        // screen has replaced it with one of the three finish values.
        getSharedPreferences("ilavarasanteas", MODE_PRIVATE).edit().putString("jolla",this.encodeValue).apply();
        setContentView( R.layout.gains );

        Button jws = findViewById(R.id.emissions);
        RatingBar ratingBar = findViewById(R.id.abhibhava);
        ratingBar.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.mckinney)).setText(prefs.getString("prateep",""));
        ((TextView) findViewById(R.id.hearted)).setText(prefs.getString("borrower",""));
        
        showLinks = false;
        reviewMode = false;
        openVilla = false;

        // With no impressions today and no review click stored, the modes rotate. Launch 4 gives 4
        // % 3 = 1, which means review; launch 5 gives links; launch 6 gives villa. Otherwise only
        // links and villa alternate: launch 7 is odd and shows links, and launch 8 opens villa.
        if (Ads.todaysImpressions(this, spectrum) == 0 && clickCount == 0)
        {
            if (this.launchCount % 3 == 1) reviewMode = true;
            if (this.launchCount % 3 == 2) showLinks = true;
            if (this.launchCount % 3 == 0) openVilla = true;
        }
        else
        {
            if (this.launchCount % 2 == 1) showLinks = true; else openVilla = true;
        }

        // Overrides the cycle: when Ads.adsEnabled is false and no review click is stored, only
        // review mode is used and jws is hidden.
        if (!Ads.adsEnabled && clickCount == 0)
        {
            reviewMode = true;
            showLinks = false;
            openVilla = false;
            jws.setVisibility(View.GONE);
        }

        if (reviewMode)
        {
            ratingBar.setVisibility(View.VISIBLE);
            
            // From the fourth launch on, review mode also hides jws, so only pressFeeds, the
            // weights button or system back leave the screen.
            if (this.launchCount > 3) jws.setVisibility(View.GONE);
        }

        TextView cats = findViewById(R.id.sidebar);

        // Only one mode flag is true, so at most one of these texts is set.
        if (showLinks) cats.setText(prefs.getString("quilts",""));
        if (openVilla) cats.setText(prefs.getString("keygen",""));
        if (reviewMode) cats.setText(prefs.getString("alchemy", ""));

        // AdConfig is parsed from the JSON stored under "attendant". Its shells21 to shells23
        // values are passed alongside inmate, helpful and assemblerValue in the same order here,
        // in the jws click and in onResume.
        AdConfig ad = new Gson().fromJson(prefs.getString("attendant", ""), AdConfig.class);
        Ads.loadInterstitial(activity, inmate,ad.shells21, helpful,ad.shells22,assemblerValue,ad.shells23, false);

        Button pressFeeds = (Button) findViewById(R.id.reflective);
        pressFeeds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        jws.setText(prefs.getString("portland", ""));
        jws.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // After a review request finishOnClick is true, so jws simply closes the screen
                // without calling Ads.
                if (finishOnClick)
                    activity.finish();
                else
                {
                    SharedPreferences prefs = getSharedPreferences("ilavarasanteas", MODE_PRIVATE);
                    // The config is parsed again from preferences at click time, not taken from
                    // the copy parsed in onCreate.
                    AdConfig ad = new Gson().fromJson(prefs.getString("attendant", ""), AdConfig.class);
                    boolean updateImageAvailable = Ads.showInterstitial(activity, inmate,ad.shells21, helpful,ad.shells22,assemblerValue,ad.shells23);
                    // A false result from showInterstitial closes the screen, while true keeps it open.
                    if (!updateImageAvailable)
                        activity.finish();
                }
            }
        });

        Button weights = (Button) findViewById(R.id.garden);
        weights.setText(prefs.getString("orgies",""));

        weights.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The three checks are independent ifs, but since only one flag is true, each
                // click performs one action.
                if (showLinks)
                {
                    SharedPreferences prefs = getSharedPreferences("ilavarasanteas", MODE_PRIVATE);
                    // Writes lingamoorthyValue before leaving, so onResume finds a finish value on
                    // return from the link and closes this screen.
                    getSharedPreferences("ilavarasanteas", MODE_PRIVATE).edit().putString("jolla", lingamoorthyValue).apply();
                    String actualPotentialAffiliateWith = prefs.getString("bodies", "");
                    launchLink(actualPotentialAffiliateWith);
                }

                if (openVilla)
                {
                    // villa writes its israelis value to "jolla", so coming back from it also
                    // finishes this screen.
                    activity.startActivity(new Intent(activity, villa.class));
                }

                if (reviewMode)
                {
                    getSharedPreferences("ilavarasanteas", MODE_PRIVATE).edit().putString("jolla", lingamoorthyValue).apply();
                    // Stores clickCount + 1 under "metre". From the next launch on clickCount is
                    // non-zero, which ends both the three-way rotation and the ads-disabled
                    // override.
                    getSharedPreferences("ilavarasanteas", MODE_PRIVATE).edit().putLong("metre", clickCount + 1).apply();
                    String doWhat = getPackageName();
                    // Below Lollipop the in-app review flow is skipped and verde is called
                    // directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        requestReview(doWhat);
                    else
                        verde(activity, doWhat);

                    // After the request the screen collapses to a single jws button labelled BACK,
                    // and finishOnClick makes that button close the activity.
                    jws.setVisibility(View.VISIBLE);
                    jws.setText("BACK");
                    jws.setBackgroundResource(R.drawable.sometimes);
                    ratingBar.setVisibility(View.GONE);
                    cats.setVisibility(View.GONE);
                    weights.setVisibility(View.GONE);
                    finishOnClick = true;
                }
            }
        });
    }

    /**
     * The first call after onCreate returns at once. Later calls follow a return from another
     * screen and act on "jolla".
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        resumeCount++;
        if (resumeCount <= 1) return;
        SharedPreferences prefs = getSharedPreferences("ilavarasanteas", MODE_PRIVATE);
        String lastValue = prefs.getString("jolla", "");
        // "jolla" holds the value written by whichever screen ran last. If it matches one of the
        // three known values, this activity finishes; any other value, such as encodeValue written
        // in onCreate, runs loadInterstitial again.
        boolean updateImageAvailable = !lastValue.equals(israelisValue) && !lastValue.equals(fortuneValue) && !lastValue.equals(lingamoorthyValue);
        if (updateImageAvailable)
        {
            AdConfig ad = new Gson().fromJson(prefs.getString("attendant", ""), AdConfig.class);
            Ads.loadInterstitial(activity, inmate,ad.shells21, helpful,ad.shells22,assemblerValue,ad.shells23, false);
        }
        if (!updateImageAvailable)
            finish();
    }
}
