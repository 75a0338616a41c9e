package epoch.zip.lock.bike.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Each constructor stores the context and then calls init, so every way of creating the view, from
 * code or from layout, ends in the same setup.
 */
public class LockScreenView extends RelativeLayout {
    private Context context = null;
    private View contentView = null;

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

    /**
     * This four-argument constructor exists only from Lollipop onward and must not be reached on
     * older releases.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LockScreenView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }


    private void init()
    {



    }

}
