/*
 * Decodes an image from the file path given by the URI's string form. If decoding runs out of
 * memory, it retries once with inSampleSize 2, which halves width and height: a 4000×3000 image
 * becomes 2000×1500, a quarter of the pixels.
 */
package epoch.zip.lock.bike.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

public class BitmapLoader {

    public static Bitmap loadBitmap(Uri uri) {
        Bitmap bmp = null;
        String _uri = uri.toString();
        try {
            bmp = BitmapFactory.decodeFile(_uri);
        } catch (OutOfMemoryError e1) {
            // retry at half resolution
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                bmp = BitmapFactory.decodeFile(_uri, options);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return bmp;
    }
}
