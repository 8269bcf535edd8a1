package com.lanbedex.createwitcheck;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.TextureView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;

/**
 * Test-side TextureView for Robolectric (whose TextureView has no layer, so lockCanvas() gives null and
 * getBitmap() null): software drawing through lockCanvas()/unlockCanvasAndPost() is kept, and getBitmap()
 * returns the last posted frame scaled to the size asked. The frame is the bitmap drawn with drawBitmap,
 * so it works in both graphics modes (LEGACY canvases do not rasterize).
 */
@Implements(TextureView.class)
public class ShadowFramedTextureView extends ShadowTextureView {
  /**
   * The real view this shadow stands for; its size decides the canvas size.
   */
  @RealObject private TextureView view;
  private FrameCanvas locked;
  private Bitmap posted;

  /** A canvas that remembers the last bitmap drawn into it. */
  static final class FrameCanvas extends Canvas {
    Bitmap drawn;
    FrameCanvas(Bitmap target) { super(target); }
    @Override public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
      drawn = bitmap;
      super.drawBitmap(bitmap, src, dst, paint);
    }
  }

  /**
   * A frame must be posted before the view reports itself available, so code waiting on
   * availability waits for a first frame.
   */
  @Implementation
  protected boolean isAvailable() { return posted != null; }

  @Implementation
  protected Canvas lockCanvas(Rect dirty) {
    // Before layout the size is zero, and Bitmap.createBitmap rejects a zero width or height, so
    // null is returned as for a view with no surface.
    if (view.getWidth() <= 0 || view.getHeight() <= 0) return null;
    locked = new FrameCanvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
    return locked;
  }

  @Implementation
  protected void unlockCanvasAndPost(Canvas canvas) {
    // Only the canvas from the latest lockCanvas counts. A post with no drawBitmap keeps the
    // previous frame. The copy keeps the frame from changing with the drawn bitmap.
    if (canvas == locked && locked.drawn != null) posted = locked.drawn.copy(Bitmap.Config.ARGB_8888, false);
    locked = null;
  }

  @Implementation
  protected Bitmap getBitmap(Bitmap bitmap) {
    // With no bitmap given or no frame posted yet, the argument is returned unchanged.
    if (bitmap != null && posted != null) {
      int w = bitmap.getWidth(), h = bitmap.getHeight();
      Bitmap scaled = Bitmap.createScaledBitmap(posted, w, h, true);
      // setPixels needs a mutable bitmap. The whole frame is scaled to the caller's size, e.g.
      // 640x480 into 320x240.
      int[] px = new int[w * h];
      scaled.getPixels(px, 0, w, 0, 0, w, h);
      bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }
    return bitmap;
  }
}
