/*
 * Move listener for PN_TouchImageView; it does nothing when the image is moved.
 */
package com.brironix.onphotos;

class TouchMoveListener implements PN_TouchImageView.OnMoveListener {
    final PhotoStatusActivity statusActivity;

    TouchMoveListener(PhotoStatusActivity activity) {
        statusActivity = activity;
    }

    @Override
    public void onMove() {
    }
}
