/*
 * Switches the shader picker to the metal textures by setting selectedShader to 1 and giving
 * shaderGrid a new adapter over SharedState.img_metal.
 */
package com.brironix.onphotos;

import android.view.View;
import android.view.View.OnClickListener;

class MetalStyleClickListener implements OnClickListener {
    final PhotoStatusActivity statusActivity;

    MetalStyleClickListener(PhotoStatusActivity activity) {
        statusActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // ShaderItemClickListener reads this value to choose img_metal, so the value and the
        // adapter's array must stay paired.
        statusActivity.selectedShader = 1;
        statusActivity.shaderAdapter = new ShaderImageAdapter(statusActivity.getApplicationContext(),
                SharedState.img_metal);
        statusActivity.shaderGrid.setAdapter(statusActivity.shaderAdapter);
    }
}
