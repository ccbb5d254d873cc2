/*
 * Plain JUnit checks of JsonMerger.mergeJson, which reduces an old and a new JSONObject to the
 * keys that differ, and of LenientFormatter.formatMessage. In the merge rules shown, unchanged
 * keys drop out and nested objects give only their changed keys. Arrays split into key_a additions
 * and key_d deletions, blacklisted keys stay even when equal, and numbers compare by value.
 */
package app.core;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import text.format.LenientFormatter;

public class JsonAndFormatTest {

    /**
     * Passes null as the base object and copies the blacklist into a HashSet.
     */
    private static String merge(String old, String now, String... blacklist) throws Exception {
        return JsonMerger.mergeJson(new JSONObject(old), new JSONObject(now), null, new HashSet<>(Set.of(blacklist))).toString();
    }

    @Test
    public void mergeKeepsAddedAndChangedKeysOnly() throws Exception {
        // b is unchanged and dropped, a has changed and d is added.
        assertEquals("{\"a\":2,\"d\":\"new\"}", merge("{\"a\":1,\"b\":\"x\"}", "{\"a\":2,\"b\":\"x\",\"d\":\"new\"}"));
        JSONObject base = new JSONObject();
        // A null old object gives null; a null new one returns the base as it is.
        assertNull(JsonMerger.mergeJson(null, new JSONObject(), base, null));
        assertSame(base, JsonMerger.mergeJson(new JSONObject(), null, base, null));
    }

    @Test
    public void nestedObjectsGiveOnlyTheirChanges() throws Exception {
        assertEquals("{\"o\":{\"y\":3}}", merge("{\"o\":{\"x\":1,\"y\":2}}", "{\"o\":{\"x\":1,\"y\":3}}"));
        // An unchanged nested object leaves no empty entry.
        assertEquals("{}", merge("{\"o\":{\"x\":1}}", "{\"o\":{\"x\":1}}"));
        assertEquals("{\"n\":{\"x\":1}}", merge("{}", "{\"n\":{\"x\":1}}"));
        // an old scalar under a new object skips that key only
        assertEquals("{\"b\":2}", merge("{\"o\":5,\"b\":1}", "{\"o\":{\"x\":1},\"b\":2}"));
    }

    @Test
    public void arraysGiveAdditionsAndDeletions() throws Exception {
        // x,y becoming y,z gives z as added and x as deleted.
        assertEquals("{\"tags_a\":[\"z\"],\"tags_d\":[\"x\"]}", merge("{\"tags\":[\"x\",\"y\"]}", "{\"tags\":[\"y\",\"z\"]}"));
        assertEquals("{\"n_a\":[\"p\"]}", merge("{}", "{\"n\":[\"p\"]}"));
        assertEquals("{}", merge("{\"t\":[\"x\"]}", "{\"t\":[\"x\"]}"));
        // A key already ending in _a is copied as it stands, even when equal.
        assertEquals("{\"t_a\":[\"x\"]}", merge("{\"t_a\":[\"x\"]}", "{\"t_a\":[\"x\"]}"));
        // arrayToString joins the quoted elements with no separator.
        assertEquals("[\"a\"\"b\"]", JsonMerger.arrayToString(new JSONArray("[\"a\",\"b\"]")));
        // whole elements, not substrings of the joined text
        assertEquals("{\"t_a\":[\"a\"],\"t_d\":[\"ab\"]}", merge("{\"t\":[\"ab\"]}", "{\"t\":[\"a\"]}"));
        // numbers and objects compare by their string form
        assertEquals("{\"t_a\":[\"2\",\"{\\\"k\\\":1}\"]}", merge("{\"t\":[1]}", "{\"t\":[1,2,{\"k\":1}]}"));
    }

    @Test
    public void blacklistAndNumbersCompareByValue() throws Exception {
        // Blacklisted k stays though unchanged, while j drops out.
        assertEquals("{\"k\":1}", merge("{\"k\":1,\"j\":1}", "{\"k\":1,\"j\":1}", "k"));
        // 1 and 1.0 are equal as numbers; 1 turning into "1" changes type and is reported.
        assertEquals("{}", merge("{\"n\":1}", "{\"n\":1.0}"));
        assertEquals("{\"n\":1.5,\"s\":\"1\"}", merge("{\"n\":1,\"s\":1}", "{\"n\":1.5,\"s\":\"1\"}"));
        // normalizeNumber widens int to long and float to double, and returns other values as they
        // are.
        assertEquals(5L, JsonMerger.normalizeNumber(5));
        assertEquals(0.5d, JsonMerger.normalizeNumber(0.5f));
        assertEquals("s", JsonMerger.normalizeNumber("s"));
    }

    /**
     * toString throws, to test the formatter's fallback text.
     */
    static final class Boom {
        @Override public String toString() { throw new IllegalStateException(); }
    }

    @Test
    public void formatFillsPlaceholdersAndListsTheRest() {
        // Arguments beyond the placeholders are listed in brackets; too few arguments leave the
        // remaining %s as written.
        assertEquals("a 1 b [2, 3]", LenientFormatter.formatMessage("a %s b", 1, 2, 3));
        assertEquals("x-%s", LenientFormatter.formatMessage("%s-%s", "x"));
        Boom boom = new Boom();
        String marker = "<" + Boom.class.getName() + "@" + Integer.toHexString(System.identityHashCode(boom)) + " threw java.lang.IllegalStateException>";
        // A throwing toString becomes a marker of class name, identity hash in hex and exception
        // class. A null template prints as null, and a null array as "(Object[])null".
        assertEquals("null " + marker + " ok", LenientFormatter.formatMessage("%s %s %s", null, boom, "ok"));
        assertEquals("null [1]", LenientFormatter.formatMessage(null, 1));
        assertEquals("a (Object[])null", LenientFormatter.formatMessage("a %s", (Object[]) null));
    }
}
