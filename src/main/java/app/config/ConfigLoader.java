/*
 * Loads a JSON config from a fixed or given URL, falling back to a cached copy in app storage, and
 * delivers it in one of two ways. The three-argument constructor starts ConfigFetchTask, and
 * parseConfig turns that result into Category or ContentItem lists for the LoadCallback. The
 * two-argument constructor starts ConfigRefreshTask, and ConfigApplyTask applies that result as ad
 * settings or a redirect. Both paths fetch on a new thread and report on the UI thread through
 * activity, which they share along with prefs. listener and splashListener are public fields;
 * while either is null, its results are dropped.
 */
package app.config;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import ads.AdPrefs;

import app.callbacks.LoadCallback;
import app.callbacks.SplashListener;
import app.models.Category;
import app.models.ContentItem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigLoader {
    public Activity activity;
    public SplashListener splashListener;
    public String configUrl;
    /**
     * Null selects the category list; otherwise it names the array in the chosen list whose
     * entries become ContentItems.
     */
    public String categoryKey;
    public InputStream stream;
    public URL url;
    /**
     * parseConfig appends to these lists without clearing them, and passes the same list objects
     * to the listener.
     */
    public final ArrayList<Category> categories = new ArrayList ();
    public final ArrayList<ContentItem> items = new ArrayList ();
    public final AdPrefs prefs;
    /**
     * Set only by the three-argument constructor, which is the path that reaches parseConfig.
     */
    public String countryCode;
    public LoadCallback listener;
    /**
     * i is not read.
     */
    public ConfigLoader(Activity activity,String categoryKey, int i) {
        this.activity = activity;
        this.configUrl = "https://config.example/app/config.json";
        this.categoryKey = categoryKey;
        this.prefs = new AdPrefs(activity);
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Lowercased because parseConfig matches it as a substring of blockCountry. Empty when
        // there is no SIM.
        countryCode = tm.getSimCountryIso().toLowerCase();
        // ConfigParseTask is queued onto the UI thread. If the caller is on that thread and sets
        // listener right after construction, the listener is in place before parseConfig runs.
        Thread thread = new Thread(new ConfigFetchTask(this));
        thread.start();
    }
    /**
     * Lines are joined without separators, so line breaks are dropped. When saveToCache is true
     * the body is also written to the cache file, and a failed write is only logged. A read error
     * returns the exception text, which then fails to parse. The reader is closed in every case.
     */
    public final String readResponse(InputStreamReader inputStreamReader, boolean saveToCache) {
        BufferedReader in = new BufferedReader(inputStreamReader);
        StringBuilder response = new StringBuilder();

        try {
            String line;
            while ((line = in.readLine()) != null) {
                response.append(line);
            }

            if(saveToCache){
                String jsonString = response.toString();
                OutputStreamWriter writer = null;
                try {
                    // openFileOutput writes into getFilesDir, the same ConnectionHelper.json path
                    // that fetchConfig reads as its fallback; MODE_PRIVATE replaces the old
                    // contents.
                    writer = new OutputStreamWriter(activity.openFileOutput("ConnectionHelper.json", Context.MODE_PRIVATE));
                    writer.write(jsonString);
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closing again after a successful close does nothing.
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }

            return response.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return e.toString();
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * fromNetwork false means the text came from the cache. Country matching is by substring:
     * "us" matches "us,ca" but also "rus". An empty country code (no SIM) matches nothing.
     */
    public final void parseConfig(String jsonString, boolean fromNetwork) {
        try {
            JSONObject json = new JSONObject(jsonString);

            String blockCountry = json.getString("blockCountry");
            JSONObject data;
            // The isEmpty check is needed because every string contains the empty string; without
            // it, a device with no SIM would always get blackList.
            if (!countryCode.isEmpty() && blockCountry.contains(countryCode)) {
                data = json.getJSONObject("blackList");
            } else {
                data = json.getJSONObject("whiteList");
            }


            // Category mode: the listener receives the category list, with null for items.
            if (categoryKey == null) {

                JSONArray cat = data.getJSONArray("category");
                int i = 0;
                while (i < cat.length()) {
                    JSONObject object = cat.getJSONObject(i);
                    String name = object.getString("name");
                    String preview = object.getString("preview");

                    if(!fromNetwork)
                        preview = "file:///android_asset/media/"+preview;

                    Category category = new Category(name, preview);
                    categories.add(category);
                    i++;
                }
                if (listener != null)
                    listener.onLoaded(categories, null);

            } else {
                // getJSONArray throws when categoryKey is not a key of the chosen list, and that
                // is reported through onFailed.
                JSONArray channels = data.getJSONArray(categoryKey);
                int i = 0;
                while (i < channels.length()) {
                    JSONObject object = channels.getJSONObject(i);
                    String title = object.getString("title");
                    String preview = object.getString("preview");
                    String rating = object.getString("rating");
                    String ratingUS = object.getString("ratingUS");
                    String openLink = object.getString("openLink");
                    String description = object.getString("description");

                    if(!fromNetwork)
                        preview = "file:///android_asset/media/"+preview;

                    // i gives each item its position in the array.
                    ContentItem item = new ContentItem(title, preview, rating, ratingUS, openLink, description, i);
                    items.add(item);
                    i++;
                }
                if (listener != null)
                    listener.onLoaded(null, items);
            }
        } catch (JSONException e) {
            if (listener != null) {
                listener.onFailed();
            }
        }
    }
    /**
     * Returns the config text. It returns "" when there is neither a usable network with an HTTP
     * 200 response nor a cache file, and the exception text on an I/O failure. It does blocking
     * network and file I/O, so it runs on the worker thread.
     */
    public final String fetchConfig() {

        File file = new File(activity.getFilesDir().getPath() + "/ConnectionHelper.json");
        InputStreamReader streamReader;
        String result = "";

        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        if (connectivityManager != null) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (capabilities != null) {
                // Any other transport, such as ethernet, counts as offline and sends control to
                // the cache.
                isConnected = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            }
        }

        if (isConnected) {
            try {
                url = new URL(configUrl);
            } catch (MalformedURLException e) {
            }

            HttpURLConnection connection;

            try {
                connection = (HttpURLConnection) url.openConnection();
                // A 15 s read timeout and a 10 s connect timeout; hitting either raises an
                // IOException whose text becomes the result.
                connection.setReadTimeout(15000);
                connection.setConnectTimeout(10000);
                connection.setRequestMethod("GET");
            } catch (IOException e) {
                return e.toString();
            }


            try {
                int responseCode = connection.getResponseCode();
                // Only a 200 response is treated as fresh data, and only it refreshes the cache;
                // any other code falls back to the cached copy.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = connection.getInputStream();
                    streamReader = new InputStreamReader(inputStream);
                    result = readResponse(streamReader,true);
                } else {
                    if (file.exists()) {
                        streamReader = new FileReader(file);
                        result = readResponse(streamReader,false);
                    } else {
                        return result;
                    }
                }
            } catch (IOException e) {
                return e.toString();
            } finally {
                // Runs on every exit from the try, including the early returns.
                connection.disconnect();
            }
        } else {
            // Offline path: the cached text, or "" if nothing has been cached yet.
            if (file.exists()) {
                try {
                    streamReader = new FileReader(file);
                    result = readResponse(streamReader, false);
                } catch ( FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                return result;
            }
        }
        return result;
    }
    /**
     * Drives the ad-config and redirect flow through ConfigApplyTask, so categoryKey and
     * countryCode stay null here.
     */
    public ConfigLoader(Activity activity,String configUrl) {
        this.activity = activity;
        this.configUrl = configUrl;
        this.prefs = new AdPrefs(activity);
        Thread thread = new Thread(new ConfigRefreshTask(this));
        thread.start();
    }


}
