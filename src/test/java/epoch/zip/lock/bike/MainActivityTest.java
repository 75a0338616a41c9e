/*
 * Drives MainActivity in Robolectric and checks what it does through shadows: the lock status it
 * stores, the services it starts and stops, the overlay permission request, and the rate dialog
 * shown on launch. Prefs are read and written through the shared Application, so a value stored
 * before a launch is what onCreate sees. Every launch also counts toward the rate dialog.
 */
package epoch.zip.lock.bike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;

import epoch.zip.lock.bike.service.LockscreenService;
import epoch.zip.lock.bike.service.LockscreenViewService;
import epoch.zip.lock.bike.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call builds and resumes a new activity, which is one more launch as far as the rate
     * dialog is concerned.
     */
    private Switch launchSwitch() {
        return Robolectric.setupActivity(MainActivity.class).findViewById(R.id.lock_switch);
    }

    @Test
    public void startShowsStoredLockStatus() {
        // Stored before the launch, so onCreate reads on and checks the switch.
        Prefs.setStringPref(app, Prefs.LOCK_STATUS_KEY, Prefs.ON_VALUE);
        assertTrue(launchSwitch().isChecked());
    }

    @Test
    public void switchStartsAndStopsTheLock() {
        // Grants the overlay permission so the click takes the start branch instead of asking for
        // it.
        ShadowSettings.setCanDrawOverlays(true);
        Switch lockSwitch = launchSwitch();
        assertFalse(lockSwitch.isChecked());

        // performClick toggles the switch, which calls the change listener at once.
        lockSwitch.performClick();
        assertEquals(Prefs.ON_VALUE, Prefs.getStringPref(app, Prefs.LOCK_STATUS_KEY, null));
        assertEquals(LockscreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        lockSwitch.performClick();
        assertEquals(Prefs.OFF_VALUE, Prefs.getStringPref(app, Prefs.LOCK_STATUS_KEY, null));
        // Turning off stops the view service first and then the lock service, in that order.
        assertEquals(LockscreenViewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(LockscreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void switchAsksForOverlayPermissionFirst() {
        ShadowSettings.setCanDrawOverlays(false);
        Switch lockSwitch = launchSwitch();
        lockSwitch.performClick();

        assertFalse(lockSwitch.isChecked());
        // Only "not on" is checked. Resetting the switch runs the off branch again, which stores
        // off.
        assertFalse(Prefs.ON_VALUE.equals(Prefs.getStringPref(app, Prefs.LOCK_STATUS_KEY, null)));
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("package:" + app.getPackageName(), asked.getDataString());
        // Nothing starts without the permission.
        assertNull(shadowOf(app).getNextStartedService());
    }

    /**
     * Launches once more and checks the total number of dialogs shown so far. It returns the first
     * child of the latest dialog's content, or null if none has ever shown. If this launch shows
     * no new dialog, the returned view belongs to an earlier dialog.
     */
    private ViewGroup launchAndGetRateButtons(int dialogsSoFar) {
        launchSwitch();
        assertEquals(dialogsSoFar, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void setFirstLaunchDaysAgo(int days) {
        // Back-dates the first-launch time in the separate "apprater" prefs file. days times
        // DAY_IN_MILLIS is computed as a long: 4 days gives 345,600,000 ms.
        app.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit().putLong("date_firstlaunch", System.currentTimeMillis() - days * DateUtils.DAY_IN_MILLIS).commit();
    }

    /**
     * With the first launch 4 days ago, launches one and two show nothing and launch three shows
     * the dialog. After Rate, a launch with the first launch only 2 days ago shows nothing. Back
     * at 4 days, the next launch shows a second dialog. After No, thanks, the following launch
     * shows none.
     */
    @Test
    public void rateDialogWaitsForThirdLaunchAndThreeDays() {
        setFirstLaunchDaysAgo(4);
        launchAndGetRateButtons(0);
        launchAndGetRateButtons(0);
        // In the dialog's button layout, Rate is child 1 and No, thanks is child 3.
        Button rate = (Button) launchAndGetRateButtons(1).getChildAt(1);
        assertEquals("Rate Bike Zipper Lock Screen", rate.getText().toString());
        rate.performClick();
        // Rate opens this package's store page through a market: URI.
        assertEquals("market://details?id=epoch.zip.lock.bike", shadowOf(app).getNextStartedActivity().getDataString());

        setFirstLaunchDaysAgo(2);
        launchAndGetRateButtons(1);

        setFirstLaunchDaysAgo(4);
        Button noThanks = (Button) launchAndGetRateButtons(2).getChildAt(3);
        assertEquals("No, thanks", noThanks.getText().toString());
        noThanks.performClick();
        // The count stays at 2 even though both the days and the launch count would still qualify.
        launchAndGetRateButtons(2);
    }
}
