/*
 * Switches the shader picker to the candy textures by setting selectedShader to 0 and giving
 * shaderGrid a new adapter over SharedState.img_candy.
 */
package com.brironix.onphotos;

import android.view.View;
import android.view.View.OnClickListener;

class CandyStyleClickListener implements OnClickListener {
    final PhotoStatusActivity statusActivity;

    CandyStyleClickListener(PhotoStatusActivity activity) {
        statusActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // ShaderItemClickListener reads this value to choose img_candy, so the value and the
        // adapter's array must stay paired.
        statusActivity.selectedShader = 0;
        statusActivity.shaderAdapter = new ShaderImageAdapter(statusActivity.getApplicationContext(),
                SharedState.img_candy);
        statusActivity.shaderGrid.setAdapter(statusActivity.shaderAdapter);
    }
}
