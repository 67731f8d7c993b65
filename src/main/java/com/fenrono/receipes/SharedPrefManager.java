/*
 * Keeps the user name and the favourites in one private preferences file. Favourites are a single
 * JSON array string under KEY_FAVS: load_favs parses it into new model objects and saveFavs
 * overwrites the whole array. Callers therefore change favourites by loading, editing and saving
 * the full list. All accessors go through the static instance set by getInstance.
 */
package com.fenrono.receipes;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The user's name and favourite videos, kept in SharedPreferences.
 */
public class SharedPrefManager {

    private static final String PREFS = "receipes";
    private static final String KEY_NAME = "user_name";
    private static final String KEY_FAVS = "favourites";

    private static SharedPrefManager mInstance;
    private final Context mCtx;

    private SharedPrefManager(Context context) {
        mCtx = context;
    }

    /**
     * One instance per application, kept on its application context.
     */
    public static synchronized SharedPrefManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Replaces the instance whenever a different application context arrives, so prefs()
        // always reads through the context passed most recently.
        if (mInstance == null || mInstance.mCtx != app) {
            mInstance = new SharedPrefManager(app);
        }
        return mInstance;
    }

    private static SharedPreferences prefs() {
        return mInstance.mCtx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The stored name, or null when none is stored. getInstance must have run before.
     */
    public static String userName() {
        return prefs().getString(KEY_NAME, null);
    }

    public void setUserName(String name) {
        prefs().edit().putString(KEY_NAME, name).apply();
    }

    public ArrayList<PlayListVideoModel> load_favs() {
        ArrayList<PlayListVideoModel> list = new ArrayList<>();
        try {
            // A missing key gives "[]", so the first load returns an empty list rather than
            // failing.
            JSONArray array = new JSONArray(prefs().getString(KEY_FAVS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                list.add(new PlayListVideoModel(o.getString("id"), o.getString("thumbnail"), o.getString("title"), o.getString("description")));
            }
        } catch (JSONException e) {
            // Stored text that is not the expected JSON surfaces as an error instead of silently
            // becoming an empty list.
            throw new IllegalStateException(e);
        }
        return list;
    }

    public void saveFavs(ArrayList<PlayListVideoModel> list) {
        JSONArray array = new JSONArray();
        try {
            for (PlayListVideoModel i : list) {
                array.put(new JSONObject().put("id", i.getId()).put("thumbnail", i.getThumbnail())
                        .put("title", i.getTitle()).put("description", i.getDescription()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a load straight after sees the new list.
        prefs().edit().putString(KEY_FAVS, array.toString()).apply();
    }
}
