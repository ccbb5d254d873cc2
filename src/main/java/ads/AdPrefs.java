/*
 * Holds the private shared preferences that AdManager queries for network choices, ad unit ids and
 * the interval, plus an editor whose changes apply only once a caller commits or applies them.
 */
package ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public final class AdPrefs {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public AdPrefs(Context context) {
        // Every ad setting is read from this one file.
        preferences = context.getSharedPreferences("MonetizeAdPref", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
