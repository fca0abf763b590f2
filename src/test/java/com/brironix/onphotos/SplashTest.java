/*
 * Checks the splash screen's ad-config fetch and its hand-off to the home screen. The online tests
 * rely on a server on localhost port 8765 and read the stored ids back through PreferenceHelper.
 * RetrofitClient.BASE_URL is static, so tearDown restores the default to keep one test's URL from
 * reaching the next. The last test calls SplashConfigCallback directly with built responses, so no
 * network is involved there.
 */
package com.brironix.onphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import unnamed.RetrofitClient;

/** The splash screen; needs the ad-config stand-in server on localhost:8765. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Captured once when the class loads, before any test changes the static field.
     */
    static final String DEFAULT_URL = RetrofitClient.BASE_URL;

    @Before
    public void setUp() {
        Device.reset();
    }

    @After
    public void tearDown() {
        RetrofitClient.BASE_URL = DEFAULT_URL;
    }

    PN_Splash_Screen splash() {
        return Robolectric.buildActivity(PN_Splash_Screen.class).setup().get();
    }

    static String pref(String key) {
        // A null default makes a key the splash never stored read as null.
        return PreferenceHelper.getString(Device.app(), key, null);
    }

    @Test
    public void onlineStoresTheAdIdsThenOpensHome() throws Exception {
        Device.online(true);
        PN_Splash_Screen splash = splash();
        Intent next = Device.nextStarted(splash);
        assertEquals(PN_HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("banner-photopename-0001", pref(PreferenceHelper.BANNER));
        assertEquals("interstitial-photopename-0001", pref(PreferenceHelper.INTERSTITIAL));
        // All three ids come from a single response, and the splash must finish itself after
        // starting home.
        assertEquals("app-photopename-0001", pref(PreferenceHelper.APP_ID));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void serverErrorStoresNothingAndStillOpensHome() throws Exception {
        Device.online(true);
        // A path the server does not serve gives an error; home must still open, and nothing may
        // be stored.
        RetrofitClient.BASE_URL = "http://localhost:8765/unknown/";
        Intent next = Device.nextStarted(splash());
        assertEquals(PN_HomeActivity.class.getName(), next.getComponent().getClassName());
        assertNull(pref(PreferenceHelper.BANNER));
    }

    @Test
    public void offlineWithoutAdsGoesStraightHome() throws Exception {
        Device.online(false);
        AdIds.live_ads = false;
        PN_Splash_Screen splash = splash();
        Intent next = Device.nextStarted(splash);
        assertEquals(PN_HomeActivity.class.getName(), next.getComponent().getClassName());
        assertNull(pref(PreferenceHelper.APP_ID));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void answerWithoutAKeyOrWithAnErrorStatusStoresNothing() throws Exception {
        AdIds.live_ads = false;
        PN_Splash_Screen splash = splash();
        SplashConfigCallback callback = new SplashConfigCallback(splash);
        JsonObject body = new JsonObject();
        // The body carries the ids only as a string under data; such an answer is expected to
        // store nothing while still starting home.
        body.addProperty("data", "{\"Banner\":\"b\",\"Interstitial\":\"i\"}");
        // Called with a null Call; the test relies on the callback reading only the response.
        callback.onResponse(null, Response.success(body));
        assertNull(pref(PreferenceHelper.BANNER));
        assertEquals(PN_HomeActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // A 500 error with an empty JSON body must also store nothing and still start home.
        callback.onResponse(null, Response.error(500, ResponseBody.create(MediaType.get("application/json"), "{}")));
        assertNull(pref(PreferenceHelper.BANNER));
        assertEquals(PN_HomeActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
