/*
 * Turns the current styled status text into an image sticker on the preview when the dialog's save
 * button is tapped. Blank or whitespace-only text adds nothing. Any exception during capture shows
 * a toast instead, and the dialog is cancelled in every case.
 */
package com.brironix.onphotos;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

class SaveTextClickListener implements OnClickListener {
    final PhotoStatusActivity statusActivity;
    final Dialog dialog;

    SaveTextClickListener(PhotoStatusActivity activity, Dialog dialog) {
        statusActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            if (statusActivity.nameLabel.getText() != null
                    && statusActivity.nameLabel.getText().toString().trim().length() > 0) {
                // The label's drawing cache holds the text as rendered, with its current font,
                // colour or shader, so the sticker matches what the user sees.
                statusActivity.nameLabel.buildDrawingCache();
                Bitmap bitmap = statusActivity.nameLabel.getDrawingCache();

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Round-tripping through PNG bytes gives a new decoded bitmap, separate from the
                // label's cache bitmap, which is destroyed when the cache is disabled below. The
                // quality value 70 has no effect for lossless PNG.
                bitmap.compress(Bitmap.CompressFormat.PNG, 70, stream);

                statusActivity.originalBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(
                        stream.toByteArray()));
                statusActivity.textPreview.addImage(statusActivity.getApplicationContext(),
                        new BitmapDrawable(statusActivity.getResources(), statusActivity.originalBitmap));

                statusActivity.nameLabel.setDrawingCacheEnabled(false);
                // Cleared once addImage has received its drawable.
                statusActivity.originalBitmap = null;
                SharedState.statusText = null;
            }
        } catch (Exception e) {
            Toast.makeText(statusActivity.getApplicationContext(), "Do not enter more text !!!",
                    Toast.LENGTH_SHORT).show();
        }
        dialog.cancel();
    }
}
