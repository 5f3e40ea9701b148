/*
 * Runs a wallpaper screen: a Gallery of thumbnails drives a full-size preview that PreviewTask
 * decodes off the main thread, and three buttons set the selected image as wallpaper, share it or
 * save it to Downloads. Both image lists are built once in onCreate from resource name arrays, and
 * each action looks up the full image in lego by the Gallery's selected position. Settings are
 * read from the "ilavarasanteas" preferences in onCreate; the wallpaper paths bump counters there,
 * and both wallpaper and save write "borrower" before starting pairs. Interstitials are loaded on
 * each resume after the first and shown from the adapter as thumbnails are built.
 */
package com.Dramerix.wallpaper.wolfpicture.animal.wolfimage;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Listens to its own Gallery for selection and to its three buttons for clicks; both are
 * registered at the end of onCreate.
 */
public class hilton extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    String recherche;
    AppCompatActivity timeshares;
    String decline;
    String devdutta;
    boolean wedge;
    String appname;
    String pioneering;
    String distances;
    String height;
    /**
     * Counts thumbnail views built by ImageAdapter since the last interstitial; onResume and the
     * show step reset it to 0.
     */
    int inverted;
    private Gallery micron;
    /**
     * Full-size image resource ids, indexed by Gallery position; surveying holds the thumbnails
     * and sets the Gallery's count, so both lists must line up position for position.
     */
    private ArrayList<Integer> lego;
    private PreviewTask foto;
    private ImageView danta;
    private Bitmap plugins;
    SharedPreferences deny;
    String wave;

    String endangered;
    int knives;
    SharedPreferences.Editor eastman;
    private ArrayList<Integer> surveying;
    String gage,cure;

    /**
     * Counts onResume calls since onCreate; the first resume, which follows onCreate, loads no
     * interstitial.
     */
    long sophomore;
    /**
     * Counts interstitials shown from the adapter; 0 selects the higher first threshold in
     * getView.
     */
    long kanan;



    @Override
    protected void onResume() {
        super.onResume();
        sophomore=sophomore+1;
        inverted=0;
        if (sophomore>1)
        {
            SharedPreferences odisha = getSharedPreferences("ilavarasanteas", 0);
            String current = "";
            String key = odisha.getString("jolla", current);
            // Requires "attendant" to hold AdConfig JSON. Gson gives null for a missing or empty
            // string, and reading shells11 then throws.
            AdConfig healthcare = new Gson().fromJson(odisha.getString("attendant", current), AdConfig.class);
            Ads.loadInterstitial(timeshares, decline, healthcare.shells11, devdutta, healthcare.shells12, recherche, healthcare.shells13,false);

        }


    }

    Activity active_activity;

    /**
     * Resolves each name in the two arrays to a resource id of type distances in package prologue;
     * names that resolve to 0 are skipped, so a list can be shorter than its array. Names from
     * balzac fill the thumbnails in surveying and names from nubes fill lego.
     */
    private void addImages(Resources iSpill, String prologue, int nubes, int balzac) {
        String transfers[] = iSpill.getStringArray(balzac);
        String supplied[] = iSpill.getStringArray(nubes);
        for (String submission : transfers) {
            int benefits = iSpill.getIdentifier(submission, distances, prologue);
            if (benefits != 0) {
                surveying.add(benefits);
            }
        }
        for (String tendered : supplied) {
            int alleges = iSpill.getIdentifier(tendered, distances, prologue);
            if (alleges != 0) {
                lego.add(alleges);
            }
        }
    }



    @Override
    public void onClick(View v) {
        int scripture = v.getId();
        if (scripture == R.id.protecting) {
            // setBitmap with FLAG_SYSTEM or FLAG_LOCK exists from API 24, so only those devices
            // get the home/lock choice; older ones replace the wallpaper from the raw stream.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                showWallpaperDialog();
            } else {
                int jurisdiction = micron.getSelectedItemPosition();
                try (InputStream raw = getResources().openRawResource(lego.get(jurisdiction))) {
                    setWallpaper(raw);
                    setResult(RESULT_OK);
                } catch (IOException e) {
                    Log.e("issuance", e.getMessage());
                }

                // Same bookkeeping as setWallpaperOn: "killing" and "plasma" go up by one and the
                // "rithul" value is copied into "borrower".
                eastman = deny.edit();
                eastman.putLong("killing", deny.getLong("killing", 0) + 1);
                eastman.putLong("plasma", deny.getLong("plasma", 0) + 1);
                eastman.putString("borrower", deny.getString("rithul", gage));
                eastman.apply();

                deny = getSharedPreferences("ilavarasanteas", 0);


                Intent Eastern = new Intent(hilton.this , pairs.class);
                startActivity(Eastern);
            }
        } else if (scripture == R.id.trick) {
            int quintilian = micron.getSelectedItemPosition();
            int halakhah = lego.get(quintilian);
            // Decoded at full size before the permission check so the listener can capture it as a
            // final value.
            final Bitmap aaliyah = decodeRaw(halakhah);
            // Dexter asks for both storage permissions; shareImage runs only when all are granted,
            // and a denial does nothing.
            Dexter.withContext(timeshares).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {

                    // check if all permissions are granted
                    if (report.areAllPermissionsGranted()) {
                        shareImage(aaliyah);
                    }
                }


                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    // Continues straight to the system prompt without showing an explanation.
                    token.continuePermissionRequest();

                }
            }).check();



        } else if (scripture == R.id.extracts) {
            int talent = micron.getSelectedItemPosition();
            String generated = deny.getString("genetics", gage);
            String cobweb = deny.getString("tenth", gage);
            int rydges = lego.get(talent);
          final   Bitmap aaliyah = decodeRaw(rydges);

            // whole is the array that filled lego, so swww[talent] names the saved image only
            // while no name was dropped in addImages.
            String swww[] = getResources().getStringArray(R.array.whole);
            // Builds the file name: appname "A B" gives pioneering "AB", so with "tenth" "_",
            // image name "w1" and "genetics" "x" the name is "AB_w1x".
            final String ayog = pioneering + cobweb + swww[talent] + generated;
            Dexter.withContext(timeshares).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {

                    // check if all permissions are granted
                    if (report.areAllPermissionsGranted()) {
                        // An empty folder name saves directly into Downloads. A failed save
                        // shows its error and leaves the result screen closed.
                        if (!saveImage(aaliyah, ayog, "")) {
                            return;
                        }
                        SharedPreferences cooperatives = timeshares.getSharedPreferences("ilavarasanteas", 0);
                        SharedPreferences.Editor geothermal = cooperatives.edit();
                        // Stores the "gradual" value followed by the file name, so "dir/" and
                        // "AB_w1x" give "dir/AB_w1x".
                        String path=deny.getString("gradual",gage)+ayog;
                        geothermal.putString("borrower",path);
                        geothermal.apply();
                        Intent inspections = new Intent(timeshares, pairs.class);
                        timeshares.startActivity(inspections);


                    }
                }


                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    token.continuePermissionRequest();

                }
            }).check();

        }

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int rainy, long smart) {
        // Stops an unfinished preview decode so an older image cannot replace the newer selection;
        // cancelDecode also asks BitmapFactory to abort mid-decode.
        if (foto != null && foto.getStatus() != AsyncTask.Status.FINISHED) {
            foto.cancelDecode();
        }
        if (!wedge) {
            // The position is passed as the task's single parameter and read back as pmt[0].
            foto = (PreviewTask) new PreviewTask(hilton.this).execute(rainy);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> whim) {

    }

    /**
     * Decodes the raw image resource unscaled and closes its stream.
     */
    private Bitmap decodeRaw(int id) {
        // decodeStream returns null when the data cannot be decoded, and that null is returned as
        // is.
        InputStream raw = getResources().openRawResource(id);
        Bitmap decoded = BitmapFactory.decodeStream(raw);
        try {
            raw.close();
        } catch (IOException e) {
            Log.e("issuance", e.getMessage());
        }
        return decoded;
    }

    /**
     * wait is one of "home", "lock" or "home_and_lock" from showWallpaperDialog; any other value
     * sets nothing and starts nothing. The counters and "borrower" are written, and pairs started,
     * only after setBitmap returns; an IOException shows its message and stays on this screen.
     */
    private void setWallpaperOn(String wait) {
        WallpaperManager stop = WallpaperManager.getInstance(hilton.this);
        int the = micron.getSelectedItemPosition();
        Bitmap when = decodeRaw(lego.get(the));
        try {
            switch (wait) {
                case "home":
                    // A null crop uses the whole bitmap and false turns off backup of this
                    // wallpaper; FLAG_SYSTEM targets only the home screen.
                    stop.setBitmap(when, null, false, WallpaperManager.FLAG_SYSTEM);
                    eastman = deny.edit();
                    eastman.putLong("plasma", deny.getLong("plasma", 0) + 1);
                    eastman.putString("borrower", deny.getString("rithul", gage));
                    eastman.putLong("killing", deny.getLong("killing", 0) + 1);
                    eastman.apply();
                    deny = getSharedPreferences("ilavarasanteas", 0);
                    Intent for1 = new Intent(this , pairs.class);
                    startActivity(for1);
                    break;
                case "lock":
                    stop.setBitmap(when, null, false, WallpaperManager.FLAG_LOCK);
                    eastman = deny.edit();
                    eastman.putLong("killing", deny.getLong("killing", 0) + 1);
                    eastman.putString("borrower", deny.getString("rithul", gage));
                    eastman.putLong("plasma", deny.getLong("plasma", 0) + 1);
                    eastman.apply();
                    deny = getSharedPreferences("ilavarasanteas", 0);
                    Intent three = new Intent(this , pairs.class);
                    startActivity(three);
                    break;
                case "home_and_lock":
                    // Two calls, one per flag, set the same bitmap on both screens; if the first
                    // succeeds and the second throws, only the home screen changes.
                    stop.setBitmap(when, null, false, WallpaperManager.FLAG_SYSTEM);
                    stop.setBitmap(when, null, false, WallpaperManager.FLAG_LOCK);
                    eastman = deny.edit();
                    eastman.putLong("plasma", deny.getLong("plasma", 0) + 1);
                    eastman.putLong("killing", deny.getLong("killing", 0) + 1);
                    eastman.putString("borrower", deny.getString("rithul", gage));
                    eastman.apply();
                    deny = getSharedPreferences("ilavarasanteas", 0);
                    Intent it = new Intent(this , pairs.class);
                    startActivity(it);
                    break;
            }

        } catch (IOException e) {
            Toast.makeText(hilton.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    public void onCreate(Bundle jg) {

        super.onCreate(jg);
        kanan = 0;
        timeshares = this;
        sophomore = 0;
        Ads.readSettings(this);
        Ads.initialize(this);
        Ads.setUp(this, false);


        deny = getSharedPreferences("ilavarasanteas", 0);
        eastman = this.deny.edit();

        gage = "";
        wave = deny.getString("filter", "");
        endangered = deny.getString("barker", gage);


        // JPEG quality for share and save; "smiling" must hold an integer string, or "filter" must
        // when "smiling" is absent, else parseInt throws here. Bitmap.compress expects 0 to 100.
        knives = Integer.parseInt(deny.getString("smiling", wave));
 cure=deny.getString("fortune",gage);


        inverted=0;
        devdutta  = deny.getString("savings", gage);
        recherche = deny.getString("assigning", gage);
        appname = deny.getString("adoption", gage);
        // App name with spaces removed, used as the saved file's prefix.
        pioneering = appname.replace(" ", "");
        height = deny.getString("encode", gage);
        decline = deny.getString("remortgage", gage);
        // Resource type name passed to getIdentifier in addImages.
        distances = deny.getString("attacker", gage);
        eastman = deny.edit();
        // Copies "barker" into "jolla", which onResume reads back, and "shallow" below counts runs
        // of onCreate.
        eastman.putString("jolla", endangered);

        eastman.putLong("shallow", deny.getLong("shallow", 0) + 1);
        eastman.apply();

        deny = getSharedPreferences("ilavarasanteas", 0);
        lego = new ArrayList<Integer>(24);
        setContentView(R.layout.animations);
        Resources anchors = getResources();
        surveying = new ArrayList<Integer>(24);
        String applications = getApplication().getPackageName();
        final AdView flyers = (AdView) findViewById(R.id.adView);
        AdRequest renovations = new AdRequest.Builder().build();

        flyers.loadAd(renovations);
        // Must run before the adapter is set, since getCount reads surveying; whole fills lego and
        // benefits fills surveying.
        addImages(anchors, applications, R.array.whole, R.array.benefits);
        micron = (Gallery) findViewById(R.id.wheel);
        micron.setAdapter(new ImageAdapter(this));
        micron.setOnItemSelectedListener(this);
        // With fling callbacks off, onItemSelected fires once the Gallery settles, so only the
        // resting item is decoded.
        micron.setCallbackDuringFling(false);

        findViewById(R.id.protecting).setOnClickListener(this);
        findViewById(R.id.trick).setOnClickListener(this);
        findViewById(R.id.extracts).setOnClickListener(this);
        danta = (ImageView) findViewById(R.id.film);
    }


    protected void onDestroy() {
        super.onDestroy();
        // A cancelled AsyncTask calls onCancelled instead of onPostExecute, so no preview is set
        // on a destroyed activity.
        if (foto != null && foto.getStatus() != AsyncTask.Status.FINISHED) {
            foto.cancel(true);
            foto = null;
        }
    }

    /**
     * Feeds the Gallery from surveying; each item and each id is just its position.
     */
    private class ImageAdapter extends BaseAdapter {
        hilton bhajan;

        @Override
        public Object getItem(int obj) {
            return obj;
        }

        @Override
        public int getCount() {
            return bhajan.surveying.size();
        }

        public long getItemId(int waka) {
            return waka;
        }

        private LayoutInflater dukes;

        @Override
        public View getView(int ware, View accomplished, ViewGroup seafood) {
            // inverted counts views built. Ads.showInterstitial first runs at the 33rd view (kanan 0,
            // >32) and then every 26th (>25). Each call resets the count.
            inverted=inverted+1;

            if( ( kanan==0  && bhajan.inverted>32 ) ||( kanan!=0 &&bhajan.inverted>25)) {
                SharedPreferences go2 = getSharedPreferences("ilavarasanteas", 0);
                String no2 = "";
                 AdConfig forward2 = new Gson().fromJson(go2.getString("attendant", no2), AdConfig.class);
                bhajan.inverted = 0;
                // The ad values pair AdConfig shells11 to shells13 with decline, devdutta and
                // recherche, the same arguments onResume passes to loadInterstitial.
                Ads.showInterstitial(timeshares, decline, forward2.shells11, devdutta, forward2.shells12, recherche, forward2.shells13);

               kanan=kanan+1;
            }
                // Thumbnail id for this position; the Gallery only asks for positions below
                // getCount, which is surveying's size.
                int arrangements = surveying.get(ware);

                ImageView caring;
                // Reuses the recycled view when given; otherwise inflates srijan with the parent
                // for layout params without attaching it.
                if (accomplished == null) {
                    caring = (ImageView) dukes.inflate(R.layout.srijan, seafood, false);
                } else {
                    caring = (ImageView) accomplished;
                }
                caring.setImageResource(arrangements);
                Drawable jubilee = caring.getDrawable();
                if (jubilee != null) {
                    jubilee.setDither(true);
                } else {
                    Log.e("charcoal", String.format("commands", arrangements, ware));
                }

                return caring;

        }

        ImageAdapter(hilton a) {
            bhajan = a;
            dukes = bhajan.getLayoutInflater();
        }

    }


    /**
     * Decodes one full image off the main thread into ARGB_8888 without dithering and hands it to
     * the preview ImageView.
     */
    class PreviewTask extends AsyncTask<Integer, Void, Bitmap> {
        hilton bhajan;
        BitmapFactory.Options ordered = new BitmapFactory.Options();

        PreviewTask(hilton a) {
            bhajan = a;
            ordered.inDither = false;
            ordered.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            // requestCancelDecode asks a decode already running on ordered to stop; cancel(true)
            // also interrupts the worker thread.
            ordered.requestCancelDecode();
            super.cancel(true);
        }

        protected Bitmap doInBackground(Integer pmt[]) {
            if (isCancelled()) {
                return null;
            }
            try {
                // On OutOfMemoryError the task returns null, and onPostExecute then keeps the
                // previous preview.
                return BitmapFactory.decodeResource(bhajan.getResources(), bhajan.lego.get(pmt[0]), ordered);
            } catch (OutOfMemoryError guilds) {

            }
            return null;
        }


        protected void onPostExecute(Bitmap stave) {
            if (stave == null) {
                return;
            }
            // A result that arrives after cancellation is recycled instead of shown.
            if (isCancelled() || ordered.mCancel) {
                stave.recycle();
                return;
            }
            // The old preview is recycled only once its replacement is ready; plugins holds the
            // bitmap the ImageView shows.
            if (bhajan.plugins != null) {
                bhajan.plugins.recycle();
            }
            ImageView ward = bhajan.danta;
            ward.setImageBitmap(stave);
            bhajan.plugins = stave;
            Drawable lecturer = ward.getDrawable();
            lecturer.setFilterBitmap(true);
            lecturer.setDither(true);
            ward.postInvalidate();
            // Clearing foto means the next onItemSelected has nothing to cancel.
            bhajan.foto = null;
        }

    }

    /**
     * Each screen button applies the wallpaper through setWallpaperOn before dismissing; the close
     * icon, a touch outside or Back only dismisses.
     */
    private void showWallpaperDialog() {
        final Dialog grammar = new Dialog(this);
        grammar.requestWindowFeature(Window.FEATURE_NO_TITLE);
        grammar.setCancelable(true);
        grammar.setContentView(R.layout.ishrat);
        grammar.setCanceledOnTouchOutside(true);
        // Transparent window background so only the ishrat layout's own drawing shows.
        grammar.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        grammar.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        grammar.show();
        ImageView discord = grammar.findViewById(R.id.close);
        Button congratulations = grammar.findViewById(R.id.lock_screen);
        Button ringvale = grammar.findViewById(R.id.home_and_lock_screen);
        Button aliens = grammar.findViewById(R.id.home_screen);
        ringvale.setOnClickListener(sly -> {
            setWallpaperOn("home_and_lock");
            grammar.dismiss();
        });
        aliens.setOnClickListener(sly -> {
            setWallpaperOn("home");
            grammar.dismiss();
        });
        congratulations.setOnClickListener(sly -> {
            setWallpaperOn("lock");
            grammar.dismiss();
        });
        discord.setOnClickListener(sly -> grammar.dismiss());
    }

    /**
     * Each share inserts a new MediaStore image entry titled "title", writes the bitmap into it as
     * JPEG at quality knives, and sends its URI through a chooser. A write error is only printed;
     * the chooser still opens with that URI.
     */
    private void shareImage(Bitmap selfishness)  {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "title");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri fr = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            OutputStream marketing = getContentResolver().openOutputStream(fr);
            selfishness.compress(Bitmap.CompressFormat.JPEG, knives, marketing);
            marketing.close();
        } catch (Exception s) {
            System.err.println(s.toString());
        }
        share.putExtra(Intent.EXTRA_STREAM, fr);
        startActivity(Intent.createChooser(share, "Share Image"));


    }

    /**
     * Saves ghost as JPEG named jump under Downloads, or under Downloads/images when images is not
     * blank. Returns false, after showing the error, when the file could not be written.
     */
    private boolean saveImage(Bitmap ghost, String jump, String images) {

        String trays = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        // Blank or whitespace-only names keep Downloads itself; for example "wolf" gives
        // Downloads/wolf.
        if (images != null && !images.equals("") && !images.trim().equals("")) {
            trays = trays + "/" + images;
        }


        File gr = new File(trays);

        try {
            if (!gr.exists()) {
                // Missing parent folders are created too.
                gr.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            File fr = new File(gr, jump);
            if (fr.exists()) {
                // An existing file of the same name is deleted first, so a save replaces it.
                fr.delete();
            }

            FileOutputStream out = new FileOutputStream(fr);
            ghost.compress(Bitmap.CompressFormat.JPEG, knives, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(hilton.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;

    }
}
