/*
 * Builds a full lock-screen layout in code: every constructor inflates view_lockscreen into this
 * RelativeLayout, wires a ClockTextUpdater to its three text views, and shows the zipper and
 * pendant chosen by the positions saved in Prefs. Tapping the pendant stops LockscreenViewService.
 * While attached to a window, the view listens for the minute tick broadcast to refresh the clock,
 * and it undoes that registration on detach.
 */
package epoch.zip.lock.bike.utils;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import epoch.zip.lock.bike.R;
import epoch.zip.lock.bike.service.LockscreenViewService;

public class LockScreenView extends RelativeLayout {
    private Context context = null;
    private View contentView = null;
    private ClockTextUpdater clockTextUpdater = null;

    // the clock moves on each minute while the view is shown
    private final BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            clockTextUpdater.updateDisplay();
        }
    };

    public LockScreenView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LockScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public LockScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LockScreenView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }


    private void init()
    {
        // Inflating with attachToRoot false and then calling addView puts the inflated layout in
        // as this view's child.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_lockscreen, this, false);
        addView(contentView);

        clockTextUpdater = new ClockTextUpdater(contentView.findViewById(R.id.date_text),
                contentView.findViewById(R.id.time_text), contentView.findViewById(R.id.am_pm_text));

        ImageView zipperImage = contentView.findViewById(R.id.zipper_image);
        // The default of 0 shows the first zipper; the saved position must lie within
        // ZIPPER_ICONS, from 0 to 39.
        zipperImage.setImageResource(AppAssets.ZIPPER_ICONS[Prefs.getIntPref(context, Prefs.ZIPPER_POS_KEY, 0)]);

        // tapping the pendant unlocks: the view service removes this view when it stops
        ImageView pendantImage = contentView.findViewById(R.id.pendant_image);
        pendantImage.setImageResource(AppAssets.PENDANT_ICONS[Prefs.getIntPref(context, Prefs.PENDANT_POS_KEY, 0)]);
        pendantImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.stopService(new Intent(context, LockscreenViewService.class));
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Updating here shows the right time at once, since the first tick can be up to a minute
        // away.
        clockTextUpdater.updateDisplay();
        context.registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Attach and detach keep registration and unregistration paired; unregistering a receiver
        // that is not registered throws IllegalArgumentException, so this call must stay matched
        // with the registration in onAttachedToWindow.
        context.unregisterReceiver(timeTickReceiver);
        super.onDetachedFromWindow();
    }

}
