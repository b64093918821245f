package ir.talrolor.ostaadapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all in one SharedPreferences file. Java, so that Kotlin callers can use both
 * getUserId() and .userId. The key names are those the code also reads and removes by hand
 * ("userId", "loggedIn", "SP_KEY_USER_NAME", ...).
 */
public class AppPreference {
    private final SharedPreferences preferences;

    private AppPreference(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("app_preference", Context.MODE_PRIVATE);
    }

    /**
     * Every instance reads and writes the same file; MyApplication keeps the one it gets.
     */
    public static AppPreference getInstance(Context context) {
        return new AppPreference(context);
    }

    /**
     * A guest has no stored id and gets "", so that the start can still ask for the home page.
     */
    public String getUserId() {
        return preferences.getString("userId", "");
    }

    public void setUserId(String userId) {
        setString("userId", userId);
    }

    public String getUserPhone() {
        return preferences.getString("SP_KEY_USER_PHONE", null);
    }

    public void setUserPhone(String phone) {
        setString("SP_KEY_USER_PHONE", phone);
    }

    public String getUserName() {
        return preferences.getString("SP_KEY_USER_NAME", null);
    }

    public void setUserName(String name) {
        setString("SP_KEY_USER_NAME", name);
    }

    public boolean isLoggedIn() {
        return getBoolean("loggedIn", false);
    }

    public void setLoggedIn(boolean loggedIn) {
        setBoolean("loggedIn", loggedIn);
    }

    public void setUserActivation(boolean required) {
        setBoolean("SP_KEY_REQUIRE_ACTIVATION", required);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    public void setLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void removeKey(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clearAll() {
        preferences.edit().clear().apply();
    }
}
