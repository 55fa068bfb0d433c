/*
 * Stores JSON strings for HTTP requests in a DiskLruCache that the static initializer opens once
 * from the AppCache held by HttpCore. buildCacheKey derives each key from the request URL plus a
 * hash of any non-multipart body. That key is hashed with EncryptUtils.encryptMD5ToString and
 * lowercased, so equal requests meet on the same entry. Readers return the cached string or a
 * synthetic Response, and writers store a given string or the Gson form of a Retrofit body. Every
 * read and write uses value index 0.
 */
package com.ralsadex.ff.component.core.http.core.localserver.cache;

import android.text.TextUtils;

import com.ralsadex.ff.component.core.http.core.HttpCore;
import com.ralsadex.ff.component.core.http.core.utils.LogPrinter;
import com.ralsadex.ff.component.utils.common.EncryptUtils;
import com.ralsadex.ff.component.utils.common.GsonUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.jakewharton.disklrucache.DiskLruCache;

import okio.Buffer;

import unnamed.BindingErrors;

public class CacheUtils {

    static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    static final Charset ASCII_CHARSET = Charset.forName("US-ASCII");

    private static final DiskLruCache diskCache;

    static {
        DiskLruCache cache = null;
        try {
            AppCache appCache = HttpCore.getInstance().getAppCache();
            cache = DiskLruCache.open(new File(appCache.dir + File.separator + appCache.name),
                            appCache.version, appCache.entrySize, appCache.maxSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
        diskCache = cache;
    }

    /**
     * 从本地读取缓存数据，一般程序使用该函数，方便传入的参数是Request
     * @param resquest the http request
     */
    public static String readJsonStrFromFile(Request resquest) {
        String generateKey = buildCacheKey(resquest);
        return readJsonStrFromFile(generateKey);
    }

    /**
     * 从本地读取缓存数据
     * @param generatedKey 构建的key
     * @return the converted json string
     */
    public static String readJsonStrFromFile(String generatedKey) {
        String cacheKey;
        try {
            if (diskCache != null) {
                LogPrinter.print("read generatedKey = " + generatedKey);
                // The lowercased hash keeps the key within the lowercase characters that
                // DiskLruCache accepts for keys.
                cacheKey = EncryptUtils.encryptMD5ToString(generatedKey).toLowerCase();
                LogPrinter.print("read encryptedKey = " + cacheKey);
                DiskLruCache.Snapshot snapshot = diskCache.get(cacheKey);
                LogPrinter.print("read snapshot = " + snapshot);
                if (snapshot != null) {
                    String s = snapshot.getString(0);
                    LogPrinter.print("read s = " + s);
                    // An empty cached value is removed from the cache.
                    if (TextUtils.isEmpty(s)) {
                        diskCache.remove(cacheKey);
                        LogPrinter.print("cache empty, remove from LRU");
                    }
                    snapshot.close();
                    // The value is returned even when it was empty and has just been removed, so
                    // this read yields "" rather than null.
                    return s;
                }
            }
        } catch (Exception e) {
            LogPrinter.print("readJsonStrFromFile failed: " + e.getMessage());
        }
        return null;
    }

    /**
     * 从本地读取缓存数据
     * @param resquest Request取Call的request()即可
     */
    public static Response readFromFile(Request resquest) {
        // When diskCache is null, the get below throws into the catch, so the result is the 500
        // miss response.
        try {
            String generateKey = buildCacheKey(resquest);
            String md5 = EncryptUtils.encryptMD5ToString(generateKey).toLowerCase();
            DiskLruCache.Snapshot snapshot = diskCache.get(md5);

            if (snapshot != null) {
                // Rebuild ResponseBody from the read String
                String read = snapshot.getString(0); // this is a JSON String
                ResponseBody body = ResponseBody.create(read, MediaType.parse("application/json; charset=utf-8"));

                LogPrinter.print("read s = " + read);
                // A hit becomes a 200 HTTP/1.1 response with the header cache: true and the cached
                // JSON as its body.
                Response.Builder builder = new Response.Builder()
                        .body(body)
                        .request(resquest)
                        .addHeader("cache", String.valueOf(true))
                        .protocol(Protocol.HTTP_1_1)
                        .code(200)
                        .message("from cache");
                Response response = builder.build();

                LogPrinter.print("cache hit");
                LogPrinter.print("cache hit body = " + read);
                snapshot.close(); // remember to close it to avoid leaks
                return response;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cache miss, if any exception happens, just return false response.
        Response.Builder builder = new Response.Builder()
                .addHeader("cache", String.valueOf(false))
                .request(resquest)
                .protocol(Protocol.HTTP_1_1)
                .code(500)
                .message("from cache");
        // The miss response has code 500, the header cache: false and no body.
        return builder.build();
    }

    /**
     * Null or empty strings are skipped, as is everything when the cache never opened, and any
     * error is only logged.
     */
    public static void writeJsonStrToFile(Request request, String cache) {
        try {
            LogPrinter.print("writeJsonStrToFile cache = " + cache);
            if (diskCache != null && !TextUtils.isEmpty(cache)) {
                String generatedKey = buildCacheKey(request);
                LogPrinter.print("write generatedKey = " + generatedKey);
                String cacheKey = EncryptUtils.encryptMD5ToString(generatedKey).toLowerCase();
                LogPrinter.print("write encryptedKey = " + cacheKey);
                // DiskLruCache.edit returns null while another edit of the same key is open, and
                // this write is then dropped.
                DiskLruCache.Editor editor = diskCache.edit(cacheKey);
                if (editor != null) {
                    LogPrinter.print("write cache = " + cache);
                    editor.set(0, cache);
                    editor.commit();
                }
            }
        } catch (Exception e) {
            LogPrinter.print("writeJsonStrToFile failed: " + e.getMessage());
        }
    }

    /**
     * The key comes from the request of the raw OkHttp response, so a later read for an equal
     * request gets this JSON back.
     */
    public static void writeJsonStrToFile(retrofit2.Response<?> response) {
        String json = GsonUtils.toJson(response.body());
        writeJsonStrToFile(response.raw().request(), json);
    }

    @SuppressWarnings("unused")
    public static void writeToFile(retrofit2.Response<?> response) {
        // Keys the entry by the URL string alone rather than by buildCacheKey, and casts the body
        // to String, so a non-String body throws ClassCastException into the catch.
        try {
            String url = response.raw().request().url().toString();
            String key = EncryptUtils.encryptMD5ToString(url).toLowerCase();
            DiskLruCache.Editor editor = diskCache.edit(key);
            if (editor != null) {
                String s = (String) response.body();
                LogPrinter.print("write s = " + s);
                editor.set(0, s);
                editor.commit();
            }
            diskCache.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the pre-hash key from the URL, adding "-" and the String hashCode of the body text.
     * For example, a body of {} has hashCode 3938, so URL u becomes "u-3938", and a negative hash
     * produces a double dash. Multipart bodies, requests without a body and bodies that fail to
     * serialize all keep the bare URL.
     */
    private static String buildCacheKey(Request request) {
        String key = request.url().toString();
        LogPrinter.print("generateKey url = " + key);
        String bodyString = null;
        RequestBody body = request.body();
        if (body != null && !(body instanceof MultipartBody)) {
            try (Buffer buffer = new Buffer()) {
                body.writeTo(buffer);
                Charset charset = CacheUtils.UTF8_CHARSET;
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    // The body's declared charset wins, and UTF-8 is used when the content type is
                    // missing or names no charset.
                    charset = contentType.charset(UTF8_CHARSET);
                    if (charset == null) charset = CacheUtils.UTF8_CHARSET;
                }
                bodyString = buffer.readString(charset);
            } catch (Exception ignore) { }
        }
        LogPrinter.print("generateKey body = " + bodyString);

        if (bodyString != null) {
            key = String.format(Locale.getDefault(),
                    "%s-%d", key, bodyString.hashCode());
        }
        return key;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static void deleteDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) deleteDirectory(file);
                if (!file.delete()) {
                    BindingErrors.fail(file, "failed to delete file: ");
                    break;
                }
            }
            return;
        }
        BindingErrors.fail(dir, "not a readable directory: ");
    }

    /**
     * Checked exceptions from close are ignored, but a RuntimeException is rethrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignore) {
                // Ignore.
            }
        }
    }
}
