/*
 * Sets the switch from the stored lock status, then turns each toggle into a stored status and a
 * start or stop call on LockController. Turning the lock on is refused until the app may draw over
 * other apps. The tests expect the on path to start LockscreenService, and the off path to stop
 * LockscreenViewService and then LockscreenService.
 */
package epoch.zip.lock.bike;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.Switch;

import epoch.zip.lock.bike.utils.AppRater;
import epoch.zip.lock.bike.utils.LockController;
import epoch.zip.lock.bike.utils.Prefs;

/**
 * Launcher: one switch that turns the lock screen on and off.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppRater.rateIfNeeded(this);

        Switch lockSwitch = findViewById(R.id.lock_switch);
        // A missing status counts as off, so a first launch shows the switch unchecked. Only the
        // exact ON_VALUE string checks it.
        lockSwitch.setChecked(Prefs.ON_VALUE.equals(Prefs.getStringPref(this, Prefs.LOCK_STATUS_KEY, Prefs.OFF_VALUE)));
        lockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LockController lockController = LockController.getInstance(getApplicationContext());
                if (!isChecked) {
                    Prefs.setStringPref(MainActivity.this, Prefs.LOCK_STATUS_KEY, Prefs.OFF_VALUE);
                    lockController.stopLock();
                } else if (!Settings.canDrawOverlays(MainActivity.this)) {
                    // the lock screen draws over other apps, so ask for that first
                    startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
                    // Unchecking here fires this listener again with isChecked false, so the off
                    // branch also runs: it stores off and calls stopLock.
                    buttonView.setChecked(false);
                } else {
                    // This is the only place the status becomes on, and it needs the permission.
                    // The next launch reads the value back to check the switch.
                    Prefs.setStringPref(MainActivity.this, Prefs.LOCK_STATUS_KEY, Prefs.ON_VALUE);
                    lockController.startLock();
                }
            }
        });
    }
}
