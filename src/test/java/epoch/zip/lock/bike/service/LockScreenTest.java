/*
 * Exercises the two lock services together in Robolectric: the screen-off chain, the overlay
 * window, what the lock view shows, and unlocking. Window contents are read back from the shadow
 * window manager's list of added views. Each test adds one lock view, so index 0 is that view.
 */
package epoch.zip.lock.bike.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import epoch.zip.lock.bike.R;
import epoch.zip.lock.bike.utils.AppAssets;
import epoch.zip.lock.bike.utils.LockScreenView;
import epoch.zip.lock.bike.utils.Prefs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The services add and remove their views through this same window manager, so its list shows
     * what is on screen.
     */
    private List<View> windowViews() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews();
    }

    @Test
    public void screenOffShowsLockScreenOverEverything() {
        // create runs onCreate, which registers the screen-off receiver; no start command is
        // needed for that.
        ServiceController<LockscreenService> lockService = Robolectric.buildService(LockscreenService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Broadcasts are delivered through the main looper, so it must be idled before the
        // receiver runs.
        shadowOf(Looper.getMainLooper()).idle();
        Intent asked = shadowOf(app).getNextStartedService();
        assertEquals(LockscreenViewService.class.getName(), asked.getComponent().getClassName());

        // Builds the view service from the exact intent that the receiver sent, and creating it
        // adds the window.
        Robolectric.buildService(LockscreenViewService.class, asked).create();
        assertTrue(windowViews().get(0) instanceof LockScreenView);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) windowViews().get(0).getLayoutParams();
        // Expecting this type means the test runs at SDK level O or higher.
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);

        // once the lock service is gone, screen-off no longer locks
        lockService.destroy();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // onDestroy unregistered the receiver, so this broadcast starts nothing.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void lockScreenShowsClockZipperAndPendant() {
        // Positions 5 and 7 index into the zipper and pendant icon arrays, and the view must show
        // exactly those drawables.
        Prefs.setIntPref(app, Prefs.ZIPPER_POS_KEY, 5);
        Prefs.setIntPref(app, Prefs.PENDANT_POS_KEY, 7);
        Robolectric.buildService(LockscreenViewService.class).create();
        View view = windowViews().get(0);

        ImageView zipper = view.findViewById(R.id.zipper_image);
        ImageView pendant = view.findViewById(R.id.pendant_image);
        assertEquals((int) AppAssets.ZIPPER_ICONS[5], shadowOf(zipper.getDrawable()).getCreatedFromResId());
        assertEquals((int) AppAssets.PENDANT_ICONS[7], shadowOf(pendant.getDrawable()).getCreatedFromResId());

        Date now = new Date();
        assertEquals(new SimpleDateFormat("dd MMM yy").format(now), ((TextView) view.findViewById(R.id.date_text)).getText().toString());
        // "h:mm" is a 12-hour time with no leading zero, such as 9:05. The AM/PM marker comes
        // separately from "aa".
        assertEquals(new SimpleDateFormat("h:mm").format(now), ((TextView) view.findViewById(R.id.time_text)).getText().toString());
        assertEquals(new SimpleDateFormat("aa").format(now), ((TextView) view.findViewById(R.id.am_pm_text)).getText().toString());
    }

    @Test
    public void tappingPendantUnlocks() {
        ServiceController<LockscreenViewService> viewService = Robolectric.buildService(LockscreenViewService.class).create();
        // The tap only asks for the view service to stop. The window stays until the service is
        // actually destroyed.
        windowViews().get(0).findViewById(R.id.pendant_image).performClick();
        assertEquals(LockscreenViewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        viewService.destroy();
        // onDestroy removed the lock view, so no window remains.
        assertTrue(windowViews().isEmpty());
    }
}
