/*
 * Keeps two parallel lists, images and centres, with the same index meaning the same image in
 * both, and every add, remove and clear changes them together. Drawing lays each image out around
 * its centre at its intrinsic size, later ones on top. A touch picks an image from the bounds of
 * the last draw and moves it by editing its centre, then redraws.
 */
package com.brironix.onphotos;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The editor's layer over the photo: holds the added images (saved texts and stickers), each first
 * drawn at the centre. A drag moves the image under the finger, which becomes the current image.
 */
public class TextPreviewView extends View {
    final ArrayList<Drawable> images = new ArrayList<>();
    // Centre of each image, by index; NaN until the first draw places it at the view's centre.
    final ArrayList<float[]> centres = new ArrayList<>();
    Drawable current;
    boolean dragging;
    float lastX, lastY;

    public TextPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The new image becomes current, so a following removeImage removes it.
     */
    public void addImage(Context context, Drawable drawable) {
        images.add(drawable);
        centres.add(new float[]{Float.NaN, Float.NaN});
        current = drawable;
        invalidate();
    }

    /**
     * With no current image indexOf gives -1 and nothing is removed; either way the last image
     * left, if any, becomes current.
     */
    public void removeImage() {
        int index = images.indexOf(current);
        if (index >= 0) {
            images.remove(index);
            centres.remove(index);
        }
        current = images.isEmpty() ? null : images.get(images.size() - 1);
        invalidate();
    }

    public void removeAllImages() {
        images.clear();
        centres.clear();
        current = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < images.size(); i++) {
            float[] centre = centres.get(i);
            // Placement waits for drawing because the view's size may not be known when an image
            // is added.
            if (Float.isNaN(centre[0])) {
                centre[0] = getWidth() / 2f;
                centre[1] = getHeight() / 2f;
            }
            Drawable image = images.get(i);
            // Integer halving drops an odd pixel; e.g. a 101-wide image spans 50 on each side of
            // its centre, 100 pixels in all.
            int halfWidth = image.getIntrinsicWidth() / 2;
            int halfHeight = image.getIntrinsicHeight() / 2;
            image.setBounds((int) centre[0] - halfWidth, (int) centre[1] - halfHeight,
                    (int) centre[0] + halfWidth, (int) centre[1] + halfHeight);
            image.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                // The topmost image under the finger is picked.
                for (int i = images.size() - 1; i >= 0 && !dragging; i--) {
                    // Hit-testing uses the bounds set by the last onDraw, so it follows where each
                    // image was last drawn.
                    if (images.get(i).getBounds().contains((int) x, (int) y)) {
                        current = images.get(i);
                        dragging = true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A touch that began on no image leaves dragging false, so moving the finger
                // changes nothing.
                if (dragging) {
                    // The centre shifts by the finger's movement since the previous event.
                    float[] centre = centres.get(images.indexOf(current));
                    centre[0] += x - lastX;
                    centre[1] += y - lastY;
                    invalidate();
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
