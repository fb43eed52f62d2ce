package com.daltanor.android.dealsv2.util;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Test;

/** The signed query: keys in sorted order, joined into the URL, and the decoded sign string. */
public class RequestUtilTest {
    @Test
    public void sortedParametersBuildTheUrlAndTheSignString() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uri", "v2/games");
        params.put("index", "20");
        params.put("Key", "a%20b");
        HashMap<String, String> sorted = RequestUtil.sortMap(params);

        assertEquals("http://host/v2/games?Key=a%20b&index=20&uri=v2/games",
                RequestUtil.getUrl("http://host/v2/games", sorted));
        assertEquals("Key=a b&index=20&uri=v2/games", RequestUtil.getSign(sorted));
    }
}
