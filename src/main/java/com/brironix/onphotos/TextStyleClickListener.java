/*
 * Switches the shader picker to the text textures by setting selectedShader to 2 and giving
 * shaderGrid a new adapter over SharedState.img_text.
 */
package com.brironix.onphotos;

import android.view.View;
import android.view.View.OnClickListener;

class TextStyleClickListener implements OnClickListener {
    final PhotoStatusActivity statusActivity;

    TextStyleClickListener(PhotoStatusActivity activity) {
        statusActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // ShaderItemClickListener reads this value to choose img_text, so the value and the
        // adapter's array must stay paired.
        statusActivity.selectedShader = 2;
        statusActivity.shaderAdapter = new ShaderImageAdapter(statusActivity.getApplicationContext(),
                SharedState.img_text);
        statusActivity.shaderGrid.setAdapter(statusActivity.shaderAdapter);
    }
}
