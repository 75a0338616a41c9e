/*
 * Sets a text view's typeface to the fixed asset font Typo_Round_Regular_Demo.otf whenever the
 * view is built with an attribute set, as when it is inflated from XML. A view built with only a
 * context keeps the default typeface. The font path is fixed in code.
 */
package epoch.zip.lock.bike.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import epoch.zip.lock.bike.R;

public class TextFont extends AppCompatTextView {

    public TextFont(Context context, AttributeSet attributeSet,
                        int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        applyFont(attributeSet);
    }

    public TextFont(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyFont(attributeSet);
    }

    public TextFont(Context context) {
        super(context);
        applyFont(null);
    }

    private void applyFont(AttributeSet attributeSet) {
        if (attributeSet == null)
            return;
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attributeSet, R.styleable.MyTextView);
        // Each construction loads a new Typeface from the assets.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                "fonts/Typo_Round_Regular_Demo.otf"));
        typedArray.recycle();
    }

}
