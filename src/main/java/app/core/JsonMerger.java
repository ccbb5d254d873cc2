/*
 * Computes what changed from oldJson to newJson and writes it into mergedJson. New keys are
 * copied, nested objects are diffed recursively and unchanged scalars are dropped. Arrays are
 * reported as key_a additions and key_d deletions. Helpers compare array elements as strings,
 * render an array as text and widen Integer and Float values.
 */
package app.core;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMerger {
    /**
     * Returns null when oldJson is null, and returns mergedJson as given when newJson is null.
     * Only newJson's keys are visited, so keys that exist only in oldJson are never reported. A
     * JSONException skips that key and continues with the next.
     */
    public static JSONObject mergeJson(JSONObject oldJson, JSONObject newJson, JSONObject mergedJson, HashSet<String> blacklist) {
        if (oldJson == null) {
            return null;
        }
        if (newJson == null) {
            return mergedJson;
        }

        Iterator<String> keys = newJson.keys();
        if (mergedJson == null) {
            mergedJson = new JSONObject();
        }

        while (keys.hasNext()) {
            try {
                String key = keys.next();
                Object value = newJson.get(key);

                if (!oldJson.has(key)) {
                    if (value instanceof JSONObject) {
                        // The string round-trip gives mergedJson its own copy of the nested object
                        // rather than newJson's instance.
                        JSONObject copy = new JSONObject(value.toString());
                        mergedJson.put(key, copy);
                    } else if (value instanceof JSONArray) {
                        // A null old array makes every element an addition under key_a, unless the
                        // key already ends in _a or _d.
                        mergeArrays(key, (JSONArray) value, null, mergedJson);
                    } else {
                        mergedJson.put(key, value);
                    }
                } else if (value instanceof JSONObject) {
                    // If the old value is not an object, this throws, and the catch below skips
                    // the key.
                    JSONObject oldJsonValue = oldJson.getJSONObject(key);
                    // An existing merged value for the key is passed down, so the recursive diff
                    // adds to it instead of replacing it.
                    JSONObject mergedJsonValue = (mergedJson != null && mergedJson.has(key)) ? mergedJson.getJSONObject(key) : null;
                    JSONObject subMerge = mergeJson(oldJsonValue, (JSONObject) value, mergedJsonValue, blacklist);
                    String mergedStr = subMerge.toString();
                    // An empty nested diff is left out, so unchanged sub-objects do not appear in
                    // the result.
                    if (!mergedStr.equals("{}")) {
                        mergedJson.put(key, new JSONObject(mergedStr));
                    }
                } else if (value instanceof JSONArray) {
                    mergeArrays(key, (JSONArray) value, oldJson.getJSONArray(key), mergedJson);
                } else {
                    // Blacklisted scalar keys are copied even when their value did not change.
                    if (blacklist != null && blacklist.contains(key)) {
                        mergedJson.put(key, value);
                        continue;
                    }

                    Object oldValue = oldJson.get(key);
                    if (value.equals(oldValue)) {
                        continue;
                    }

                    // Numbers are compared as doubles. Integer 5 and Long 5 fail equals but are
                    // equal here, so neither is written.
                    if (!(oldValue instanceof Number) || !(value instanceof Number)) {
                        mergedJson.put(key, value);
                    } else {
                        double oldNumber = ((Number) oldValue).doubleValue();
                        double newNumber = ((Number)value).doubleValue();
                        if (oldNumber != newNumber) {
                            mergedJson.put(key, value);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return mergedJson;
    }

    /**
     * Keys ending in _a or _d are copied whole. For old ["a","b"] and new ["b","c"], the result is
     * key_a ["c"] and key_d ["a"], and an empty list is not written. A duplicate new element, such
     * as ["c","c"], is added twice.
     */
    public static void mergeArrays(String key, JSONArray newArray, JSONArray oldArray, JSONObject mergedJson) throws JSONException {
        if (key.endsWith("_a") || key.endsWith("_d")) {
            mergedJson.put(key, newArray);
            return;
        }

        JSONArray additions = new JSONArray();
        JSONArray deletions = new JSONArray();

        // Elements are compared whole by their string form, so "a" is not found inside "ab".
        for (int i = 0; i < newArray.length(); i++) {
            String element = newArray.getString(i);
            if (oldArray == null || !containsElement(oldArray, element)) {
                additions.put(element);
            }
        }

        if (oldArray != null) {
            for (int i = 0; i < oldArray.length(); i++) {
                String oldElement = oldArray.getString(i);
                if (!containsElement(newArray, oldElement)) {
                    deletions.put(oldElement);
                }
            }
        }

        if (!additions.toString().equals("[]")) {
            mergedJson.put(key + "_a", additions);
        }
        if (!deletions.toString().equals("[]")) {
            mergedJson.put(key + "_d", deletions);
        }
    }

    /**
     * This is a linear scan, so diffing two arrays costs their lengths multiplied.
     */
    public static boolean containsElement(JSONArray jsonArray, String element) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++) {
            if (jsonArray.getString(i).equals(element)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each element is read as a string and wrapped in double quotes. A JSONException ends the
     * loop, and the text built so far is closed with "]".
     */
    public static String arrayToString(JSONArray jsonArray) {
        String arrayString = "[";
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                arrayString += "\"" + jsonArray.getString(i) + "\"";
            }
        } catch (JSONException e) {
        }
        return arrayString + "]";
    }

    /**
     * Integer becomes Long and Float becomes Double, so 1.5f becomes 1.5; any other type is
     * returned as is. A null argument throws NullPointerException.
     */
    public static Object normalizeNumber(Object object) {
        Class<?> currentClass = object.getClass();
        if (currentClass.equals(Integer.class)) {
            return Long.valueOf(((Integer) object).intValue());
        }
        if (currentClass.equals(Float.class)) {
            return Double.valueOf(((Float) object).floatValue());
        }
        return object;
    }
}
