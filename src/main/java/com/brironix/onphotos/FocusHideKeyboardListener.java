/*
 * Closes the soft keyboard when the watched view loses focus, using the activity's
 * inputMethodManager and that view's window token; gaining focus does nothing.
 */
package com.brironix.onphotos;

import android.view.View;
import android.view.View.OnFocusChangeListener;

class FocusHideKeyboardListener implements OnFocusChangeListener {
    final PhotoStatusActivity statusActivity;

    FocusHideKeyboardListener(PhotoStatusActivity activity) {
        statusActivity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {

            statusActivity.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
