package com.brironix.onphotos;

import android.graphics.Bitmap;

/**
 * Static state that the screens share: the photo being edited, the composed image, the text handed
 * to the photo editor, and the drawables that the editor's pickers show.
 */
public class SharedState {
    public static Bitmap photoBitmap, bmp;
    public static int screenWidth, screenHeight, position;
    public static String statusText;
    public static boolean temp, first, second;

    // Backgrounds; moti[8] is the editor's default. nani holds their thumbnails in the same order.
    public static int[] moti = {R.drawable.moti1, R.drawable.moti2, R.drawable.moti3, R.drawable.moti4,
            R.drawable.moti5, R.drawable.moti6, R.drawable.moti7, R.drawable.moti8, R.drawable.moti9};
    public static int[] nani = {R.drawable.nani1, R.drawable.nani2, R.drawable.nani3, R.drawable.nani4,
            R.drawable.nani5, R.drawable.nani6, R.drawable.nani7, R.drawable.nani8, R.drawable.nani9};
    public static int[] sticker = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3,
            R.drawable.sticker4, R.drawable.sticker5, R.drawable.sticker6};
    // The three shader sets of the text editor.
    public static int[] img_candy = {R.drawable.candy1, R.drawable.candy2, R.drawable.candy3, R.drawable.candy4};
    public static int[] img_metal = {R.drawable.metal1, R.drawable.metal2, R.drawable.metal3, R.drawable.metal4};
    public static int[] img_text = {R.drawable.shade1, R.drawable.shade2, R.drawable.shade3, R.drawable.shade4};
}
