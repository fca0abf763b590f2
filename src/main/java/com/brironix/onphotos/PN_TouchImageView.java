/*
 * Keeps one Matrix as the only record of where the bitmap sits. fill resets it to cover-and-centre
 * whenever the bitmap or the view size changes, and each gesture then composes a further scale or
 * shift onto it. Every gesture step ends in moved, which hands the matrix to the view and then
 * tells the OnMoveListener, if one is set, so the owner can react to the new framing.
 */
package com.brironix.onphotos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The crop box's image: one finger pans the bitmap and two fingers zoom it, so the user frames the
 * square that is captured. A new bitmap starts filling the view, centred.
 */
public class PN_TouchImageView extends ImageView {
    final Matrix matrix = new Matrix();
    final ScaleGestureDetector scaleDetector;
    OnMoveListener moveListener;
    float lastX, lastY;

    public PN_TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        // The detector's factor is relative to its previous event, so postScale around the focus
        // point compounds it; e.g. two events of 1.1 enlarge by 1.21 around the fingers' midpoint.
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(),
                        detector.getFocusY());
                moved();
                return true;
            }
        });
    }

    public void setOnTouchImageViewListener(OnMoveListener listener) {
        moveListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        fill();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fill();
    }

    // Scales the bitmap to cover the view and centres it.
    void fill() {
        // Before layout the width or height is 0, and a ratio against it would be meaningless;
        // onSizeChanged calls fill again once the size is known.
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float imageWidth = getDrawable().getIntrinsicWidth();
        float imageHeight = getDrawable().getIntrinsicHeight();
        // The larger ratio makes the image cover the view, overflowing on one axis; e.g. a 200x100
        // bitmap in a 300x300 view gets max(1.5, 3) = 3, so 600x300, shifted by (300-600)/2 = -150
        // across and 0 down.
        float scale = Math.max(getWidth() / imageWidth, getHeight() / imageHeight);
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - imageWidth * scale) / 2, (getHeight() - imageHeight * scale) / 2);
        setImageMatrix(matrix);
    }

    void moved() {
        setImageMatrix(matrix);
        if (moveListener != null) {
            moveListener.onMove();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // When the first finger lifts, the remaining finger is at index 1, and its position is
        // stored so the next one-finger move does not jump.
        int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        float x = event.getX(index);
        float y = event.getY(index);
        // Panning only with one finger and no scale in progress keeps a pinch from also dragging
        // the image.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
                && !scaleDetector.isInProgress()) {
            matrix.postTranslate(x - lastX, y - lastY);
            moved();
        }
        // Stored on every event, down included, so the first move's delta is measured from where
        // the finger landed.
        lastX = x;
        lastY = y;
        return true;
    }

    public interface OnMoveListener {
        void onMove();
    }
}
