package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Private preferences file holding the chosen language, with an editor ready for writes.
 */
public class LanguagePrefs {

    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    public LanguagePrefs(Context context) {
        sharedPreferences = context.getSharedPreferences("LanguagePrefs", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }
}
