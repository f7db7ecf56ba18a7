// Stand-in for BarcodeScannerProcessorMlKit of the barcode reader helper library
// (com.barcode.barcode_reader_ml_kit), which no registry serves. Only the members the app calls:
// it hands each page image on to the served ML Kit barcode scanner and reports the answer to
// the listener.
package com.barcode.barcode_reader_ml_kit.BarcodeMlKit;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

/**
 * Decodes the barcodes of bitmaps with ML Kit. Each processBitmap call answers exactly once, with
 * onBarcodeReceived (possibly an empty list) or onBarcodeFailure.
 */
public class BarcodeScannerProcessorMlKit {

    /** Receives the answer for each processed image. */
    public interface OnBarcodeIdentified {
        void onBarcodeReceived(List<Barcode> barcodes);

        void onBarcodeFailure(Exception e);
    }

    private final OnBarcodeIdentified listener;
    private BarcodeScanner scanner;
    private boolean stopped = false;

    public BarcodeScannerProcessorMlKit(Context context, OnBarcodeIdentified listener) {
        this.listener = listener;
    }

    /** Decodes one image; the answer reaches the listener unless stop() was called first. */
    public void processBitmap(Bitmap bitmap) {
        if (stopped) {
            return;
        }
        try {
            if (scanner == null) {
                scanner = BarcodeScanning.getClient();
            }
            scanner.process(InputImage.fromBitmap(bitmap, 0))
                    .addOnSuccessListener(barcodes -> {
                        if (!stopped) {
                            listener.onBarcodeReceived(barcodes);
                        }
                    })
                    .addOnFailureListener(e -> {
                        if (!stopped) {
                            listener.onBarcodeFailure(e);
                        }
                    });
        } catch (Exception e) {
            // ML Kit could not start (for example without its runtime): this image has failed.
            listener.onBarcodeFailure(e);
        }
    }

    /** Releases the scanner; later answers are dropped. */
    public void stop() {
        stopped = true;
        if (scanner != null) {
            scanner.close();
            scanner = null;
        }
    }
}
