/*
 * Turns a bitmap into single-line Base64 JPEG text and back; encoding always resizes and
 * recompresses, so a round trip loses the original size and some quality.
 */
package com.lanbedex.createwitcheck.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    public static String getImgBase64(Bitmap bmp){
        ByteArrayOutputStream bos=new ByteArrayOutputStream();
        // Forces exactly 680x520, ignoring the source aspect ratio.
        bmp = Bitmap.createScaledBitmap(bmp, 680, 520, true);
        bmp.compress(Bitmap.CompressFormat.JPEG,84,bos);
        String image = Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
        return image;
    }

    /**
     * base64转为bitmap
     * @param base64Data
     * @return
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        // Returns null when the bytes are not a decodable image.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap;
    }
}
