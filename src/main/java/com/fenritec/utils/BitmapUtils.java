/*
 * Converts images between Base64 text, content URIs and Bitmaps. decodeUri streams an image
 * through the content resolver and shrinks it so its height, or failing that its width, is at most
 * SCALE_FACTOR pixels. It then recycles the unscaled source. encodeBitmapToBase64 writes lossless
 * PNG bytes and Base64-encodes them, the reverse of decodeBase64ToBitmap.
 */
package com.fenritec.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {


    private static final String TAG = BitmapUtils.class.getSimpleName();
    private static final int SCALE_FACTOR = 500;

    public static Bitmap decodeBase64ToBitmap(String encodedImage) {
        final byte[] decodedByte = Base64.decode(encodedImage, Base64.DEFAULT);
        // Returns null when the decoded bytes are not an image.
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    public static Bitmap decodeUri(Context context, Uri uri) throws Exception {
        Bitmap bitmap;
        // The stream is closed even if decoding fails, and errors opening the URI propagate to the
        // caller.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(inputStream);
        }
        Bitmap bitmapScaled = null;
        if (bitmap != null) {
            int bitmapWidth, bitmapHeight;
            if (bitmap.getHeight() > SCALE_FACTOR) {
                // scale down to the maximum height, keeping the aspect ratio
                bitmapWidth = (int) ((SCALE_FACTOR / (float) bitmap.getHeight()) * bitmap.getWidth());
                bitmapHeight = SCALE_FACTOR;
            } else if (bitmap.getWidth() > SCALE_FACTOR) {
                // scale down to the maximum width, keeping the aspect ratio
                bitmapHeight = (int) ((SCALE_FACTOR / (float) bitmap.getWidth()) * bitmap.getHeight());
                bitmapWidth = SCALE_FACTOR;
            } else {
                bitmapWidth = bitmap.getWidth();
                bitmapHeight = bitmap.getHeight();
            }
            bitmapScaled = Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, false);
        }

        // createScaledBitmap may return the source itself when the size is unchanged
        if (bitmap != null && bitmapScaled != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return bitmapScaled;
    }

    public static String encodeBitmapToBase64(final Bitmap bitmap) {
        String encodedImage = "";
        if (bitmap == null) {
            // A null input and a failed encode both yield an empty string.
            return "";
        }
        try {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

            final byte[] byteArray = byteArrayOutputStream.toByteArray();
            encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
            byteArrayOutputStream.close();
        } catch (IOException ioe) {
            ExceptionHandler.logD(TAG, ioe);
        }

        return encodedImage;
    }
}
