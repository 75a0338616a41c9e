/*
 * Adds one full-screen LockScreenView window when the service is created and removes that same
 * view in onDestroy. The lock screen is therefore on screen exactly as long as the service lives,
 * and stopping the service is what unlocks.
 */
package epoch.zip.lock.bike.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.WindowManager;

import epoch.zip.lock.bike.utils.LockScreenView;

/**
 * Shows the lock screen over everything while it runs; stopping it removes the lock screen.
 */
public class LockscreenViewService extends Service {
    /**
     * Kept so that onDestroy removes the same view that onCreate added.
     */
    private LockScreenView lockScreenView = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // From Android O on, app overlays must use TYPE_APPLICATION_OVERLAY, and older versions
        // use TYPE_PHONE. Both need the draw-over-apps permission that MainActivity asks for.
        int type = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, type,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        lockScreenView = new LockScreenView(this);
        getSystemService(WindowManager.class).addView(lockScreenView, params);
    }

    @Override
    public void onDestroy() {
        getSystemService(WindowManager.class).removeView(lockScreenView);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
