package app.hdb.jakojast.apis;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit adapter for the app's server. The server's address is a setting, not a
 * constant: the system property jakojast.base.url, else base.url in jakojast.properties.
 */
public class APIBaseCreator {
    private static APIBaseAdapter adapter;
    private static String adapterUrl;

    public static synchronized APIBaseAdapter getAPIAdapter() {
        String url = setting("jakojast.base.url", "base.url");
        if (adapter == null || !url.equals(adapterUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            Handler main = new Handler(Looper.getMainLooper());
            // Replies are handed to the main thread, as Retrofit does on Android.
            adapter = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .callbackExecutor(main::post)
                    .build()
                    .create(APIBaseAdapter.class);
            adapterUrl = url;
        }
        return adapter;
    }

    /**
     * The system property, else the key of the classpath resource jakojast.properties.
     */
    public static String setting(String property, String key) {
        String value = System.getProperty(property);
        if (value != null) return value;
        Properties properties = new Properties();
        try (InputStream in = APIBaseCreator.class.getResourceAsStream("/jakojast.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("jakojast.properties can't be read", e);
        }
        return properties.getProperty(key);
    }
}
