package com.brironix.onphotos;

import android.view.View;
import android.view.View.OnClickListener;

class ShowFontListClickListener implements OnClickListener {
    final PhotoStatusActivity statusActivity;

    ShowFontListClickListener(PhotoStatusActivity activity) {
        statusActivity = activity;
    }

    /**
     * Shows the font list alone, hiding the shader panel and colour grid, and closes the keyboard.
     */
    @Override
    public void onClick(View view) {
        statusActivity.fontList.setVisibility(View.VISIBLE);
        statusActivity.shaderContainer.setVisibility(View.GONE);
        statusActivity.colorGrid.setVisibility(View.GONE);
        statusActivity.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }
}
