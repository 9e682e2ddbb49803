// Stand-in for com.budiyev.android.codescanner.CodeScanner (the code-scanner library, not served here) and
// for the camera it drives. The "camera" sees the PNG image file named by the system property qr.camera.image:
// each startPreview decodes it with ZXing on a decoder thread and hands the result to the decode callback
// (once one is set), as the library does in its single-scan mode. No property or no QR code in the image: nothing
// is seen.
package com.budiyev.android.codescanner;

import android.content.Context;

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
            DecodeCallback callback = null;
            try {
                while (result != null && (callback = decodeCallback) == null) {
                    Thread.sleep(20);
                }
            } catch (InterruptedException e) {
                return;
            }
            if (result != null) {
                callback.onDecoded(result);
            }
        }, "cs-decoder");
        decoder.setDaemon(true);
        decoder.start();
    }

    public synchronized void releaseResources() {
        if (decoder != null) {
            decoder.interrupt();
            decoder = null;
        }
    }

    private static Result decode(String path) {
        int[] size = new int[2];
        int[] pixels;
        try {
            pixels = readPng(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path)), size);
        } catch (java.io.IOException | java.util.zip.DataFormatException e) {
            return null;
        }
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(size[0], size[1], pixels))));
        } catch (NotFoundException | com.google.zxing.ChecksumException | com.google.zxing.FormatException e) {
            return null;
        }
    }

    /** The RGB pixels of a PNG image (8 bits a sample, not interlaced); size gets its width and height. */
    private static int[] readPng(byte[] png, int[] size) throws java.io.IOException, java.util.zip.DataFormatException {
        java.nio.ByteBuffer in = java.nio.ByteBuffer.wrap(png, 8, png.length - 8);
        java.io.ByteArrayOutputStream data = new java.io.ByteArrayOutputStream();
        int width = 0, height = 0, channels = 0;
        while (in.remaining() >= 12) {
            int length = in.getInt();
            String type = new String(png, in.position(), 4, java.nio.charset.StandardCharsets.US_ASCII);
            int start = in.position() + 4;
            if (type.equals("IHDR")) {
                java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(png, start, length);
                width = header.getInt();
                height = header.getInt();
                int depth = header.get(), colorType = header.get();
                header.get();
                header.get();
                if (depth != 8 || header.get() != 0) {
                    throw new java.io.IOException("only 8-bit, not interlaced PNG");
                }
                channels = colorType == 0 ? 1 : colorType == 2 ? 3 : colorType == 4 ? 2 : colorType == 6 ? 4 : 0;
                if (channels == 0) {
                    throw new java.io.IOException("no palette PNG");
                }
            } else if (type.equals("IDAT")) {
                data.write(png, start, length);
            }
            in.position(start + length + 4);
        }
        java.util.zip.Inflater inflater = new java.util.zip.Inflater();
        inflater.setInput(data.toByteArray());
        int stride = width * channels;
        byte[] raw = new byte[(stride + 1) * height];
        int read = 0;
        while (read < raw.length && !inflater.finished()) {
            read += inflater.inflate(raw, read, raw.length - read);
        }
        // undo the row filters (none, sub, up, average, Paeth), then gray or RGB -> ARGB
        int[] pixels = new int[width * height];
        byte[] previous = new byte[stride];
        byte[] row = new byte[stride];
        for (int y = 0; y < height; y++) {
            int filter = raw[y * (stride + 1)];
            for (int i = 0; i < stride; i++) {
                int x = raw[y * (stride + 1) + 1 + i] & 0xFF;
                int a = i >= channels ? row[i - channels] & 0xFF : 0;
                int b = previous[i] & 0xFF;
                int c = i >= channels ? previous[i - channels] & 0xFF : 0;
                int p = a + b - c;
                int pa = Math.abs(p - a), pb = Math.abs(p - b), pc = Math.abs(p - c);
                int predictor = filter == 1 ? a : filter == 2 ? b : filter == 3 ? (a + b) / 2
                        : filter == 4 ? (pa <= pb && pa <= pc ? a : pb <= pc ? b : c) : 0;
                row[i] = (byte) (x + predictor);
            }
            for (int x = 0; x < width; x++) {
                int o = x * channels;
                int r = row[o] & 0xFF;
                int g = channels >= 3 ? row[o + 1] & 0xFF : r;
                int bl = channels >= 3 ? row[o + 2] & 0xFF : r;
                pixels[y * width + x] = 0xFF000000 | (r << 16) | (g << 8) | bl;
            }
            byte[] swap = previous;
            previous = row;
            row = swap;
        }
        size[0] = width;
        size[1] = height;
        return pixels;
    }
}
