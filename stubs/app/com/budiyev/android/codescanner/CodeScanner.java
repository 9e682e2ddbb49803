// Stand-in for com.budiyev.android.codescanner.CodeScanner (the code-scanner library, not served here) and
// for the camera it drives. The "camera" sees the image file named by the system property qr.camera.image:
// each startPreview decodes it with ZXing on a decoder thread and hands the result to the decode callback
// (once one is set), as the library does in its single-scan mode. No property or no QR code in the image: nothing
// is seen.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public final class CodeScanner {
    public static final String IMAGE_SETTING = "qr.camera.image";

    private volatile DecodeCallback decodeCallback;
    private Thread decoder;

    public CodeScanner(Context context, CodeScannerView view) {
    }

    public void setDecodeCallback(DecodeCallback callback) {
        decodeCallback = callback;
    }

    public synchronized void startPreview() {
        String path = System.getProperty(IMAGE_SETTING);
        if (path == null || decoder != null) {
            return;
        }
        decoder = new Thread(() -> {
            Result result = decode(path);
            // the preview goes on showing the code until someone takes the decoded text
            try {
                while (result != null && decodeCallback == null) {
                    Thread.sleep(20);
                }
            } catch (InterruptedException e) {
                return;
            }
            if (result != null) {
                decodeCallback.onDecoded(result);
            }
        }, "cs-decoder");
        decoder.start();
    }

    public synchronized void releaseResources() {
        if (decoder != null) {
            decoder.interrupt();
            decoder = null;
        }
    }

    private static Result decode(String path) {
        byte[] bytes;
        try {
            bytes = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path));
        } catch (java.io.IOException e) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (NotFoundException | com.google.zxing.ChecksumException | com.google.zxing.FormatException e) {
            return null;
        }
    }
}
