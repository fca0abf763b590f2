package com.brironix.onphotos;

// Fetches app details if online, otherwise moves directly to the next screen.
class SplashStartRunnable implements Runnable {
    final PN_Splash_Screen screen;

    SplashStartRunnable(PN_Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // When offline, the config fetch is skipped and the next screen opens straight away.
        if (AdManager.isInternetOn(screen)) {
            screen.getappdetails();
        } else {
            screen.nextActivity();
        }
    }
}
