/*
 * Checks that QrcodeActivity hands a scanned code's text back to its caller without a camera. A
 * known URL is encoded into a QR image with zxing, and the pixels are decoded back into a real
 * Result. That result goes to the BarcodeView's private result handler as a decode-succeeded
 * message, the same way the decoder thread would deliver it. After the main looper runs, the
 * activity must be finishing with result code 100 and the text in the "data" extra.
 */
package com.lanbedex.createwitcheck.qrcode;

import static com.lanbedex.createwitcheck.AppHarness.deviceReady;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.ui.activity.qrcode.QrcodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The QR scanner returns a scanned code's text to its caller. */
@RunWith(RobolectricTestRunner.class)
public class QrcodeTest {

    @Test
    public void aScannedCodesTextIsReturnedToTheCaller() throws Exception {
        deviceReady();
        QrcodeActivity activity = Robolectric.buildActivity(QrcodeActivity.class).setup().get();
        // Runs the work that setup posted to the main looper, so the scanner view is ready before
        // a result is delivered.
        shadowOf(Looper.getMainLooper()).idle();

        // The camera is a device: the frame it would give, a QR code, is decoded by zxing, and the result
        // reaches the scanner view the way its decoder thread hands one over.
        String text = "http://127.0.0.1/scan/42";
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Pixels are stored row by row at index y*200+x. Dark modules become opaque black
                // and all others opaque white, which gives RGBLuminanceSource clear contrast.
                pixels[y * 200 + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Result decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200, 200, pixels))));
        BarcodeView barcodeView = ((DecoratedBarcodeView) activity.findViewById(R.id.decorateview)).getBarcodeView();
        // Reads the library's private field by name. If the library renames it, getDeclaredField
        // throws NoSuchFieldException and the test fails before anything is checked.
        Field field = BarcodeView.class.getDeclaredField("resultHandler");
        field.setAccessible(true);
        Handler resultHandler = (Handler) field.get(barcodeView);
        // The message's what is zxing_decode_succeeded and its obj is a BarcodeResult wrapping the
        // decoded Result, with null as the source image.
        Message.obtain(resultHandler, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(decoded, null)).sendToTarget();
        // Delivers the posted message, so the scan callback runs and the activity sets its result
        // and finishes.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(100, shadowOf(activity).getResultCode());
        assertEquals(text, shadowOf(activity).getResultIntent().getStringExtra("data"));
    }
}
