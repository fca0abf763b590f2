package unnamed;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's client for its ad-config server. Answers are delivered on the main thread.
 */
public class RetrofitClient {
    /**
     * Address of the ad-config server; the default is the stand-in server on this machine.
     */
    public static String BASE_URL = "http://localhost:8765/";
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        // Built once, and again only when BASE_URL has been pointed elsewhere.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BASE_URL)) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }
}
