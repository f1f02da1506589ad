/*
 * Lets the user place two editable, draggable texts over a background picture, then save or share
 * the combined image, with ads shown along the way. onCreate wires everything up: it loads a
 * banner and an interstitial, takes the background from the launching intent, and connects the
 * toolbar buttons to a color dialog, a font-size dialog, save and share. Save and share first pass
 * a storage-permission check, and the answer comes back through onRequestPermissionsResult under
 * codes 44 and 33. The two touch listeners move the texts inside container through the shared
 * xAxis and yAxis fields.
 */
package com.lorrilio.ramadannameahla;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.SaturationBar;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

/**
 * Registered as the picker's color listener, so onColorChanged recolors the first text while the
 * user moves the picker or its bars.
 */
public class MainActivity extends AppCompatActivity implements ColorPicker.OnColorChangedListener {
    /**
     * Current font color. It is static, so it belongs to the class rather than to one activity
     * instance. It starts white, but onCreate replaces it with the picker's initial color.
     */
    private static int colorint = Color.WHITE;
    /**
     * Both drag listeners read and write these; each drag starts them from the dragged text's own
     * position.
     */
    float xAxis = 1;
    float yAxis = 1;
    /**
     * Font size in SP passed to setTextSize. It is read from the preference key "progress" with a
     * default of 30, and the seek bar writes it back.
     */
    int progress = 30;
    private EditText moveableText;
    private EditText moveableText2;
    private RelativeLayout container;
    private ColorPicker picker;
    /**
     * Built once in onCreate and reused on every press of the color button, so the picker keeps
     * its last color between openings.
     */
    private Dialog colorDialog;
    private SharedPreferences sharedpreferences;
    /**
     * Full-screen ad loaded once in onCreate. displayInterstitial shows it only after it has
     * finished loading.
     */
    private InterstitialAd interstitial;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // إنشاء العنصر إعلاني
        interstitial = new InterstitialAd(this);
        // The ad unit id comes from a string resource. Loading is asynchronous, so calls to
        // displayInterstitial before it finishes do nothing.
        interstitial.setAdUnitId(getString(R.string.full_Ads));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        LoadAds();

        moveableText = findViewById(R.id.moveableText);
        moveableText2 = findViewById(R.id.moveableText2);

        // White hints and a semi-transparent black backing mark the texts as editable. Save and
        // share clear this backing before capturing, and share restores it afterwards.
        moveableText.setHintTextColor(Color.parseColor("#ffffff"));
        moveableText2.setHintTextColor(Color.parseColor("#ffffff"));
        moveableText.setBackgroundColor(Color.parseColor("#75000000"));
        moveableText2.setBackgroundColor(Color.parseColor("#75000000"));

        // With long clicks turned off, holding a finger on a text to drag it fires no long-click
        // action.
        moveableText.setLongClickable(false);

        moveableText2.setLongClickable(false);

        moveableText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the first text shows its cursor again after share or save has hidden it.
                moveableText.setCursorVisible(true);

            }
        });

        colorDialog = new Dialog(this);
        colorDialog.setTitle("اختيار لون الخط :");
        colorDialog.setContentView(R.layout.color_chooser);
        // The picker lives in the dialog's layout, so it can only be found through colorDialog
        // after setContentView.
        picker = colorDialog.findViewById(R.id.picker);
        // The first text starts in the picker's initial color. The second keeps its layout color,
        // because only moveableText follows the picker.
        colorint = picker.getColor();
        moveableText.setTextColor(colorint);

        Toolbar toolbar = findViewById(R.id.toolbar);
        ImageButton btnSave = findViewById(R.id.btn_save);
        ImageButton btnShare = toolbar.findViewById(R.id.btn_share);
        ImageButton btnColor = toolbar.findViewById(R.id.btn_color);
        ImageButton btnFonts = toolbar.findViewById(R.id.btn_fontsize);
        TextView title = toolbar.findViewById(R.id.Title);

        title.setVisibility(View.GONE);

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

                // From Android 6.0 (M) on, storage access is a runtime permission. Below that it
                // is granted at install, so sharing goes ahead at once. Request code 33 sends the
                // answer back to the share branch of onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(MainActivity.this, perms, 33);

                    } else {
                        shareImage();
                    }
                } else {
                    shareImage();
                }
            }
        });

        container = findViewById(R.id.container);
        sharedpreferences = getSharedPreferences("RmdnApp", Context.MODE_PRIVATE);
        // The stored size is applied at start, so the first text keeps its size across launches.
        progress = sharedpreferences.getInt("progress", 30);
        moveableText.setTextSize(progress);
        btnColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bars are attached to the picker on each press, so their changes feed the
                // same picker and, through onColorChanged, the text while the dialog is open.
                final SVBar svBar = colorDialog.findViewById(R.id.svbar);
                final OpacityBar opacityBar = colorDialog.findViewById(R.id.opacitybar);
                final SaturationBar saturationBar = colorDialog.findViewById(R.id.saturationbar);
                colorint = picker.getColor();
                // The old-center color is set to the current color but then hidden, so the picker
                // shows a single swatch.
                picker.setOldCenterColor(picker.getColor());
                picker.setOnColorChangedListener(MainActivity.this);

                picker.setShowOldCenterColor(false);
                picker.addOpacityBar(opacityBar);
                picker.addSaturationBar(saturationBar);
                picker.addSVBar(svBar);
                colorDialog.show();

                // Both buttons only dismiss the dialog. Colors already applied through
                // onColorChanged stay after Cancel too. Accept also offers the interstitial.
                colorDialog.findViewById(R.id.txtDecline).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        colorDialog.dismiss();
                    }
                });

                colorDialog.findViewById(R.id.txtAccept).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        colorDialog.dismiss();
                        displayInterstitial();
                    }
                });

            }
        });

        btnFonts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new size dialog is built on every press, unlike the color dialog, which is
                // reused.
                final Dialog brushDialog = new Dialog(MainActivity.this);
                brushDialog.setTitle("اختيار حجم الخط :");
                brushDialog.setContentView(R.layout.brush_chooser);
                brushDialog.show();

                SeekBar seekBar = brushDialog.findViewById(R.id.seekBrushSize);
                // The seek bar opens at the stored size, falling back to 30 when none is stored.
                seekBar.setProgress(sharedpreferences.getInt("progress", 30));
                moveableText.setTextSize(progress);
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        // The value is only remembered while the thumb moves. The text size and
                        // the stored value change when the user lifts the thumb.
                        progress = i;
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // commit writes synchronously, so the next size dialog reads the new
                        // value. Example: releasing the thumb at 45 makes the text 45sp and stores
                        // 45. Cancel keeps that size, because it was already applied here.
                        moveableText.setTextSize(progress);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putInt("progress", progress);
                        editor.commit();
                    }

                });

                brushDialog.findViewById(R.id.txtDecline).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        brushDialog.dismiss();
                    }
                });
                brushDialog.findViewById(R.id.txtAccept).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        brushDialog.dismiss();
                        displayInterstitial();
                    }
                });

            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial is offered before the permission check, so it can appear
                // whatever the check decides.
                displayInterstitial();
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        // Request code 44 sends the answer back to the save branch of
                        // onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(MainActivity.this, perms, 44);

                    } else {
                        saveImage();
                    }
                } else {
                    saveImage();
                }

            }
        });

        setSupportActionBar(toolbar);

        Bundle extras = getIntent().getExtras();
        // The launching intent may carry a drawable resource id under "image" for the background.
        // If extras exist but lack that key, getInt returns 0, which clears the background.
        if (extras != null) {
            int image = extras.getInt("image");
            container.setBackgroundResource(image);
        }


        // Each text has its own listener class. Both write the shared xAxis and yAxis, which works
        // because every drag reloads them on ACTION_DOWN.
        moveableText.setOnTouchListener(new TouchListener());
        moveableText2.setOnTouchListener(new TouchListener2());
    }

    /**
     * Captures main_layout with both texts in their plain look, stores the image in the media
     * store and opens a chooser that sends it along with a text pointing to the app's store page.
     * The editing look is restored right after the capture and before the URI is made, so the
     * screen becomes editable again even when storing fails.
     */
    public void shareImage() {

        displayInterstitial();

        // setFocusable(false) also turns off focus in touch mode, which is why the touch-mode
        // setting is the one turned back on after the capture.
        moveableText.setFocusable(false);
        moveableText2.setFocusable(false);

        moveableText.setBackgroundColor(Color.TRANSPARENT);
        moveableText2.setBackgroundColor(Color.TRANSPARENT);

        moveableText.setCursorVisible(false);
        moveableText2.setCursorVisible(false);

        RelativeLayout main_layout = findViewById(R.id.main_layout);

        // The drawing cache exists only while enabled, so the bitmap is built from it before the
        // cache is turned off again.
        main_layout.setDrawingCacheEnabled(true);

        Bitmap bitmap = Bitmap.createBitmap(main_layout.getDrawingCache());
        main_layout.setDrawingCacheEnabled(false);

        // Once captured, the texts get their editing look back and can be edited again.
        moveableText.setFocusableInTouchMode(true);
        moveableText2.setFocusableInTouchMode(true);
        moveableText.setBackgroundColor(Color.parseColor("#75000000"));
        moveableText2.setBackgroundColor(Color.parseColor("#75000000"));
        moveableText.setCursorVisible(true);
        moveableText2.setCursorVisible(true);

        Uri imageUri = getImageUri(bitmap);
        if (imageUri == null) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.saveerror), Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e("hzm", imageUri.toString());
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("image/*");
        String shareBody = getResources().getString(R.string.app_name);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "يمكنك تحميل تطبيق " + getResources().getString(R.string.app_name) + "\t من الرابط https://play.google.com/store/apps/details?id=" + getPackageName());
        // The read-URI grant lets the app chosen in the chooser open the media-store entry.
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(sharingIntent, "مشاركة من خلال"));
    }

    /**
     * Returns null when the media store rejects the image, which shareImage turns into the
     * save-error toast.
     */
    private Uri getImageUri(Bitmap bitmap) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Inserts the bitmap into the media store and returns the new entry's URI, or null when the
        // insert fails.
        String path = MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), bitmap, "Title", null);
        if (path == null) {
            return null;
        }
        Log.e("hzmjpg", path);
        return Uri.parse(path);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each item starts a view or chooser intent. Every branch still returns the superclass
        // result.
        int id = item.getItemId();

        if (id == R.id.action_rate) {
            RatingApp();
        } else if (id == R.id.action_more) {

            // The URL from the more_url resource opens in whatever handles ACTION_VIEW, and the
            // interstitial is offered right after.
            Uri uri = Uri.parse(getString(R.string.more_url));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            displayInterstitial();
        } else if (id == R.id.action_share) {
            displayInterstitial();
            final String appPackageName = getPackageName();
            String strShareMessage = "يمكنك تحميل تطبيق " + getResources().getString(R.string.app_name) + "\t من الرابط https://play.google.com/store/apps/details?id=" + appPackageName;
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, strShareMessage);
            startActivity(Intent.createChooser(sharingIntent, "مشاركة مع"));

        } else if (id == R.id.action_facebook) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(getString(R.string.facebook_url)));
            startActivity(browserIntent);
        }
        return super.onOptionsItemSelected(item);
    }

    public void RatingApp() {
        // Tries the store app's market scheme first. When no app can handle it, startActivity
        // throws ActivityNotFoundException and the web page for the same package opens instead.
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Does nothing until the ad has loaded, so callers need no check of their own.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public void onColorChanged(int color) {
        colorint = color;
        moveableText.setTextColor(colorint);
    }

    /**
     * Asks for confirmation before saving. Yes captures container into the media store under a
     * random UUID title, and No restores the texts' backing. Callers check the storage permission
     * before calling this.
     */
    public void saveImage() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getResources().getString(R.string.savedtitle));
        alertDialogBuilder.setMessage(getResources().getString(R.string.savedaialog));

        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Transparent backgrounds and hidden cursors keep the editing look out of
                        // the saved image. Save captures container while share captures main_layout.
                        moveableText.setBackgroundColor(Color.parseColor("#00000000"));
                        moveableText2.setBackgroundColor(Color.parseColor("#00000000"));

                        moveableText.setCursorVisible(false);
                        moveableText2.setCursorVisible(false);

                        // Enabling the cache renders container. Destroying the cache afterwards
                        // frees that bitmap once the media store has taken it.
                        container.setDrawingCacheEnabled(true);
                        String imgSaved = MediaStore.Images.Media.insertImage(
                                getContentResolver(), container.getDrawingCache(),
                                UUID.randomUUID().toString() + ".png", "drawing");
                        // insertImage returns the new entry's URI string, or null on failure, and
                        // that picks the toast.
                        if (imgSaved != null) {
                            Toast.makeText(getApplicationContext(),
                                    getResources().getString(R.string.savesuccess), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    getResources().getString(R.string.saveerror), Toast.LENGTH_SHORT).show();
                        }
                        container.destroyDrawingCache();
                    }
                });

        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Cancel also puts the semi-transparent backing back on both texts.
                dialog.cancel();

                moveableText.setBackgroundColor(Color.parseColor("#75000000"));
                moveableText2.setBackgroundColor(Color.parseColor("#75000000"));
            }
        });

        AlertDialog alert = alertDialogBuilder.create();
        alert.show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // Sorts permission answers by request code: 44 came from save and 33 from share.
        switch (requestCode) {

            case 44: {
                // An empty results array means the request was interrupted, and it is handled like
                // a denial.
                if ((results.length > 0) && (results[0] == PackageManager.PERMISSION_GRANTED)) {
                    // The permission is checked again with the system before saving. If it is not
                    // granted, nothing happens.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    saveImage();
                    break;

                } else {

                    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // On denial the request is repeated with the same code, so the flow comes back
                    // here; not once the system stops offering the prompt ("don't ask again", or a
                    // version that never grants it).
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(this, perms, 44);
                    }

                    return;
                }
            }
            case 33: {
                // the first request asks for one permission, the retry for two
                if ((results.length > 0) && (results[0] == PackageManager.PERMISSION_GRANTED) && (results.length < 2 || results[1] == PackageManager.PERMISSION_GRANTED)) {

                    try {
                        // Any exception thrown while sharing shows its message in a toast instead
                        // of escaping the handler.
                        shareImage();


                    } catch (Exception e) {

                        Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } else {

                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // Asked again only while the system still offers the prompt, as for saving.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(this, perms, 33);
                    }

                    return;
                }
            }


        }


    }




    /**
     * Drags moveableText. ACTION_DOWN records where the finger sits inside the view and where the
     * view is. Each ACTION_MOVE shifts the view by the finger's offset from that spot, and
     * ACTION_UP ends the drag.
     */
    private final class TouchListener implements View.OnTouchListener {

        private int status;
        private static final int START_DRAGGING = 0;
        private static final int STOP_DRAGGING = 1;
        int flag = 0;
        /**
         * Finger position at ACTION_DOWN, in the view's own coordinates. Because the view follows
         * the finger, later events report the finger near this same spot.
         */
        float lastXAxis = 0, lastYAxis = 0;

        @Override
        public boolean onTouch(View v, MotionEvent me) {


            Log.e("me.getAction()", "" + me.getAction());
            if (me.getAction() == MotionEvent.ACTION_DOWN) {
                status = START_DRAGGING;

                lastXAxis = me.getX();
                lastYAxis = me.getY();
                // The drag starts from this view's own position, since the other listener may have
                // left different values in the shared fields.
                xAxis = v.getX();
                yAxis = v.getY();

            } else if (me.getAction() == MotionEvent.ACTION_UP) {

                status = STOP_DRAGGING;
                flag = 0;


            } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
                if (status == START_DRAGGING) {

                    flag = 1;

                    float x = me.getX();
                    float y = me.getY();

                    // Example: the finger goes down at x 50 inside a view at x 100. It moves 10
                    // right, so getX gives 60, dx is 10 and the view goes to 110. Another 10 right
                    // gives getX 60 again, measured from the moved view, so the view goes to 120.
                    float dx = x - lastXAxis;
                    float dy = y - lastYAxis;

                    xAxis += dx;
                    yAxis += dy;

                    Log.e("me.getY()", container.getHeight() + "");
                    Log.e("me.getY()1", yAxis + "");

                    // Lower bounds are clamped before upper ones, so the upper limit wins. If the
                    // text is wider or taller than container it ends at a negative offset. Layout
                    // 1080 wide, text 300 wide: x stays within 0..780.
                    if (yAxis < 0) {
                        yAxis = 0;
                    }
                    if (yAxis > container.getHeight() - moveableText.getHeight()) {
                        yAxis = container.getHeight() - moveableText.getHeight();
                    }
                    if (xAxis < 0) {
                        xAxis = 0;
                    }
                    if (xAxis > container.getWidth() - moveableText.getWidth()) {
                        xAxis = container.getWidth() - moveableText.getWidth();
                    }

                    // setX and setY move the view away from its layout position. The values are
                    // cut to whole pixels first.
                    v.setX((int) xAxis);
                    v.setY((int) yAxis);
                    v.invalidate();
                }
            }


            // Returning false lets the EditText handle the touch too, so a tap can still give it
            // focus and a cursor.
            return false;
        }
    }

    /**
     * Same drag logic as TouchListener, but for moveableText2.
     */
    private final class TouchListener2 implements View.OnTouchListener {

        private int status;
        private static final int START_DRAGGING = 0;
        private static final int STOP_DRAGGING = 1;
        int flag = 0;
        float lastXAxis = 0, lastYAxis = 0;

        @Override
        public boolean onTouch(View v, MotionEvent me) {


            Log.e("me.getAction()", "" + me.getAction());
            if (me.getAction() == MotionEvent.ACTION_DOWN) {
                status = START_DRAGGING;

                lastXAxis = me.getX();
                lastYAxis = me.getY();
                xAxis = v.getX();
                yAxis = v.getY();

            } else if (me.getAction() == MotionEvent.ACTION_UP) {

                status = STOP_DRAGGING;
                flag = 0;


            } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
                if (status == START_DRAGGING) {

                    flag = 1;

                    float x = me.getX();
                    float y = me.getY();

                    float dx = x - lastXAxis;
                    float dy = y - lastYAxis;

                    xAxis += dx;
                    yAxis += dy;

                    Log.e("me.getY()", container.getHeight() + "");
                    Log.e("me.getY()1", yAxis + "");

                    if (yAxis < 0) {
                        yAxis = 0;
                    }
                    // The limits use moveableText2's size, matching the view this listener is
                    // attached to.
                    if (yAxis > container.getHeight() - moveableText2.getHeight()) {
                        yAxis = container.getHeight() - moveableText2.getHeight();
                    }
                    if (xAxis < 0) {
                        xAxis = 0;
                    }
                    if (xAxis > container.getWidth() - moveableText2.getWidth()) {
                        xAxis = container.getWidth() - moveableText2.getWidth();
                    }

                    v.setX((int) xAxis);
                    v.setY((int) yAxis);
                    v.invalidate();
                }
            }


            return false;
        }
    }

    /**
     * Loads the banner. Its panel becomes visible when an ad arrives and is removed from the
     * layout when loading fails, so no empty space is left for a missing ad.
     */
    private void LoadAds(){
        LinearLayout adsPanel = findViewById(R.id.adsPanel);
        AdView mAdViewLow = findViewById(R.id.adView);
        AdRequest adRequestLow = new AdRequest.Builder().build();
        mAdViewLow.loadAd(adRequestLow);
        mAdViewLow.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                adsPanel.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                adsPanel.setVisibility(View.GONE);

            }
        });
    }
}
