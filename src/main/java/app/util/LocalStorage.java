/*
 * Wraps the private "story_positions" preferences. getPosition parses the string stored under a
 * story id and gives 0 when nothing is stored. A stored value that is not a number throws
 * NumberFormatException.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps how many parts of each story were shown, as a string under the story id.
 */
public class LocalStorage {
    public static final String TAG = "LocalStorage";

    public SharedPreferences preferences;

    public LocalStorage(Context context) {
        preferences = context.getSharedPreferences("story_positions", Context.MODE_PRIVATE);
    }

    public int getPosition(String storyId) {
        return Integer.parseInt(preferences.getString(storyId, "0"));
    }
}
