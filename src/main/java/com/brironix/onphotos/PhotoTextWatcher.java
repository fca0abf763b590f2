/*
 * Copies the edited status text onto the preview label as the user types, and shrinks the label's
 * text size as the text grows.
 */
package com.brironix.onphotos;

import android.text.Editable;
import android.text.TextWatcher;

class PhotoTextWatcher implements TextWatcher {
    final PhotoStatusActivity statusActivity;

    PhotoTextWatcher(PhotoStatusActivity activity) {
        statusActivity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int textLength = s.toString().length();
        // Size steps by length: up to 20 characters gives 30, 21 to 499 gives 20, 500 to 1000
        // gives 10, and 1001 or more gives 9. For example, 600 characters sets 10.
        if (textLength <= 20) {
            statusActivity.nameLabel.setTextSize(30);
        } else if (textLength < 500) {
            statusActivity.nameLabel.setTextSize(20);
        } else if (textLength >= 500 && textLength <= 1000) {
            statusActivity.nameLabel.setTextSize(10);
        } else if (textLength >= 1001) {
            statusActivity.nameLabel.setTextSize(9);
        }

        // The text is read from nameEditText rather than from s, so this watcher needs to be
        // attached to that field.
        statusActivity.nameLabel.setText(statusActivity.nameEditText.getText().toString());
    }
}
