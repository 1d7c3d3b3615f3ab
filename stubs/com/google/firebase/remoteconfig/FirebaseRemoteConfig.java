// Replacement for Firebase Remote Config, which is not served: only what the app calls. Its
// "server" is a Java properties file named by the system property remoteconfig.file.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {

    private static final String FILE_PROPERTY = "remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    private final Object app;
    private final Map<String, String> defaults = new HashMap<>();
    private final Properties active = new Properties();
    private long minimumFetchIntervalMillis;
    private long lastFetchMillis = -1;

    private FirebaseRemoteConfig(Object app) {
        this.app = app;
    }

    /** One instance per running app, as the real library keeps one per app. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Object app = currentApplication();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    // Nothing hands this replacement a Context, so the running app is asked of the framework.
    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        minimumFetchIntervalMillis = settings.minimumFetchIntervalInSeconds * 1000;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /**
     * Reads the values file and activates its values; within the minimum fetch interval of the
     * last fetch it keeps the active values and gives false. Fails when no file is named or it
     * cannot be read.
     */
    public Task<Boolean> fetchAndActivate() {
        long now = System.currentTimeMillis();
        if (lastFetchMillis >= 0 && now - lastFetchMillis < minimumFetchIntervalMillis) {
            return Tasks.forResult(false);
        }
        String file = System.getProperty(FILE_PROPERTY);
        if (file == null) {
            return Tasks.forException(new IOException("No Remote Config file: set " + FILE_PROPERTY));
        }
        Properties fetched = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            fetched.load(in);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        lastFetchMillis = now;
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        String value = active.getProperty(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }
}
