/*
 * Compares parsed JSON deeply: sameContent checks key counts, then each key of the first object
 * against the second, and sameValue recurses into nested objects and arrays.
 */
package jsonutil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/** JSON comparisons. */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** True when both objects hold the same keys with equal values, nested objects and arrays included. */
    public static boolean sameContent(JSONObject json, JSONObject previous) {
        if (json == null || previous == null) {
            return json == previous;
        }
        // Equal counts plus every key of json found in previous means the key sets match, so an
        // extra key in previous is caught here.
        if (json.length() != previous.length()) {
            return false;
        }
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!previous.has(key) || !sameValue(json.opt(key), previous.opt(key))) {
                return false;
            }
        }
        return true;
    }

    private static boolean sameValue(Object a, Object b) {
        if (a instanceof JSONObject && b instanceof JSONObject) {
            return sameContent((JSONObject) a, (JSONObject) b);
        }
        if (a instanceof JSONArray && b instanceof JSONArray) {
            JSONArray x = (JSONArray) a;
            JSONArray y = (JSONArray) b;
            // Arrays match only with equal length and equal values at each index, so [1,2] and
            // [2,1] differ.
            if (x.length() != y.length()) {
                return false;
            }
            for (int i = 0; i < x.length(); i++) {
                if (!sameValue(x.opt(i), y.opt(i))) {
                    return false;
                }
            }
            return true;
        }
        // Leaves use equals, so numbers of different boxed types, such as Integer 1 and Long 1,
        // count as different.
        return a == null ? b == null : a.equals(b);
    }
}
