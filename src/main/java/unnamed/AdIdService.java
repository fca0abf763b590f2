package unnamed;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdIdService {
    /**
     * Asks for the ad ids of one app. The answer's "data" field is a string holding a JSON object
     * with Banner, Interstitial and App_id.
     */
    @GET("adids")
    Call<JsonObject> getAdId(@Query("app_name") String appName);
}
