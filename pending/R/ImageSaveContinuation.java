/*
 * Holds the suspended state of ImageSaver.compressImage. Its fields hold the stream, format,
 * bitmaps, uri and source between suspensions, and label records where to resume. On resumption,
 * invokeSuspend stores the delivered value in result, flags label and re-enters compressImage with
 * this frame.
 */
package R;

import android.graphics.Bitmap;
import android.net.Uri;

import coroutine.ContinuationFrame;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;

public final class ImageSaveContinuation extends ContinuationFrame {
    public ByteArrayOutputStream outputStream;
    public final ImageSaver owner;
    public Bitmap.CompressFormat compressFormat;
    public Bitmap scaledBitmap;
    public int label;
    public Bitmap bitmap;
    public Bitmap compressedBitmap;
    public Uri uri;
    public Object source;
    public Object result;

    public ImageSaveContinuation(ImageSaver owner, ContinuationFrame $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws FileNotFoundException {
        this.result = $result;
        // The sign bit marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Hands back compressImage's return value unchanged.
        return ImageSaver.compressImage(this.owner, null, this);
    }
}
