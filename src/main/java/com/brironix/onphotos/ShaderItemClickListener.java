/*
 * Fills the status text with a texture chosen from the shader grid. The selectedShader value
 * stored by the candy, metal or text style listener decides which SharedState array the tapped
 * position indexes. The decoded resource becomes a mirrored BitmapShader on the label's paint.
 */
package com.brironix.onphotos;

import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class ShaderItemClickListener implements OnItemClickListener {
    final PhotoStatusActivity statusActivity;

    ShaderItemClickListener(PhotoStatusActivity activity) {
        statusActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // selectedShader must match the adapter on the grid. For example, after the metal button,
        // position 3 decodes img_metal[3]. Any other selectedShader value reuses whatever
        // originalBitmap already holds.
        if (statusActivity.selectedShader == 0) {
            statusActivity.originalBitmap = BitmapFactory.decodeResource(statusActivity.getResources(),
                    SharedState.img_candy[position]);
        } else if (statusActivity.selectedShader == 1) {
            statusActivity.originalBitmap = BitmapFactory.decodeResource(statusActivity.getResources(),
                    SharedState.img_metal[position]);
        } else if (statusActivity.selectedShader == 2) {
            statusActivity.originalBitmap = BitmapFactory.decodeResource(statusActivity.getResources(),
                    SharedState.img_text[position]);
        }
        BitmapShader shader = new BitmapShader(statusActivity.originalBitmap, Shader.TileMode.MIRROR,
                Shader.TileMode.MIRROR);
        statusActivity.nameEditText.clearFocus();
        statusActivity.nameLabel.getPaint().setShader(shader);
        // The view is redrawn explicitly, because changing the paint's shader does not by itself
        // refresh it.
        statusActivity.nameLabel.invalidate();
    }
}
