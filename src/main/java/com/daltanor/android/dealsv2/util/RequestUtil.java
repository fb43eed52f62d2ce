/*
 * Builds request query strings from parameter maps: sortMap fixes key order, getUrl appends the
 * joined pairs to a base URL, getSign returns the same joined text URL-decoded, and getTime gives
 * a seconds timestamp. getUrl and getSign follow the map's own iteration order, so passing
 * sortMap's result orders keys ascending.
 */
package com.daltanor.android.dealsv2.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestUtil {


    /**
     * String.compareTo orders keys case-sensitively, so "B" precedes "a"; the LinkedHashMap keeps
     * that order, and a null key throws.
     */
    public static HashMap<String, String> sortMap(HashMap<String, String> params) {
        HashMap<String, String> sortParams = new LinkedHashMap<>();
        // 将HashMap的键值对存在一个集合里
        List<Map.Entry<String, String>> infoIds = new ArrayList<>(params.entrySet());
        // 对集合内的键值对的【键】进行排序
        Collections.sort(infoIds, (o1, o2) -> (o1.getKey()).compareTo(o2.getKey()));

        for (int i = 0; i < infoIds.size(); i++) {
            sortParams.put(infoIds.get(i).getKey(), infoIds.get(i).getValue());
        }

        return sortParams;
    }

    /**
     * Values are appended unencoded; an empty map throws StringIndexOutOfBoundsException at
     * substring(1).
     */
    public static String getUrl(String basUrl, Map<String, String> params) {
        StringBuilder prestr = new StringBuilder();
        // 将HashMap的键值对存在一个集合里
        List<Map.Entry<String, String>> infoIds = new ArrayList<>(params.entrySet());
        for (Map.Entry<String, String> item : infoIds) {
            prestr.append("&").append(item.getKey()).append("=").append(item.getValue());
        }

        return basUrl + "?" + new StringBuilder(prestr.substring(1, prestr.length()));
    }

    public static String getSign(Map<String, String> params) {
        StringBuilder prestr = new StringBuilder();
        // 将HashMap的键值对存在一个集合里
        List<Map.Entry<String, String>> infoIds = new ArrayList<>(params.entrySet());
        for (Map.Entry<String, String> item : infoIds) {
            prestr.append("&").append(item.getKey()).append("=").append(item.getValue());
        }

        StringBuilder result = new StringBuilder(prestr.substring(1, prestr.length()));

        try {
            // Decoding turns "%2B" into "+" and "+" into a space.
            result = new StringBuilder(URLDecoder.decode(result.toString(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result.toString();
    }

    public static String getTime() {
        // Integer division truncates to whole Unix seconds.
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    public static long getTimeLong() {
        return System.currentTimeMillis();
    }
}
