/*
 * Signs each outgoing request with an HMAC-SHA256 authorization header unless signing is turned
 * off in HttpCore or the request's key is on its white list. It builds a canonical request from
 * the method, encoded path, raw query, selected headers plus a fresh nonce, and a Base64 SHA-256
 * digest of the body. It then hashes that request and signs it, together with a seconds timestamp,
 * using the app key. The authorization, timestamp, package name and the same nonce are added as
 * headers to a copy of the request, which then proceeds.
 */
package com.ralsadex.ff.component.core.http.core.interceptors;

import android.text.TextUtils;

import com.ralsadex.ff.component.core.http.core.HttpCore;
import com.ralsadex.ff.component.core.http.core.callback.HttpEventListener;
import com.ralsadex.ff.component.core.http.core.utils.LogPrinter;
import com.ralsadex.ff.component.utils.common.ConvertUtils;
import com.ralsadex.ff.component.utils.common.EncodeUtils;
import com.ralsadex.ff.component.utils.common.EncryptUtils;
import com.ralsadex.ff.component.utils.common.Utils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 对每一次的APP请求加入签名认证.
 * 1.在请求中加入以下header
 * XTCL-Authorization 进行了签名认证后的字符串
 * XTCL-App 获取当前app的包名标识
 * XTCL-Timestamp 签名时候使用的时间戳
 * XTCL-nonce 随机串
 * <p>
 * 2.HttpCore白名单中的url不进行签名
 */
public class SignInterceptor implements Interceptor {
    private static final Charset utf8Charset = Charset.forName("UTF-8");
    /**
     * Matched by exact string, so only these two spellings of each name are picked up; any header
     * starting with XTCL- is signed as well.
     */
    private static final List<String> signedHeaderNames = Collections.unmodifiableList(Arrays.asList("Host", "host", "Content-Type", "content-type"));

    /**
     * Joins the sorted entries in key order, each ending with a semicolon; with addBlank the value
     * follows a colon, and without it only names appear. An empty map gives an empty string.
     */
    private String serializeHeaders(SortedMap<String, String> headers, boolean addBlank) {
        StringBuilder sb = new StringBuilder();
        if (!headers.isEmpty()) {
            Iterator<Map.Entry<String, String>> it = headers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                sb.append(entry.getKey());
                if (addBlank) {
                    sb.append(":").append(entry.getValue());
                }
                sb.append(";");
            }
        }
        return sb.toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        long startTime = System.currentTimeMillis();
        Request request = chain.request();
        if (!HttpCore.getInstance().isEnableSignCheck()){
            return chain.proceed(request);
        }
        // GET requests are looked up by the key genKey builds from the URL, and other methods by
        // the full URL string.
        String key = TextUtils.equals("GET",request.method())? HttpEventListener.genKey(request.url().toString()):request.url().toString();
        if (HttpCore.getInstance().getWhiteList().contains(key)){
            return chain.proceed(request);
        }
        String canonicalQuery = request.url().encodedQuery();
        if (TextUtils.isEmpty(canonicalQuery)) {
            canonicalQuery = "";
        }
        // A random UUID without hyphens, 32 hex characters; the same value is signed here and sent
        // in the XTCL-nonce header.
        String nonce = UUID.randomUUID().toString().replace("-", "");
        TreeMap<String, String> headerMap = new TreeMap<>();
        headerMap.put("XTCL-nonce".toLowerCase(), nonce);
        for (int i = 0, size = request.headers().size(); i < size; i++) {
            // Names and values are lowercased and the TreeMap sorts them, so a request carrying
            // both Host and host keeps only the later value.
            if (signedHeaderNames.contains(request.headers().name(i)) || (!TextUtils.isEmpty(request.headers().name(i)) && request.headers().name(i).startsWith("XTCL-"))) {
                headerMap.put(request.headers().name(i).toLowerCase(), request.headers().value(i).toLowerCase());
            }
        }

        // For example, content-type application/json and nonce abc give canonical headers
        // content-type:application/json;xtcl-nonce:abc; and signed headers
        // content-type;xtcl-nonce;.
        String canonicalHeaders = serializeHeaders(headerMap, true);
        String signedHeaders = serializeHeaders(headerMap, false);

        // Unix time in whole seconds, used in the string to sign and sent as XTCL-Timestamp.
        String xTclDate = String.valueOf(System.currentTimeMillis() / 1000);

        StringBuilder sb = new StringBuilder()
                .append(request.method())
                .append('\n')
                .append(request.url().encodedPath()).append('\n')
                .append(canonicalQuery).append('\n')
                .append(canonicalHeaders).append('\n');

        String hashedRequestPayload;
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            try {
                // Only a known positive length is hashed; a length of zero or an unknown length of
                // -1 uses the same fixed digest as a missing body or a failed write.
                if (requestBody.contentLength() > 0) {
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);
                    hashedRequestPayload = EncodeUtils.base64Encode2String(EncryptUtils.encryptSHA256(buffer.readByteArray()));
                } else {
                    hashedRequestPayload = EncodeUtils.base64Encode2String(ConvertUtils.hexString2Bytes("E3B0C44298FC1C149AFBF4C8996FB92427AE41E4649B934CA495991B7852B855"));
                }
            } catch (IOException e) {
                e.printStackTrace();
                hashedRequestPayload = EncodeUtils.base64Encode2String(ConvertUtils.hexString2Bytes("E3B0C44298FC1C149AFBF4C8996FB92427AE41E4649B934CA495991B7852B855"));
            }
        } else {
            hashedRequestPayload = EncodeUtils.base64Encode2String(ConvertUtils.hexString2Bytes("E3B0C44298FC1C149AFBF4C8996FB92427AE41E4649B934CA495991B7852B855"));
        }
        sb.append(hashedRequestPayload);
        String canonicalRequest = sb.toString();


        String hashedCanonicalRequest = EncodeUtils.base64Encode2String(EncryptUtils.encryptSHA256(canonicalRequest.getBytes(utf8Charset)));
        // The timestamp is covered by the signature through this string rather than through the
        // canonical headers.
        String stringToSign = "TCL1-HMAC-SHA256\n" + xTclDate + "\n" + hashedCanonicalRequest;

        String signature = EncodeUtils.base64Encode2String(EncryptUtils.encryptHmacSHA256(stringToSign.getBytes(utf8Charset), HttpCore.getInstance().getAppKey().getBytes(utf8Charset)));
        String authorization = "TCL1-HMAC-SHA256 Credential=" + HttpCore.getInstance().getAppId() + ",SignedHeaders=" + signedHeaders + ",Signature=" + signature;
        LogPrinter.print("时间戳=" + xTclDate + "|请求串=" + canonicalRequest + "|hash后的请求串=" + hashedCanonicalRequest + "|待签名串=" + stringToSign + "|签名=" + signature + "|authorization=" + authorization + "|耗时=" + (System.currentTimeMillis() - startTime));
        // Headers added here come after signing, so they are not among SignedHeaders.
        Request newRequest = request.newBuilder().addHeader("XTCL-Authorization", authorization).addHeader("XTCL-Timestamp", xTclDate).addHeader("XTCL-App", Utils.getApp().getPackageName()).addHeader("XTCL-nonce", nonce).build();
        return chain.proceed(newRequest);
    }
}
