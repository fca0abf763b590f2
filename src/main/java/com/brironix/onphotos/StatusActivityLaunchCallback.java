/*
 * Callback that StatusActivityOpenClickListener hands to AdManager. When AdManager invokes it, it
 * opens PN_StatusActivity from the home activity with CLEAR_TOP.
 */
package com.brironix.onphotos;

import android.content.Intent;

class StatusActivityLaunchCallback implements AdManager.Callback {
    final StatusActivityOpenClickListener launcher;

    StatusActivityLaunchCallback(StatusActivityOpenClickListener listener) {
        launcher = listener;
    }

    @Override
    public void callbackCall() {
        Intent intent = new Intent(launcher.homeActivity, PN_StatusActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launcher.homeActivity.startActivity(intent);
    }
}
