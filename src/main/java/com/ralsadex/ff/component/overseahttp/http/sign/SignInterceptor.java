/*
 * Signs outgoing OkHttp requests with an HMAC-SHA256 authorization header, but only when signing
 * is enabled and the request host is on the configured check list; every other request passes
 * through unchanged. intercept builds a canonical request from the method, encoded path, encoded
 * query, a sorted map of selected headers and a Base64 SHA-256 body hash. It hashes that text and
 * signs the hash, together with a seconds timestamp, using the app key. joinHeaders renders the
 * sorted header map in both forms the scheme needs. BuildConfig holds the settings, and its
 * build() is the shown path that sets config, which intercept reads on every call.
 */
package com.ralsadex.ff.component.overseahttp.http.sign;

import android.net.Uri;
import android.text.TextUtils;

import com.ralsadex.ff.component.utils.common.ConvertUtils;
import com.ralsadex.ff.component.utils.common.EncodeUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class SignInterceptor implements Interceptor {

    public BuildConfig config;

    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    public static final List<String> IGNORED_HEADER_NAMES = Collections.unmodifiableList(
            Arrays.asList("Host", "host", "Content-Type", "content-type"));

    /**
     * Returns only the host part of a URL string, the same form intercept compares against the
     * check list.
     */
    public static String genKey(String url) {
        return Uri.parse(url).getHost();
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        long t1 = System.currentTimeMillis();
        Request origin = chain.request();
        if (!config.isEnableSignCheck()) {
            return chain.proceed(origin);
        }

        // Only the host is compared, without scheme, port or path, so check-list entries must be
        // bare host names.
        String requestUrl = origin.url().host();


        // A null check list is treated the same as an empty one: the request is sent unsigned.
        if (config.getCheckList() == null || !config.getCheckList().contains(requestUrl)) {
            return chain.proceed(origin);
        }

        String queryString = origin.url().encodedQuery();
        if (TextUtils.isEmpty(queryString)) {
            queryString = "";
        }
        // 32 hex characters from a random UUID with the dashes removed. The same value is signed
        // through the header map and sent in the XTCL-nonce header below, so the two must stay
        // equal.
        String nonce = UUID.randomUUID().toString().replace("-", "");
        TreeMap<String, String> headerTreeMap = new TreeMap<>();
        // The key is lowercased, like the other map keys, so that TreeMap orders every signed
        // header name in lowercase.
        headerTreeMap.put("XTCL-nonce".toLowerCase(), nonce);
        int size = origin.headers().size();
        for (int i = 0; i < size; i++) {
            String name = origin.headers().name(i);
            // Both checks are case-sensitive: "HOST" or "xtcl-foo" would not be signed. For a
            // repeated name, TreeMap keeps only the last value.
            if (IGNORED_HEADER_NAMES.contains(name)) {
                //host and content type headers
                headerTreeMap.put(origin.headers().name(i).toLowerCase(),
                        origin.headers().value(i).toLowerCase());
            } else if (!TextUtils.isEmpty(origin.headers().name(i)) && origin.headers().name(i).startsWith("XTCL-")) {
                //includes tcl custom headers
                headerTreeMap.put(origin.headers().name(i).toLowerCase(),
                        origin.headers().value(i).toLowerCase());
            }
        }
        // For {content-type: application/json, xtcl-nonce: abc} this yields
        // "content-type:application/json;xtcl-nonce:abc;", and the next line yields
        // "content-type;xtcl-nonce;".
        String headersString = joinHeaders(headerTreeMap, true);
        String signedHeaders = joinHeaders(headerTreeMap, false);

        // Epoch seconds as text. The same string is signed and sent as XTCL-Timestamp, so the
        // server can match them.
        String nowS = String.valueOf(System.currentTimeMillis() / 1000);
        // Canonical layout: method, path, query and headers, each followed by a newline, then the
        // body hash. An absent query leaves an empty line.
        StringBuilder cRBuilder = new StringBuilder()
                .append(origin.method())
                .append('\n')
                .append(origin.url().encodedPath())
                .append('\n')
                .append(queryString)
                .append('\n')
                .append(headersString)
                .append('\n');

        RequestBody body = origin.body();
        String reqBodyString = null;
        if (body != null) {
            try {
                // contentLength is -1 when unknown and 0 when empty. In both cases the body is not
                // read and the fixed empty-body hash below is used.
                long rLen = body.contentLength();
                if (rLen > 0) {
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    byte[] bodyBytes = buffer.readByteArray();

                    byte[] bodyHash = EncryptUtils.encryptSHA256(bodyBytes);
                    reqBodyString = EncodeUtils.base64Encode2String(bodyHash);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached when there is no body, when its length is not positive, or when writing it
        // failed.
        if (reqBodyString == null) {
            // SHA-256 of an empty body
            reqBodyString = EncodeUtils.base64Encode2String(
                    ConvertUtils.hexString2Bytes("E3B0C44298FC1C149AFBF4C8996FB92427AE41E4649B934CA495991B7852B855"));
        }

        String canonicalRequest = cRBuilder.append(reqBodyString).toString();
        // The canonical request itself is not sent; only its Base64 SHA-256 enters the string to
        // sign.
        byte[] hash = EncryptUtils.encryptSHA256(canonicalRequest.getBytes(UTF8_CHARSET));
        String hashString = EncodeUtils.base64Encode2String(hash);
        // String to sign: the scheme tag, the seconds timestamp and the Base64 canonical hash,
        // separated by newlines.
        StringBuilder stringToSignBuilder = new StringBuilder()
                .append("TCL1-HMAC-SHA256")
                .append('\n')
                .append(nowS)
                .append('\n')
                .append(hashString);

        byte[] retDate = EncryptUtils.encryptHmacSHA256(stringToSignBuilder.toString().getBytes(UTF8_CHARSET), config.getAppKey().getBytes());
        String signature = EncodeUtils.base64Encode2String(retDate);

        // Example: "TCL1-HMAC-SHA256
        // Credential=<appId>,SignedHeaders=content-type;xtcl-nonce;,Signature=<base64 HMAC>".
        String authorization = "TCL1-HMAC-SHA256 Credential=" + config.getAppId()
                + ",SignedHeaders=" + signedHeaders
                + ",Signature=" + signature;
        // addHeader appends to the existing headers and does not replace them. The original
        // request object is left as it was.
        Request request = origin
                .newBuilder()
                .addHeader("XTCL-Authorization", authorization)
                .addHeader("XTCL-Timestamp", nowS)
                .addHeader("XTCL-App", config.getAppPackageName())
                .addHeader("XTCL-nonce", nonce)
                .build();
        return chain.proceed(request);
    }

    /**
     * joinHeaders : get signedHeaders from originHeaders
     *
     * @param headerTreeMap  treeMap from request header
     * @param includeValue true to return signedHeaders included ":"
     * @return signedHeaders String
     */
    public static String joinHeaders(TreeMap<String, String> headerTreeMap, boolean includeValue) {
        // An empty map gives "". Otherwise entries come in ascending key order, and each one,
        // including the last, ends with ";".
        StringBuilder signedHeaders = new StringBuilder();
        if (!headerTreeMap.isEmpty()) {
            Set<Map.Entry<String, String>> headersEntrys = headerTreeMap.entrySet();
            for (Map.Entry<String, String> entry : headersEntrys) {
                signedHeaders.append(entry.getKey());
                if (includeValue) {
                    signedHeaders.append(":").append(entry.getValue());
                }
                signedHeaders.append(";");
            }
        }
        return signedHeaders.toString();
    }


    /**
     * <B>说明：</B>通过这里来建造配置项的Builder对象
     */
    public static final class BuildConfig {


        /**
         * appId is sent as the Credential, while appKey is used only as the HMAC key and is never
         * sent.
         */
        public String appId;
        public String appKey;
        //app包名
        public String appPackageName;

        //检测仓库
        public CopyOnWriteArrayList<String> checkList;
        public boolean debug = false;
        /**
         * Defaults to false, so a new config passes every request through unsigned until this is
         * set.
         */
        public boolean enableSignCheck = false;

        //默认构造器
        public BuildConfig() {
            // CopyOnWriteArrayList lets hosts be changed while requests on other threads read the
            // list.
            checkList = new CopyOnWriteArrayList<>();
        }

        public BuildConfig setCheckList(CopyOnWriteArrayList<String> checkList) {
            this.checkList = checkList;
            return this;
        }

        public BuildConfig setAppInfo(String appId, String appKey) {
            this.appId = appId;
            this.appKey = appKey;
            return this;
        }

        public BuildConfig setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
            return this;
        }

        public BuildConfig setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public BuildConfig setEnableSignCheck(boolean enable) {
            this.enableSignCheck = enable;
            return this;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppKey() {
            return appKey;
        }

        public CopyOnWriteArrayList<String> getCheckList() {
            return checkList;
        }

        public String getAppPackageName() {
            return appPackageName;
        }

        public boolean isDebug() {
            return debug;
        }

        public boolean isEnableSignCheck() {
            return enableSignCheck;
        }

        /**
         * <B>说明：</B>通过建造者来构建一个配置对象
         *
         * @return 通过构建者模式传过来的配置给构建一个配置对象
         */
        public SignInterceptor build() {
            // Each call makes a new interceptor that shares this config object, so later setter
            // calls also change interceptors already built.
            SignInterceptor signInterceptor = new SignInterceptor();
            signInterceptor.config = this;
            return signInterceptor;
        }

    }
}
