package com.fenritec.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;

/**
 * Static helpers for density conversion, Base64 bitmaps and screen size; cannot be instantiated.
 */
public final class ViewUtils {

    /**
     * Indexes into the array returned by getScreenSize.
     */
    private static final int HEIGHT_INDEX = 1;

    private static final int WIDTH_INDEX = 0;

    private ViewUtils() {
    }

    /**
     * Convert Dps to Pixes, according to the current device.
     *
     * @param dps - dps.
     * @return pixels.
     */
    public static int dpToPx(final float dps) {
        // Rounds to the nearest pixel, e.g. 10dp at density 2.75 is 27.5 and becomes 28.
        return Math.round(dps * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Convert Dps to Pixes, according to the current device.
     *
     * @param dps - dps.
     * @return pixels.
     */
    public static float dpToPxFloat(final float dps) {
        // Unrounded, e.g. 10dp at density 2.75 gives 27.5.
        return dps * Resources.getSystem().getDisplayMetrics().density;
    }

    public static Bitmap getBitmapFromBase64String(String base64String) {
        // Null input gives null; BitmapFactory also returns null when the decoded bytes are not an
        // image.
        if (base64String == null) {
            return null;
        }
        byte[] imageBytes = Base64.decode(base64String, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    }

    public static Uri getImageUri(final @NonNull Context context, final @NonNull Bitmap bitmap,
            final @NonNull String title) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Writes the bitmap into the shared image store under title and returns its content URI.
        return Uri.parse(
                MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, null));
    }

    public static int getScreenHeight(final @NonNull Context context) {
        WindowManager windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        Display display = windowManager.getDefaultDisplay();

        // first try using Point
        Point size = new Point();
        display.getSize(size);
        int result = size.y;
        // isScreenHeightRetrieved is true when the value is still 0, so each fallback runs only
        // after a zero result.
        if (isScreenHeightRetrieved(result)) {
            // otherwise query via a metrics object
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            result = metrics.heightPixels;
        }

        if (isScreenHeightRetrieved(result)) {
            // if all else fails use the deprecated getter
            result = display.getHeight();
        }

        return result;
    }

    /**
     * @return int[] where int[0]=width; int[1]=height
     */
    public static int[] getScreenSize(final @NonNull Context context) {
        int[] result = new int[2];

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();

        // first try using Point
        Point size = new Point();
        display.getSize(size);
        result[WIDTH_INDEX] = size.x;
        result[HEIGHT_INDEX] = size.y;

        // A zero in either dimension refetches both, so width and height always come from the same
        // source.
        if (isScreenSizeRetrieved(result)) {
            // otherwise query via a metrics object
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            result[WIDTH_INDEX] = metrics.widthPixels;
            result[HEIGHT_INDEX] = metrics.heightPixels;
        }

        if (isScreenSizeRetrieved(result)) {
            // if all else fails use the deprecated getters
            result[WIDTH_INDEX] = display.getWidth();
            result[HEIGHT_INDEX] = display.getHeight();
        }

        return result;
    }

    public static int getScreenWidth(final @NonNull Context context) {
        WindowManager windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        Display display = windowManager.getDefaultDisplay();

        // first try using Point
        Point size = new Point();
        display.getSize(size);
        int result = size.x;
        if (isScreenWidthRetrieved(result)) {
            // otherwise query via a metrics object
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            result = metrics.widthPixels;
        }

        if (isScreenWidthRetrieved(result)) {
            // if all else fails use the deprecated getter
            result = display.getWidth();
        }

        return result;
    }

    /**
     * True means the height is still zero.
     */
    private static boolean isScreenHeightRetrieved(final int result) {
        return result == 0;
    }

    private static boolean isScreenSizeRetrieved(final int[] result) {
        // True means at least one dimension is still zero.
        return result[WIDTH_INDEX] == 0 || result[HEIGHT_INDEX] == 0;
    }

    private static boolean isScreenWidthRetrieved(final int result) {
        // True means the width is still zero.
        return result == 0;
    }

    /**
     * Convert Pixes to Dps, according to the current device.
     *
     * @param px - pixels.
     * @return Dps.
     */
    public static float pxToDp(final float px) {
        // densityDpi divided by 160 gives the scale, e.g. at 480dpi 300px is 100dp.
        return px / ((float) Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}
