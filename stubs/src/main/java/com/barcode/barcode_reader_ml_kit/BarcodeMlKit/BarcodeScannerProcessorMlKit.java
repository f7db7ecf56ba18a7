// Stand-in for BarcodeScannerProcessorMlKit of the barcode reader helper library
// (com.barcode.barcode_reader_ml_kit), which no registry serves. Only the members the app calls:
// it decodes the barcodes of each page image with ZXing (com.google.zxing:core; ML Kit's native
// decoder can't load here) and reports them to the listener as ML Kit barcodes, on the main
// thread, as the library's ML Kit answers do.
package com.barcode.barcode_reader_ml_kit.BarcodeMlKit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes the barcodes of bitmaps. Each processBitmap call answers exactly once, later, with
 * onBarcodeReceived (possibly an empty list) or onBarcodeFailure.
 */
public class BarcodeScannerProcessorMlKit {

    /** Receives the answer for each processed image. */
    public interface OnBarcodeIdentified {
        void onBarcodeReceived(List<Barcode> barcodes);

        void onBarcodeFailure(Exception e);
    }

    private static final Map<DecodeHintType, Object> HINTS = Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE);

    private final OnBarcodeIdentified listener;
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean stopped = false;

    public BarcodeScannerProcessorMlKit(Context context, OnBarcodeIdentified listener) {
        this.listener = listener;
    }

    /** Decodes one image; the answer reaches the listener unless stop() was called first. */
    public void processBitmap(Bitmap bitmap) {
        if (stopped) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        decoder.execute(() -> {
            List<Barcode> barcodes = new ArrayList<>();
            Exception failure = null;
            try {
                BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
                for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(image, HINTS)) {
                    barcodes.add(new Barcode(new Decoded(result)));
                }
            } catch (NotFoundException e) {
                // no barcode on this image: an empty list, as ML Kit answers
            } catch (Exception e) {
                failure = e;
            }
            Exception error = failure;
            main.post(() -> {
                if (stopped) {
                    return;
                }
                if (error != null) {
                    listener.onBarcodeFailure(error);
                } else {
                    listener.onBarcodeReceived(barcodes);
                }
            });
        });
    }

    /** Releases the decoder; later answers are dropped. */
    public void stop() {
        stopped = true;
        decoder.shutdown();
    }

    /** A ZXing result as the source of an ML Kit barcode: its text, bytes, format and corners. */
    private static final class Decoded implements BarcodeSource {
        private final Result result;

        Decoded(Result result) {
            this.result = result;
        }

        @Override
        public int getFormat() {
            switch (result.getBarcodeFormat()) {
                case CODE_128: return Barcode.FORMAT_CODE_128;
                case CODE_39: return Barcode.FORMAT_CODE_39;
                case CODE_93: return Barcode.FORMAT_CODE_93;
                case CODABAR: return Barcode.FORMAT_CODABAR;
                case DATA_MATRIX: return Barcode.FORMAT_DATA_MATRIX;
                case EAN_13: return Barcode.FORMAT_EAN_13;
                case EAN_8: return Barcode.FORMAT_EAN_8;
                case ITF: return Barcode.FORMAT_ITF;
                case QR_CODE: return Barcode.FORMAT_QR_CODE;
                case UPC_A: return Barcode.FORMAT_UPC_A;
                case UPC_E: return Barcode.FORMAT_UPC_E;
                case PDF_417: return Barcode.FORMAT_PDF417;
                case AZTEC: return Barcode.FORMAT_AZTEC;
                default: return Barcode.FORMAT_UNKNOWN;
            }
        }

        @Override
        public int getValueType() {
            return Barcode.TYPE_TEXT;
        }

        @Override
        public Rect getBoundingBox() {
            Point[] corners = getCornerPoints();
            if (corners.length == 0) return null;
            Rect box = new Rect(corners[0].x, corners[0].y, corners[0].x, corners[0].y);
            for (Point corner : corners) box.union(corner.x, corner.y);
            return box;
        }

        @Override
        public Barcode.CalendarEvent getCalendarEvent() {
            return null;
        }

        @Override
        public Barcode.ContactInfo getContactInfo() {
            return null;
        }

        @Override
        public Barcode.DriverLicense getDriverLicense() {
            return null;
        }

        @Override
        public Barcode.Email getEmail() {
            return null;
        }

        @Override
        public Barcode.GeoPoint getGeoPoint() {
            return null;
        }

        @Override
        public Barcode.Phone getPhone() {
            return null;
        }

        @Override
        public Barcode.Sms getSms() {
            return null;
        }

        @Override
        public Barcode.UrlBookmark getUrl() {
            return null;
        }

        @Override
        public Barcode.WiFi getWifi() {
            return null;
        }

        @Override
        public String getDisplayValue() {
            return result.getText();
        }

        @Override
        public String getRawValue() {
            return result.getText();
        }

        @Override
        public byte[] getRawBytes() {
            return result.getRawBytes();
        }

        @Override
        public Point[] getCornerPoints() {
            ResultPoint[] points = result.getResultPoints() == null ? new ResultPoint[0] : result.getResultPoints();
            Point[] corners = new Point[points.length];
            for (int i = 0; i < points.length; i++) {
                corners[i] = new Point(Math.round(points[i].getX()), Math.round(points[i].getY()));
            }
            return corners;
        }
    }
}
