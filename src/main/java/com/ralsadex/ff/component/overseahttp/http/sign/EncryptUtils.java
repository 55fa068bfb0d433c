package com.ralsadex.ff.component.overseahttp.http.sign;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptUtils {

    /**
     * XOR-chains the UTF-8 bytes of the string and returns them as an uppercase hex string.
     */
    public static String encrypt(final String str) {

        // Null and empty input both give an empty string. The UTF-8 catch can never run, since
        // every Java runtime must support UTF-8.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            byte[] bstr = str.getBytes("UTF-8");
            // The byte overload changes its array in place, but getBytes always returns a new
            // array here.
            return parseByte2HexStr(encrypt(bstr));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * HMAC-SHA256
     * @param data data to sign
     * @param key signing key
     * @return the MAC, or null for empty input or on failure
     */
    public static byte[] encryptHmacSHA256(final byte[] data, final byte[] key) {
        // An empty key would make SecretKeySpec throw IllegalArgumentException, which the catch
        // below does not handle. Empty data also gives null.
        if (data == null || data.length == 0 || key == null || key.length == 0) {
            return null;
        }
        try {
            SecretKeySpec signingKey = new SecretKeySpec(key, "HmacSHA256");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(signingKey);
            return mac.doFinal(data);

        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * SHA256
     *
     * @param data data to hash
     * @return SHA256 digest, or null for empty input or on failure
     */
    public static byte[] encryptSHA256(byte[] data) {
        // An empty array gives null, not the digest of zero bytes, so callers must supply their
        // own empty-input hash.
        if (data != null && data.length > 0) {
            try {
                MessageDigest sha = MessageDigest.getInstance("SHA-256");
                sha.update(data);
                return sha.digest();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * XOR-chains each byte with the previous result, starting from 0x12; changes the array in place.
     */
    public static byte[] encrypt(byte[] bstr) {
        if (null == bstr) {
            return null;
        }
        byte key = 0x12;
        int len = bstr.length;
        // Each output byte depends on every earlier input byte. For example, input {0x01, 0x02}
        // gives {0x13, 0x11}.
        for (int i = 0; i < len; i++) {
            key = (byte) (key ^ bstr[i]);
            bstr[i] = key;
        }
        return bstr;
    }

    /**
     * Converts bytes to an uppercase hex string.
     *
     * @param buf       bytes to convert
     * @return hex string
     */
    public static String parseByte2HexStr(byte buf[]) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF keeps negative bytes positive, so -1 becomes "ff", which the
            // uppercase step turns into "FF". buf must not be null.
            String hex = Integer.toHexString(buf[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }

}
