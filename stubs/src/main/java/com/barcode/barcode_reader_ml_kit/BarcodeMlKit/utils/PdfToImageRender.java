// Stand-in for PdfToImageRender of the barcode reader helper library
// (com.barcode.barcode_reader_ml_kit), which no registry serves. Only the member the app calls:
// renders the pages of a PDF document to bitmaps with the platform's PdfRenderer.
package com.barcode.barcode_reader_ml_kit.BarcodeMlKit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PdfToImageRender {

    private static final String TAG = "PdfToImageRender";

    /** Rendering scale over the page's size in points (72 dpi), so barcodes keep enough detail. */
    private static final int SCALE = 3;

    private PdfToImageRender() {
    }

    /**
     * One bitmap per page of the PDF behind uri, on a white background. An unreadable document
     * gives an empty list.
     */
    public static List<Bitmap> renderPages(Uri uri, Context context) {
        List<Bitmap> pages = new ArrayList<>();
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r")) {
            if (descriptor == null) {
                return pages;
            }
            try (PdfRenderer renderer = new PdfRenderer(descriptor)) {
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * SCALE, page.getHeight() * SCALE, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        pages.add(bitmap);
                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "renderPages", e);
        }
        return pages;
    }
}
