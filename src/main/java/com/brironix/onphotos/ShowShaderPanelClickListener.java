package com.brironix.onphotos;

import android.view.View;
import android.view.View.OnClickListener;

class ShowShaderPanelClickListener implements OnClickListener {
    final PhotoStatusActivity statusActivity;

    ShowShaderPanelClickListener(PhotoStatusActivity activity) {
        statusActivity = activity;
    }

    /**
     * Shows the shader panel alone, hiding the font list and colour grid, and closes the keyboard.
     */
    @Override
    public void onClick(View view) {
        statusActivity.fontList.setVisibility(View.GONE);
        statusActivity.shaderContainer.setVisibility(View.VISIBLE);
        statusActivity.colorGrid.setVisibility(View.GONE);
        statusActivity.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
