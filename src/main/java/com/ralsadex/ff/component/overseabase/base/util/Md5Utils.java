/*
 * Computes an uppercase hex MD5 of the app's first signing certificate, reading signers through
 * SigningInfo on API 28 and up and through the older signatures field below that. Returns null
 * when no signature is found or an earlier step throws.
 */
package com.ralsadex.ff.component.overseabase.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.security.MessageDigest;


public class Md5Utils {

    public static String getSignatureMd5(Context context) {
        String signMD5 = null;
        try {
            PackageInfo info;
            PackageManager pm = context.getPackageManager();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            } else {
                info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            }
            Signature[] signatures;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                SigningInfo signingInfo = info.signingInfo;
                if(signingInfo != null) {
                    // With several signers, only index 0 is hashed below.
                    signatures = signingInfo.getApkContentsSigners();
                } else {
                    signatures = null;
                }
            } else {
                signatures = info.signatures;
            }
            if(signatures != null && signatures.length >0) {
                Signature sig = signatures[0];
                byte[] hexBytes = sig.toByteArray();
                // Set to empty before hashing, so a failure from here on returns "" rather than
                // null.
                signMD5 = "";
                // md5 获取
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] temp = digest.digest(hexBytes);
                StringBuilder sb = new StringBuilder();
                for(byte b : temp) {
                    // (0xFF & b) | 0x100 always gives three hex digits, and the last two are kept.
                    // Example: byte -1 gives 0x1FF, then "1ff", then "ff", then "FF"; byte 10
                    // gives 0x10A, then "10a", then "0a", then "0A". The result has 32 characters.
                    String appendString = Integer.toHexString(0xFF & b | 0x100).substring(1,3);
                    sb.append(appendString.toUpperCase());
                }
                signMD5 = sb.toString();
            }
        } catch(Exception e) {
        }
        return signMD5;
    }
}
