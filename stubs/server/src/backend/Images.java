// Stand-in for the app's backend, which can't be had: QR code images, placeholder files and the analysis of check photos.
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;

/** Image work of the server: QR PNGs, solid-colour placeholders, and scoring a check photo. */
public final class Images {

    private Images() {}

    /** Writes a PNG of a QR code holding the text. */
    static void writeQr(String text, Path file) throws IOException {
        BitMatrix m;
        try {
            m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, Map.of(EncodeHintType.MARGIN, 1));
        } catch (WriterException e) {
            throw new IOException(e);
        }
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++)
            for (int x = 0; x < m.getWidth(); x++)
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        ImageIO.write(img, "png", file.toFile());
    }

    /** Makes a placeholder file: a small PNG of the colour "#rrggbb" for .png names, else the text's bytes. */
    static void writePlaceholder(Path file, String spec) throws IOException {
        if (file.getFileName().toString().endsWith(".png")) {
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.decode(spec));
            g.fillRect(0, 0, 16, 16);
            g.dispose();
            ImageIO.write(img, "png", file.toFile());
        } else {
            Files.write(file, spec.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The bytes of an image the app sent: a data URI ("data:image/jpeg;base64,..." or the app's
     * "data:image/jpegbase64,...") or bare base64. Null when it is missing or not base64.
     */
    static byte[] decodeImageData(String data) {
        if (data == null || data.isBlank() || data.equals("null")) return null;
        int comma = data.indexOf(',');
        String b64 = comma >= 0 ? data.substring(comma + 1) : data;
        try {
            return Base64.getMimeDecoder().decode(b64.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static BufferedImage read(byte[] bytes) {
        try {
            return bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }

    /** What the analysis of one photo found. */
    static class Analysis {
        int score;            // 1..100
        double percent;       // share of the picture that the measure counted, in %
        String measurement;   // the measure in words, for the result text
        BufferedImage result; // grayscale copy, counted pixels in red
    }

    /**
     * Scores a photo for one project (皮脂, 皮屑, 敏感, 发量, 发径 or 毛孔). The photo is scaled to at
     * most 480 px; each project counts the pixels showing its sign (shine, white flakes, redness,
     * dark hair, hair strand width, pore edges) and maps that share to a score; the result image is
     * a grayscale copy with the counted pixels in red. Deterministic: the same photo gives the same
     * result.
     */
    static Analysis analyse(String projectKey, BufferedImage photo) {
        BufferedImage img = scaled(photo, 480);
        int w = img.getWidth(), h = img.getHeight(), n = w * h;
        int[] r = new int[n], g = new int[n], b = new int[n];
        double[] lum = new double[n], sat = new double[n];
        double sum = 0, sumSq = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x, rgb = img.getRGB(x, y);
                r[i] = (rgb >> 16) & 0xFF; g[i] = (rgb >> 8) & 0xFF; b[i] = rgb & 0xFF;
                lum[i] = 0.299 * r[i] + 0.587 * g[i] + 0.114 * b[i];
                int max = Math.max(r[i], Math.max(g[i], b[i])), min = Math.min(r[i], Math.min(g[i], b[i]));
                sat[i] = max == 0 ? 0 : (max - min) / (double) max;
                sum += lum[i];
                sumSq += lum[i] * lum[i];
            }
        }
        double mean = sum / n, std = Math.sqrt(Math.max(0, sumSq / n - mean * mean));
        boolean[] mask = new boolean[n];
        double score;
        String measurement;
        switch (projectKey) {
            case "皮脂": { // oil: bright, colourless shine
                for (int i = 0; i < n; i++) mask[i] = lum[i] >= 200 && sat[i] < 0.25;
                double f = share(mask);
                score = 100 - f * 300;
                measurement = String.format("油光反光区域占 %.1f%%", f * 100);
                break;
            }
            case "皮屑": { // flakes: white specks brighter than their surroundings
                double limit = Math.min(250, mean + 1.5 * std);
                for (int i = 0; i < n; i++) mask[i] = lum[i] > limit && lum[i] > 150 && sat[i] < 0.2;
                double f = share(mask);
                score = 100 - f * 500;
                measurement = String.format("白色皮屑区域占 %.1f%%", f * 100);
                break;
            }
            case "敏感": { // sensitivity: red skin
                for (int i = 0; i < n; i++) mask[i] = r[i] > 90 && r[i] > 1.5 * g[i] && r[i] > 1.3 * b[i];
                double f = share(mask);
                score = 100 - f * 200;
                measurement = String.format("泛红区域占 %.1f%%", f * 100);
                break;
            }
            case "发量": { // volume: share covered by dark hair
                for (int i = 0; i < n; i++) mask[i] = lum[i] < 80;
                double f = share(mask);
                score = 20 + f * 160;
                measurement = String.format("头发覆盖率 %.1f%%", f * 100);
                break;
            }
            case "发径": { // diameter: mean width of dark runs across each row
                int runs = 0, runPixels = 0;
                for (int y = 0; y < h; y++) {
                    int run = 0;
                    for (int x = 0; x <= w; x++) {
                        boolean dark = x < w && lum[y * w + x] < 80;
                        if (dark) { mask[y * w + x] = true; run++; }
                        else if (run > 0) { runs++; runPixels += run; run = 0; }
                    }
                }
                double width = runs == 0 ? 0 : (double) runPixels / runs;
                score = width * 12;
                measurement = String.format("平均发径约 %.1f 像素", width);
                break;
            }
            case "毛孔": { // pores: strong edges (Sobel) in the picture
                for (int y = 1; y < h - 1; y++) {
                    for (int x = 1; x < w - 1; x++) {
                        int i = y * w + x;
                        double gx = lum[i - w + 1] + 2 * lum[i + 1] + lum[i + w + 1] - lum[i - w - 1] - 2 * lum[i - 1] - lum[i + w - 1];
                        double gy = lum[i + w - 1] + 2 * lum[i + w] + lum[i + w + 1] - lum[i - w - 1] - 2 * lum[i - w] - lum[i - w + 1];
                        mask[i] = Math.hypot(gx, gy) > 120;
                    }
                }
                double f = share(mask);
                score = 100 - f * 250;
                measurement = String.format("毛孔堵塞边缘占 %.1f%%", f * 100);
                break;
            }
            default:
                throw new IllegalArgumentException("unknown project " + projectKey);
        }
        Analysis a = new Analysis();
        a.score = (int) Math.max(1, Math.min(100, Math.round(score)));
        a.percent = Math.round(share(mask) * 10000) / 100.0;
        a.measurement = measurement;
        a.result = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < n; i++) {
            int v = (int) Math.round(lum[i]);
            a.result.setRGB(i % w, i / w, mask[i] ? 0xFF2828 : (v << 16) | (v << 8) | v);
        }
        return a;
    }

    /** The share of true values. */
    private static double share(boolean[] mask) {
        int count = 0;
        for (boolean m : mask) if (m) count++;
        return (double) count / mask.length;
    }

    private static BufferedImage scaled(BufferedImage src, int maxSide) {
        double k = Math.min(1.0, (double) maxSide / Math.max(src.getWidth(), src.getHeight()));
        int w = Math.max(1, (int) Math.round(src.getWidth() * k)), h = Math.max(1, (int) Math.round(src.getHeight() * k));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        return out;
    }
}
