/*
 * Tests the utils helpers directly in Robolectric. It checks that every asset index resolves, that
 * the Prefs method pairs share one store, and that LockStore keeps a file of its own and works
 * before it is opened. It also checks bitmap decoding from a file path and the three device
 * readings DeviceHelper gives. The GraphicsMode annotation makes bitmaps decode and compress with
 * real pixels.
 */
package epoch.zip.lock.bike.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import epoch.zip.lock.bike.MainActivity;
import epoch.zip.lock.bike.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyAssetPositionLoads() {
        for (Integer[] icons : new Integer[][]{AppAssets.ZIPPER_ICONS, AppAssets.PENDANT_ICONS, AppAssets.FRAME_ICONS}) {
            for (Integer icon : icons) {
                Bitmap bitmap = BitmapFactory.decodeResource(app.getResources(), icon);
                assertTrue(bitmap.getWidth() > 0 && bitmap.getHeight() > 0);
            }
        }
        for (String path : AppAssets.FONT_PATHS) {
            // The path is the failure message, so a failing assert names the font.
            assertNotNull(path, Typeface.createFromAsset(app.getAssets(), path));
        }

        // The typeface of a default TextView is the baseline. The time text inflated from the
        // layout must differ from it, while a TextFont built in code without attributes must keep
        // it.
        Typeface plain = new TextView(app).getTypeface();
        View lockScreen = LayoutInflater.from(app).inflate(R.layout.view_lockscreen, null);
        assertNotEquals(plain, ((TextFont) lockScreen.findViewById(R.id.time_text)).getTypeface());
        assertEquals(plain, new TextFont(app).getTypeface());
    }

    @Test
    public void prefsMethodPairsShareOneFile() {
        Prefs.setStringPref(app, Prefs.NAME_KEY, "rider");
        Prefs.setIntPref(app, Prefs.ZIPPER_POS_KEY, 3);
        Prefs.storeIntPref(app, Prefs.PENDANT_POS_KEY, 4);
        Prefs.setBooleanPref(app, Prefs.IS_ENABLED_PHOTO_KEY, true);
        Prefs.storeBooleanPref(app, Prefs.DATE_TIME_STATUS_KEY, true);

        assertEquals("rider", Prefs.getStringPref(app, Prefs.NAME_KEY, null));
        assertEquals(3, Prefs.readIntPref(app, Prefs.ZIPPER_POS_KEY, 0));
        assertEquals(4, Prefs.getIntPref(app, Prefs.PENDANT_POS_KEY, 0));
        assertTrue(Prefs.readBooleanPref(app, Prefs.IS_ENABLED_PHOTO_KEY, false));
        assertTrue(Prefs.getBooleanPref(app, Prefs.DATE_TIME_STATUS_KEY, false));
    }

    @Test
    public void lockStoreKeepsItsOwnValuesAndFlags() throws Exception {
        // Sets LockStore's static preferences field to null by reflection, so the test starts as
        // if open was never called, even after an earlier test has opened it.
        Field preferences = LockStore.class.getDeclaredField("preferences");
        preferences.setAccessible(true);
        preferences.set(null, null);
        // Before open, getValue gives the string "null" and getFlag gives false instead of
        // failing.
        assertEquals("null", LockStore.getValue(LockStore.Key.INIT));
        assertFalse(LockStore.getFlag("locked"));

        LockStore.open(app);
        // Opening writes an INIT entry into the LOCKSCREEN prefs file, yet reading it still gives
        // "null" until setValue runs.
        assertEquals("null", LockStore.getValue(LockStore.Key.INIT));
        assertTrue(app.getSharedPreferences("LOCKSCREEN", Context.MODE_PRIVATE).contains("INIT"));
        LockStore.setValue(LockStore.Key.INIT, "done");
        assertEquals("done", LockStore.getValue(LockStore.Key.INIT));

        assertFalse(LockStore.getFlag("locked"));
        LockStore.setFlag("locked", true);
        assertTrue(LockStore.getFlag("locked"));

        // Nothing LockStore wrote shows up through Prefs, so the two stores stay apart.
        assertNull(Prefs.getStringPref(app, "INIT", null));
        assertFalse(Prefs.getBooleanPref(app, "locked", false));
    }

    @Test
    public void loadBitmapDecodesAFileOrGivesNull() throws Exception {
        File png = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A plain file path parsed as a Uri keeps that path. The 6 by 4 PNG must decode back to
        // the same size.
        Bitmap bitmap = BitmapLoader.loadBitmap(Uri.parse(png.getPath()));
        assertEquals(6, bitmap.getWidth());
        assertEquals(4, bitmap.getHeight());

        File text = File.createTempFile("note", ".txt");
        Files.writeString(text.toPath(), "no image here");
        // A file that is not an image gives null rather than an exception.
        assertNull(BitmapLoader.loadBitmap(Uri.parse(text.getPath())));
    }

    @Test
    public void deviceHelperReadsKeyguardStatusBarAndKeyboard() {
        DeviceHelper deviceHelper = DeviceHelper.getInstance(app);
        // The keyguard shadow is set both ways, which shows that isDeviceSecure follows it rather
        // than returning a fixed value.
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        assertTrue(deviceHelper.isDeviceSecure());
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(false);
        assertFalse(deviceHelper.isDeviceSecure());

        int id = app.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A positive id proves the framework resource exists, and the helper must return its size
        // in pixels.
        assertTrue(id > 0);
        assertEquals(app.getResources().getDimensionPixelSize(id), deviceHelper.getStatusBarHeight());

        Activity activity = Robolectric.setupActivity(MainActivity.class);
        // A newly laid-out activity fills its window, so no keyboard is detected.
        assertFalse(deviceHelper.isSoftKeyboardVisible(activity));
        View content = activity.findViewById(android.R.id.content);
        // Shrinking the content view by 200 px stands for the room a soft keyboard takes, and the
        // helper must read that gap as a visible keyboard.
        content.getLayoutParams().height = content.getHeight() - 200;
        content.requestLayout();
        // Idling the main looper runs the layout pass that requestLayout queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(deviceHelper.isSoftKeyboardVisible(activity));
    }
}
