package ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public final class AdPrefs {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public AdPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. Every ad setting is read from this one file.
        preferences = context.getSharedPreferences("MonetizeAdPref", 0);
        editor = preferences.edit();
    }
}
