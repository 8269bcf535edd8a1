// Stand-in for the USB UVC camera library com.lgh.uvccamera, which no registry serves: the picture the stand-in camera sees, a generated close-up of a scalp (the Wi-Fi device stand-in in stubs/chirdsdk shows it too).
package com.lgh.uvccamera;

import android.graphics.Bitmap;

import java.util.Random;

/**
 * A deterministic 640x480 scalp close-up: shaded skin with grain, a few red patches, pores, dark hairs and
 * white flakes. Drawn pixel by pixel so it is a real image in every Robolectric graphics mode.
 */
public final class ScalpFrame {
    static final int WIDTH = 640;
    static final int HEIGHT = 480;

    private ScalpFrame() {
    }

    public static Bitmap create(long seed) {
        Random rnd = new Random(seed);
        int w = WIDTH;
        int h = HEIGHT;
        int[] px = new int[w * h];
        double p1 = rnd.nextDouble() * 6.28;
        double p2 = rnd.nextDouble() * 6.28;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double shade = 10 * Math.sin(x / 57.0 + p1) + 8 * Math.cos(y / 43.0 + p2) + 6 * Math.sin((x + y) / 91.0);
                int grain = rnd.nextInt(13) - 6;
                px[y * w + x] = rgb(222 + shade + grain, 176 + shade * 0.9 + grain, 158 + shade * 0.8 + grain);
            }
        }
        for (int k = 0; k < 4; k++) { // redness
            int cx = rnd.nextInt(w);
            int cy = rnd.nextInt(h);
            int rad = 40 + rnd.nextInt(50);
            for (int y = Math.max(0, cy - rad); y < Math.min(h, cy + rad); y++) {
                for (int x = Math.max(0, cx - rad); x < Math.min(w, cx + rad); x++) {
                    double d = Math.hypot(x - cx, y - cy) / rad;
                    if (d < 1) {
                        blend(px, y * w + x, 214, 110, 110, (1 - d * d) * 0.35);
                    }
                }
            }
        }
        for (int k = 0; k < 220; k++) { // pores
            disc(px, w, h, rnd.nextInt(w), rnd.nextInt(h), 1.5, 150, 95, 85, 0.45);
        }
        for (int k = 0; k < 45; k++) { // hairs
            double x = rnd.nextInt(w);
            double y = rnd.nextInt(h);
            double angle = 0.7 + rnd.nextGaussian() * 0.5;
            double bend = rnd.nextGaussian() * 0.0012;
            double width = 1.2 + rnd.nextDouble();
            double length = 120 + rnd.nextInt(300);
            int r = 35 + rnd.nextInt(25);
            int g = 25 + rnd.nextInt(15);
            int b = 20 + rnd.nextInt(12);
            for (double t = 0; t < length; t += 0.7) {
                x += Math.cos(angle) * 0.7;
                y += Math.sin(angle) * 0.7;
                angle += bend;
                disc(px, w, h, x, y, width, r, g, b, 0.9);
            }
        }
        for (int k = 0; k < 18; k++) { // flakes
            int cx = rnd.nextInt(w);
            int cy = rnd.nextInt(h);
            double size = 2 + rnd.nextInt(4);
            for (int s = 0; s < 4; s++) {
                disc(px, w, h, cx + rnd.nextGaussian() * size, cy + rnd.nextGaussian() * size, size, 245, 243, 236, 0.85);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** The bitmap as NV21: the Y plane, then V and U interleaved for each 2x2 block (BT.601). */
    static byte[] toNv21(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        byte[] out = new byte[w * h + 2 * ((w + 1) / 2) * ((h + 1) / 2)];
        int uv = w * h;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                out[y * w + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((y & 1) == 0 && (x & 1) == 0) {
                    out[uv++] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    out[uv++] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return out;
    }

    private static void disc(int[] px, int w, int h, double cx, double cy, double rad,
                             int r, int g, int b, double alpha) {
        int r0 = (int) Math.ceil(rad);
        for (int y = (int) cy - r0; y <= (int) cy + r0; y++) {
            for (int x = (int) cx - r0; x <= (int) cx + r0; x++) {
                if (x >= 0 && y >= 0 && x < w && y < h && (x - cx) * (x - cx) + (y - cy) * (y - cy) <= rad * rad) {
                    blend(px, y * w + x, r, g, b, alpha);
                }
            }
        }
    }

    private static void blend(int[] px, int i, int r, int g, int b, double alpha) {
        int c = px[i];
        px[i] = rgb(((c >> 16) & 0xff) * (1 - alpha) + r * alpha,
                ((c >> 8) & 0xff) * (1 - alpha) + g * alpha,
                (c & 0xff) * (1 - alpha) + b * alpha);
    }

    private static int rgb(double r, double g, double b) {
        return 0xff000000 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }
}
