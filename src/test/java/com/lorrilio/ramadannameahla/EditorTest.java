package com.lorrilio.ramadannameahla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;

import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The editor that a picture opens: the names, their colour and size, saving, sharing, the menu. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.lorrilio.ramadannameahla";

    private Application app;
    private MainActivity editor;
    private EditText name;
    private EditText name2;
    private PermissionsRequest answered;

    @Before
    public void open() {
        app = RuntimeEnvironment.getApplication();
        editor = start();
    }

    private MainActivity start() {
        Intent intent = new Intent(app, MainActivity.class).putExtra("image", R.drawable.rmdn1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        name = activity.findViewById(R.id.moveableText);
        name2 = activity.findViewById(R.id.moveableText2);
        return activity;
    }

    private void drag(View field, float fromX, float fromY, float toX, float toY) {
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertAt(View field, float x, float y) {
        assertEquals(x, field.getX(), 0);
        assertEquals(y, field.getY(), 0);
    }

    /** Answers a new permission request as a user would answer the system's dialog. */
    private PermissionsRequest answer(boolean grant) {
        PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        assertNotSame(answered, request);
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        return request;
    }

    private void clickMenuItem(int id) {
        ((Toolbar) editor.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    private int background(View field) {
        return ((ColorDrawable) field.getBackground()).getColor();
    }

    private Intent chooserTarget() {
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void namesAreWrittenAndDraggedWithinThePicture() {
        name.setText("محمد");
        name2.setText("فاطمة الزهراء");
        shadowOf(Looper.getMainLooper()).idle();
        View container = editor.findViewById(R.id.container);
        // Each field is clamped by its own size, so the two must differ.
        assertTrue(name.getWidth() != name2.getWidth() && name.getHeight() != name2.getHeight());

        drag(name, 10, 10, 30, 25);
        assertAt(name, 20, 15);
        // The second name moves from its own place, not from where the first was left.
        float below = name2.getY();
        drag(name2, 0, 0, 5, 5);
        assertAt(name2, 5, below + 5);
        for (View field : new View[] {name, name2}) {
            drag(field, 0, 0, 10000, 10000);
            assertAt(field, container.getWidth() - field.getWidth(), container.getHeight() - field.getHeight());
            drag(field, 0, 0, -20000, -20000);
            assertAt(field, 0, 0);
        }
    }

    @Test
    public void colourButtonRecoloursTheFirstName() {
        editor.findViewById(R.id.btn_color).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ColorPicker picker = dialog.findViewById(R.id.picker);
        picker.setColor(Color.RED);
        assertEquals(picker.getColor(), name.getCurrentTextColor());
        dialog.findViewById(R.id.txtAccept).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void chosenSizeIsSavedAndKeptOnTheNextStart() {
        editor.findViewById(R.id.btn_fontsize).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar seekBar = dialog.findViewById(R.id.seekBrushSize);
        assertEquals(30, seekBar.getProgress());
        seekBar.setProgress(50);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(50, name.getTextSize(), 0);
        assertEquals(50, app.getSharedPreferences("RmdnApp", Context.MODE_PRIVATE).getInt("progress", 0));

        editor = start();
        assertEquals(50, name.getTextSize(), 0);
        editor.findViewById(R.id.btn_fontsize).performClick();
        assertEquals(50, ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBrushSize)).getProgress());
        assertEquals(50, name.getTextSize(), 0);
    }

    @Test
    public void saveAsksForStorageUntilGrantedThenSavesToTheGallery() {
        // A refusal that the system will not ask about again ends the requests.
        editor.findViewById(R.id.btn_save).performClick();
        answer(false);
        assertSame(answered, shadowOf(editor).getLastRequestedPermission());

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        editor.findViewById(R.id.btn_save).performClick();
        assertEquals(44, answer(false).requestCode);
        PermissionsRequest again = answer(true);
        assertEquals(44, again.requestCode);
        assertArrayEquals(new String[] {WRITE}, again.requestedPermissions);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.savedtitle), shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.savesuccess), ShadowToast.getTextOfLatestToast());
        assertEquals(0, background(name));

        // Cancelling the next save brings the fields' backgrounds back.
        editor.findViewById(R.id.btn_save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0x75000000, background(name));
        assertEquals(0x75000000, background(name2));
    }

    @Test
    public void failedSaveOrShareShowsTheError() {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new RefusingProvider());
        shadowOf(app).grantPermissions(WRITE);
        editor.findViewById(R.id.btn_save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.saveerror), ShadowToast.getTextOfLatestToast());

        editor.findViewById(R.id.btn_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.saveerror), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void shareAsksForStorageThenSendsThePicture() {
        editor.findViewById(R.id.btn_share).performClick();
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        PermissionsRequest first = answer(false);
        assertEquals(33, first.requestCode);
        assertArrayEquals(new String[] {WRITE}, first.requestedPermissions);
        PermissionsRequest again = answer(true);
        assertEquals(33, again.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, WRITE},
                again.requestedPermissions);

        Intent send = chooserTarget();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://media/"));
        assertEquals(app.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));

        // After the capture the names can be edited again, in their editing look.
        for (EditText field : new EditText[] {name, name2}) {
            assertTrue(field.isFocusableInTouchMode() && field.isCursorVisible());
            assertEquals(0x75000000, background(field));
        }

        // A refusal that the system will not ask about again ends the requests.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, false);
        shadowOf(app).denyPermissions(WRITE);
        editor.findViewById(R.id.btn_share).performClick();
        answer(false);
        assertSame(answered, shadowOf(editor).getLastRequestedPermission());
    }

    @Test
    public void menuRatesSharesAndLinksTheApp() {
        assertEquals(4, ((Toolbar) editor.findViewById(R.id.toolbar)).getMenu().size());
        clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=com.lorrilio.ramadannameahla",
                shadowOf(editor).getNextStartedActivity().getDataString());
        clickMenuItem(R.id.action_more);
        assertEquals(app.getString(R.string.more_url), shadowOf(editor).getNextStartedActivity().getDataString());
        clickMenuItem(R.id.action_share);
        Intent send = chooserTarget();
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        clickMenuItem(R.id.action_facebook);
        assertEquals(app.getString(R.string.facebook_url), shadowOf(editor).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateFallsBackToTheStorePageWithoutAStoreApp() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        https.addCategory(Intent.CATEGORY_DEFAULT);
        https.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, https);
        shadowOf(app).checkActivities(true);

        clickMenuItem(R.id.action_rate);
        assertEquals(STORE, shadowOf(editor).getNextStartedActivity().getDataString());
    }

    /** A media store that takes no picture. */
    private static class RefusingProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
