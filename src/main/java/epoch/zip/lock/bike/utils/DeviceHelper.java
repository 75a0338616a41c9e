package epoch.zip.lock.bike.utils;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Single instance, like LockController: the first non-null context passed in is kept for the life
 * of the process.
 */
public class DeviceHelper {
    private static DeviceHelper instance = null;
    private Context context = null;

    private DeviceHelper()
    {
        this.context = null;
    }

    private DeviceHelper(final Context context)
    {
        this.context = context;
    }

    public static DeviceHelper getInstance(Context context)
    {
        if(instance == null)
        {
            // create a new instance
            if( context != null)
                instance = new DeviceHelper(context);
                // use an empty one
            else
                instance = new DeviceHelper();
        }

        return(instance);
    }

    public boolean isDeviceSecure()
    {
        boolean isSecure = false;

        // check if device is secured
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

        // With no keyguard service available, the device counts as not secure.
        if(km != null)
            isSecure = km.isKeyguardSecure();

        return(isSecure);
    }

    // method to determine if soft keyboard is visible or not
    public boolean isSoftKeyboardVisible(Context context)
    {
        // A one-element array lets the anonymous listener write a value that this method can read.
        final boolean[] isSoftKeyShown = {false};

        // The context must be an Activity; any other context throws a ClassCastException here.
        final View mContentView = ((Activity)context).getWindow().getDecorView().findViewById(android.R.id.content);

        // check if keyboard is shown
        // the check runs on the current layout now: a listener added here would run only after
        // this method returns, and would stay registered
        new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightDiff = mContentView.getRootView()
                        .getHeight() - mContentView.getHeight();
                if (heightDiff > 100) { // if more than 100 pixels, its probably a keyboard...
                    // keyboard is shown
                    isSoftKeyShown[0] = true;
                }
            }
        }.onGlobalLayout();

        return(isSoftKeyShown[0]);
    }

    // method to get height of statusbar
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimension named status_bar_height. The result stays 0 when that
        // resource is absent.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // This value is in pixels, already scaled for the screen density.
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
