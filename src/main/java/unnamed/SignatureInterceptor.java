package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * Interceptor that signs outgoing OkHttp requests with HMAC-SHA256 unless signing is disabled or
 * the URL is in the exclusion set. It builds a canonical request from the method, encoded path,
 * query, selected headers and a body hash. It hashes that text, wraps the hash with a fixed tag
 * and a seconds timestamp, and computes an HMAC over the result with the configured secret key.
 * The same timestamp and nonce that were signed are then sent as XTCL-Timestamp and XTCL-nonce,
 * along with the authorization value and the app package name.
 */
public final class SignatureInterceptor implements Interceptor{
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    /**
     * Matching is case-sensitive, so both casings are listed. A name like "HOST" is not signed.
     */
    public static final List SIGNED_HEADERS = Collections.unmodifiableList(Arrays.asList("Host", "host", "Content-Type", "content-type"));

    @Override
    public final Response intercept(Chain chain) throws IOException {
        long startTime = System.currentTimeMillis();

        Request request = null;
        Request original = chain.request();
        // With signing off, the request passes through untouched and no headers are added.
        if (!AppConfig.getInstance().signEnabled) {
            request = original;
        } else {

            boolean equals = TextUtils.equals("GET", original.method());

            // GET requests are matched without their query string
            String url = original.url().toString();
            if (equals) {
                int urlFlags = UrlUtils.flags;
                if (!TextUtils.isEmpty(url)) {
                    int queryStart = url.indexOf('?');
                    if (queryStart > 7 && queryStart < url.length()) {
                        url = url.substring(0, queryStart);
                    }
                }
            }

            // Excluded URLs are sent unsigned
            if (AppConfig.getInstance().signExcludedUrls.contains(url)) {
                request = original;
            } else {
                String queryContent = original.url().encodedQuery();
                queryContent = TextUtils.isEmpty(queryContent) ? "" : queryContent;

                // A random UUID with its dashes removed gives 32 hex characters, made fresh for
                // each request.
                String nonce = UUID.randomUUID().toString().replace("-", "");

                // Headers taking part in the signature, sorted by name
                TreeMap<String, String> signedHeaders = new TreeMap<>();

                // The key is "xtcl-nonce". If the original request already has an XTCL-nonce
                // header, the loop below replaces this map entry with that header's value, while
                // the generated nonce is still the one sent.
                signedHeaders.put("XTCL-nonce".toLowerCase(), nonce);
                for (int i = 0, size = original.headers().size(); i < size; i++) {
                    // A header is selected if its name is exactly one in SIGNED_HEADERS or if it
                    // starts with "XTCL-" (case-sensitive). Headers whose lower-cased names match
                    // overwrite each other, so the last one wins.
                    if (SIGNED_HEADERS.contains(original.headers().name(i)) || (!TextUtils.isEmpty(original.headers().name(i)) && original.headers().name(i).startsWith("XTCL-"))) {
                        // Header names and values are lower-cased
                        signedHeaders.put(original.headers().name(i).toLowerCase(), original.headers().value(i).toLowerCase());
                    }
                }
                // For the entries content-type=application/json and xtcl-nonce=abc, this gives
                // "content-type:application/json;xtcl-nonce:abc;", and the next line gives
                // "content-type;xtcl-nonce;".
                String canonicalizedSignedHeaders = serializeHeaders(signedHeaders, true);
                String signedHeadersList = serializeHeaders(signedHeaders, false);

                // Timestamp in seconds
                String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);

                StringBuilder stringBuilder = new StringBuilder();

                // Canonical request: method, encoded path, encoded query without '?' (or empty),
                // and the header string, one per line. The body hash follows without a trailing
                // newline.
                stringBuilder.append(original.method())
                             .append('\n')
                             .append(original.url().encodedPath())
                             .append('\n')
                             .append(queryContent)
                             .append('\n')
                             .append(canonicalizedSignedHeaders)
                             .append('\n');

                // SHA-256 of the request body, or a fixed digest when there is no body
                String a = "E3B0C44298FC1C149AFBF4C8996FB92427AE41E4649B934CA495991B7852B855";
                String requestData = null;
                RequestBody requestBody = original.body();
                if (requestBody != null) {
                    try {
                        // Only a body with a positive contentLength is hashed. An unknown length
                        // (-1), a zero length, or an IOException while writing falls back to the
                        // fixed digest below.
                        if (requestBody.contentLength() > 0) {
                            Buffer requestBuffer = new Buffer();
                            requestBody.writeTo(requestBuffer);
                            requestData = HexEncoder.encode(Digests.digest("SHA-256", requestBuffer.readByteArray()));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (requestData == null) {
                    byte[] emptyBodyHash;
                    if (TextUtils.isEmpty(a)) {
                        emptyBodyHash = new byte[0];
                    } else {
                        // Reads the 64 hex characters two at a time into 32 bytes, high nibble
                        // first, so "E3" becomes 0xE3. Re-encoding through HexEncoder gives the
                        // fallback the same text form as a real body hash.
                        char[] hexChars = a.toUpperCase().toCharArray();
                        emptyBodyHash = new byte[32];
                        for (int i = 0; i < 64; i += 2) {
                            emptyBodyHash[i >> 1] = (byte) (HexDigits.toValue(hexChars[i]) << 4 | HexDigits.toValue(hexChars[i + 1]));
                        }
                    }
                    requestData = HexEncoder.encode(emptyBodyHash);
                }

                stringBuilder.append(requestData);

                String content = stringBuilder.toString();
                String contentSha25 = HexEncoder.encode(Digests.digest("SHA-256", content.getBytes(UTF8_CHARSET)));
                // String to sign, three lines: the algorithm tag, the timestamp, and the hex
                // SHA-256 of the canonical request.
                String sign = "TCL1-HMAC-SHA256" + '\n' +
                        timestamp + '\n' +
                        contentSha25;

                // HMAC-SHA256 of the string to sign
                byte[] signBytes = sign.getBytes(UTF8_CHARSET);
                byte[] keyBytes = AppConfig.getInstance().secretKey.getBytes(UTF8_CHARSET);
                byte[] signature = null;
                // The HMAC is computed only when the key is non-empty. If the key is empty or Mac
                // setup throws, signature is still null when it reaches HexEncoder.encode.
                if (signBytes != null && signBytes.length != 0 && keyBytes != null && keyBytes.length != 0) {
                    try {
                        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "HmacSHA256");
                        Mac mac = Mac.getInstance("HmacSHA256");
                        mac.init(keySpec);
                        signature = mac.doFinal(signBytes);
                    } catch (InvalidKeyException | NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                }
                String sign2 = HexEncoder.encode(signature);
                // Form: "TCL1-HMAC-SHA256
                // Credential=<accessKey>,SignedHeaders=<names>,Signature=<hex HMAC>".
                String auth = new StringBuilder("TCL1-HMAC-SHA256 Credential=")
                        .append(AppConfig.getInstance().accessKey)
                        .append(",SignedHeaders=")
                        .append(signedHeadersList)
                        .append(",Signature=")
                        .append(sign2)
                        .toString();

                StringBuilder stringBuilder1 = new StringBuilder();
                // Debug line of label=value pairs separated by '|'. It holds the timestamp,
                // canonical request, its hash, the string to sign, the signature, the
                // authorization value and the milliseconds spent since startTime.
                stringBuilder1.append("\u65f6\u95f4\u6233")
                              .append("=")
                              .append(timestamp)
                              .append("|")
                              .append("\u8bf7\u6c42\u4e32")
                              .append("=")
                              .append(content)
                              .append("|")
                              .append("hash")
                              .append("\u540e\u7684\u8bf7\u6c42\u4e32")
                              .append("=")
                              .append(contentSha25)
                              .append("|")
                              .append("\u5f85\u7b7e\u540d\u4e32")
                              .append("=")
                              .append(sign)
                              .append("|")
                              .append("\u7b7e\u540d")
                              .append("=")
                              .append(sign2)
                              .append("|")
                              .append("authorization")
                              .append("=")
                              .append(auth)
                              .append("|")
                              .append("\u8017\u65f6")
                              .append("=")
                              .append(System.currentTimeMillis() - startTime);
                Logger2.logDebug(stringBuilder1.toString());

                // addHeader appends rather than replaces, so any existing headers with these names
                // stay on the request alongside the new ones.
                request = original.newBuilder()
                                  .addHeader("XTCL-Authorization", auth)
                                  .addHeader("XTCL-Timestamp", timestamp)
                                  .addHeader("XTCL-App", AppGlobals.getApplication()
                                                                 .getPackageName())
                                  .addHeader("XTCL-nonce", nonce)
                                  .build();
            }
        }
        return chain.proceed(request);
    }

	/**
	 * Joins the headers as "key:value;" entries, or as "key;" entries when values are left out.
	 *
	 * @param treeMap       headers sorted by name
	 * @param needValueSort whether the values are included
	 * @return the joined headers
	 */
    public static String serializeHeaders(TreeMap<String, String> treeMap, boolean needValueSort) {

        // An empty map gives "". Entries come out in the TreeMap's ascending key order, which
        // keeps the header string stable for signing.
        StringBuilder stringBuilder = new StringBuilder();
        if (!treeMap.isEmpty()) {
            Iterator<Map.Entry<String, String>> iterator = treeMap.entrySet()
                                                                 .iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                stringBuilder.append(entry.getKey());
                if (needValueSort) {
                    stringBuilder.append(":");
                    stringBuilder.append(entry.getValue());
                }
                stringBuilder.append(";");
            }
        }
        return stringBuilder.toString();
    }
}
