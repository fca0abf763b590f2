/*
 * Callback that MyCreationOpenClickListener hands to AdManager. When AdManager invokes it, it
 * opens PN_MyCreationActivity from the home activity with CLEAR_TOP.
 */
package com.brironix.onphotos;

import android.content.Intent;

class MyCreationLaunchCallback implements AdManager.Callback {

    final MyCreationOpenClickListener launcher;

    MyCreationLaunchCallback(MyCreationOpenClickListener listener) {
        launcher = listener;
    }

    @Override
    public void callbackCall() {
        Intent intent = new Intent(launcher.homeActivity, PN_MyCreationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launcher.homeActivity.startActivity(intent);
    }
}
