/*
 * Starts and stops the lock screen through two services and keeps one process-wide instance. The
 * first getInstance call fixes the context; later calls return that same instance and ignore their
 * argument. startLock opens LockStore before starting LockscreenService, so LockStore reads and
 * writes work once the service runs. stopLock stops LockscreenViewService first, then
 * LockscreenService.
 */
package epoch.zip.lock.bike.utils;

import android.content.Context;
import android.content.Intent;

import epoch.zip.lock.bike.service.LockscreenService;
import epoch.zip.lock.bike.service.LockscreenViewService;

public class LockController {
    public final static String SOFT_KEY_EXTRA = "ISSOFTKEY";
    public final static String LOCK_EXTRA = "ISLOCK";
    private static LockController instance = null;
    private Context context = null;

    private LockController()
    {
        this.context = null;
    }

    private LockController(final Context context)
    {
        this.context = context;

    }

    public static LockController getInstance(final Context context)
    {
        if(instance == null)
        {
            // create a new instance
            if( context != null)
                instance = new LockController(context);
                // use an empty one
            else
                instance = new LockController();
        }

        return(instance);
    }

    // start lock screen
    public void startLock()
    {
        // open lock screen store
        LockStore.open(context);

        // start service
        Intent intent1 = new Intent(context, LockscreenService.class);
        context.startService(intent1);
    }

    public void stopLock()
    {
        // close view
        Intent intent = new Intent(context, LockscreenViewService.class);
        context.stopService(intent);

        // close service
        Intent intent1 = new Intent(context, LockscreenService.class);
        context.stopService(intent1);
    }
}
