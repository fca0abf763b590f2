/*
 * Handles the Retrofit reply that fetches ad config on the splash screen. Each branch, whether
 * failure, non-200 reply, bad JSON or success, ends by calling screen.nextActivity. On a 200 reply
 * the body is turned back into JSON with Gson, its "data" field is parsed again as an object, and
 * its Banner, Interstitial and App_id values are stored in preferences.
 */
package com.brironix.onphotos;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;

// Saves remote config values and opens the next screen after bootstrap finishes.
class SplashConfigCallback implements Callback {
    final PN_Splash_Screen screen;

    SplashConfigCallback(PN_Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        screen.nextActivity();
    }

    @Override
    public void onResponse(Call call, Response response) {
        int statusCode = response.code();
        if (response.isSuccessful()) {
            try {
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    String json = gson.toJson(response.body());
                    JSONObject status = new JSONObject(json);
                    String data = status.getString("data");
                    JSONObject object = new JSONObject(data);
                    // All three keys are read before any is saved, so a missing key throws
                    // JSONException and stores none of them.
                    String banner = object.getString("Banner");
                    String interstitial = object.getString("Interstitial");
                    String appId = object.getString("App_id");
                    PreferenceHelper.setString(screen, "BANNER", banner);
                    // AdManager.loadintertialads reads this INTERSTITIAL key as its ad unit id.
                    PreferenceHelper.setString(screen, "INTERSTITIAL", interstitial);
                    PreferenceHelper.setString(screen, "APP_ID", appId);
                    screen.nextActivity();
                } else {
                    screen.nextActivity();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                screen.nextActivity();
            }
        } else {
            screen.nextActivity();
        }
    }
}
