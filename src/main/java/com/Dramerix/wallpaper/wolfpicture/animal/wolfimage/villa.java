/*
 * Shows a screen of eight entries, each made of texts read from the shared "ilavarasanteas"
 * preferences and an image whose click passes a stored id to vernon. vernon appends that id to the
 * "clippers" prefix and opens it in the app whose package matches "covers", or falls back to the
 * "rocking" prefix. On creation and again on destruction it writes its "israelis" value to
 * "jolla", the value pairs.onResume treats as a signal to finish.
 */
package com.Dramerix.wallpaper.wolfpicture.animal.wolfimage;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class villa extends AppCompatActivity
{
    /**
     * Read once in onCreate, so vernon uses the prefixes and target package as they were when the
     * screen opened.
     */
    String marketPrefix, fallbackPrefix, targetPackage;
    SharedPreferences prefs;
    /**
     * lastValue holds the "israelis" preference; empty is the default for every missing key read
     * below.
     */
    String empty, lastValue;

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The bombers button only finishes, just as exits does.
        setContentView( R.layout.giclee );

        ((Button) findViewById(R.id.bombers)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { finish(); }
        });

        prefs = getSharedPreferences("ilavarasanteas", MODE_PRIVATE);
        empty = "";

        targetPackage = prefs.getString("covers", "");
        marketPrefix = prefs.getString("clippers", empty);
        lastValue = prefs.getString("israelis","");
        fallbackPrefix = prefs.getString("rocking", empty);

        // Writing lastValue as soon as the screen opens means pairs finds it in "jolla" when it
        // resumes, even while this activity is still alive.
        getSharedPreferences("ilavarasanteas", MODE_PRIVATE).edit().putString("jolla",this.lastValue).apply();

        ((TextView) findViewById(R.id.beatles)).setText(prefs.getString("meth", empty));
        ((TextView) findViewById(R.id.conferred)).setText(prefs.getString("pursuing",empty));
        ((TextView) findViewById(R.id.shaped)).setText(prefs.getString("cellular",empty));

        ((ImageView)findViewById(R.id.donate)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Every entry follows the same pattern: its own title key, the shared "cellular"
                // text, and an image whose click reads its id key at click time, here "chase".
                vernon(villa.this, prefs.getString( "chase", empty));
            }
        });

        ((TextView) findViewById(R.id.consume)).setText(prefs.getString("identical", empty));
        ((TextView) findViewById(R.id.alphabet)).setText(prefs.getString("cellular",empty));

        ((ImageView)findViewById(R.id.coursework)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { vernon(villa.this, prefs.getString("britney", empty)); }
        });

        ((TextView) findViewById(R.id.king)).setText(prefs.getString("annually", empty));
        ((TextView) findViewById(R.id.rahul)).setText(prefs.getString("cellular",empty));

        ((ImageView)findViewById(R.id.continent)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { vernon(villa.this, prefs.getString("funded", empty)); }
        });

        ((TextView) findViewById(R.id.rust)).setText(prefs.getString("portals", empty));
        ((TextView) findViewById(R.id.period)).setText(prefs.getString("cellular", empty));

        ((ImageView)findViewById(R.id.jake)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                vernon(villa.this, prefs.getString("nato", empty));
            }
        });

        ((TextView) findViewById(R.id.sprint)).setText(prefs.getString("fulton", empty));
        ((TextView) findViewById(R.id.peter)).setText(prefs.getString("cellular", empty));

        ((ImageView)findViewById(R.id.linkages)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                vernon(villa.this, prefs.getString("fragrances", empty));
            }
        });

        ((TextView) findViewById(R.id.hama)).setText(prefs.getString("whatsoever", empty));
        ((TextView) findViewById(R.id.negligence)).setText(prefs.getString("cellular", empty));

        ((ImageView)findViewById(R.id.sailors)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                vernon(villa.this, prefs.getString("mutations", empty));
            }
        });

        ((TextView) findViewById(R.id.pornstars)).setText(prefs.getString("norwich", empty));
        ((TextView) findViewById(R.id.doesnt)).setText(prefs.getString("cellular", empty));

        ((ImageView)findViewById(R.id.afforded)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                vernon(villa.this, prefs.getString("mazda", empty));
            }
        });

        ((TextView) findViewById(R.id.venkataraman)).setText(prefs.getString("laps", empty));
        ((TextView) findViewById(R.id.kalith)).setText(prefs.getString("cellular", empty));

        ((ImageView)findViewById(R.id.early)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                vernon(villa.this, prefs.getString("listen", empty));
            }
        });

        // The background is forced to black in code, whatever the layout sets.
        RelativeLayout mainLL = (RelativeLayout) findViewById(R.id.mainLL);
        mainLL.setBackgroundColor(Color.BLACK);
    }

    /**
     * Takes a View so it fits a click-callback signature; it only finishes.
     */
    public void exits(View v)
    {
        finish();
    }

    /**
     * Same lookup as pairs.verde, but with the prefixes and target package taken from the fields.
     * With doWhat "x" it queries handlers for marketPrefix + "x" and starts the one from
     * targetPackage, or else starts fallbackPrefix + "x".
     */
    public void vernon(Context act, String doWhat)
    {
        boolean opened = false;

        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketPrefix + doWhat));
        PackageManager manager = act.getPackageManager();
        List<ResolveInfo> list = manager.queryIntentActivities(marketIntent, 0);

        // Only the first handler from targetPackage is used; if the list is empty or holds none,
        // opened stays false.
        for (ResolveInfo resolveInfo : list)
        {
            String str = resolveInfo.activityInfo.applicationInfo.packageName;
            if (str.equals(targetPackage))
            {
                opened = true;
                ActivityInfo actInfo = resolveInfo.activityInfo;
                ComponentName name = new ComponentName(actInfo.applicationInfo.packageName,
                        actInfo.name);
                // NEW_TASK lets startActivity work from any Context; CLEAR_TOP removes activities
                // above the target if it is already running in that task.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                marketIntent.setComponent(name);
                act.startActivity(marketIntent);
                break;
            }
        }
        if (!opened)
        {
            // The fallback leaves the choice of handler to the system.
            Intent neverGiveUp = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackPrefix + doWhat));
            act.startActivity(neverGiveUp);
        }
    }

    @Override
    protected void onDestroy()
    {
        // Writes lastValue again so "jolla" holds it after this screen closes, even if something
        // else wrote there while it was open.
        SharedPreferences prefs = getSharedPreferences("ilavarasanteas", MODE_PRIVATE);
        String lastValue = this.lastValue;
        prefs.edit().putString("jolla", lastValue).apply();
        super.onDestroy();
    }
}
