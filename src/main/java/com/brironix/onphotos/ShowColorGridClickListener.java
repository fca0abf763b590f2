package com.brironix.onphotos;

import android.view.View;
import android.view.View.OnClickListener;

class ShowColorGridClickListener implements OnClickListener {
    final PhotoStatusActivity statusActivity;

    ShowColorGridClickListener(PhotoStatusActivity activity) {
        statusActivity = activity;
    }

    /**
     * Shows the colour grid alone, hiding the font list and shader panel, and closes the keyboard.
     */
    @Override
    public void onClick(View view) {
        statusActivity.fontList.setVisibility(View.GONE);
        statusActivity.shaderContainer.setVisibility(View.GONE);
        statusActivity.colorGrid.setVisibility(View.VISIBLE);
        statusActivity.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
