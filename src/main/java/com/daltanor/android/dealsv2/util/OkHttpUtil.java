/*
 * Signs request parameters and builds parameter maps for HTTP requests. getAuthorization turns a
 * map into a string through RequestUtil.getSign and returns its HMAC-SHA256 digest as lowercase
 * hex, computed with a key fixed in the code. The map builders pair key and value arrays by index.
 * getUserAccountEmail reads the cached signed-in user from the certificate authentication
 * singleton.
 */
package com.daltanor.android.dealsv2.util;

import com.tallavik.android.auth.certificate.CertAuthenticationModel;
import com.tallavik.android.core.NotLoggedInException;
import com.tallavik.android.core.UserDataV7;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class OkHttpUtil {

    public static String getAuthorization(Map<String, String> map){
        String M = RequestUtil.getSign(map);
        return hmacDigest(M, "HMAC_SECRET_PLACEHOLDER");
    }

    /**
     * Get HmacSHA256 hex digest of the message.
     * @param msg
     * @param keyString
     */
    private static String hmacDigest(String msg, String keyString) {
        // Stays empty when the algorithm is unavailable or the key is rejected, so callers get ""
        // rather than an exception.
        String digest = "";
        String algo = "HmacSHA256";

        try {
            SecretKeySpec key = new SecretKeySpec((keyString.getBytes(StandardCharsets.UTF_8)), algo);
            Mac mac = Mac.getInstance(algo);
            mac.init(key);
            byte[] bytes = mac.doFinal(msg.getBytes(StandardCharsets.UTF_8));
            StringBuilder hash = new StringBuilder();

            for (byte aByte : bytes) {
                // Masking with 0xFF makes negative bytes positive; single-digit results get a
                // leading zero, e.g. 0x0A becomes "0a", so the 32-byte MAC yields 64 characters.
                String hex = Integer.toHexString(0xFF & aByte);
                if (hex.length() == 1) {
                    hash.append('0');
                }
                hash.append(hex);
            }
            digest = hash.toString();
        }catch (InvalidKeyException | NoSuchAlgorithmException e){
            e.printStackTrace();
        }

        return digest;
    }

    /**
     * Get User Account Email.
     */
    public static String getUserAccountEmail() {
        try {
            CertAuthenticationModel clientAuthenticationModel = CertAuthenticationModel.getInstance();
            UserDataV7 userData = clientAuthenticationModel.getCachedLoggedInUserData();
            // Returns "" when no user is cached, no primary email exists, or the user is not
            // signed in.
            if(userData != null && userData.GetPrimaryEmail() != null) {
                return userData.GetPrimaryEmail().Login;
            } else {
                return "";
            }
        } catch (NotLoggedInException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Get Sort Map.
     * @param keys
     * @param values
     */
    public static HashMap<String, String> getRequestSortMap(String[] keys, String[] values){
        HashMap<String, String> map = new HashMap<>();
        // Pairs keys and values by index; values needs at least keys.length entries, and a
        // repeated key keeps its last value.
        for (int i = 0; i < keys.length; i ++){
            map.put(keys[i], values[i]);
        }
        return RequestUtil.sortMap(map);
    }

    /**
     * Get Request Map.
     * @param keys
     * @param values
     */
    public static Map<String, String> getRequestMap(String[] keys, String[] values){
        Map<String, String> map = new HashMap<>();
        // Same pairing as getRequestSortMap, but the HashMap's iteration order is unspecified.
        for (int i = 0; i < keys.length; i ++){
            map.put(keys[i], values[i]);
        }
        return map;
    }
}
