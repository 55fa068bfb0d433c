/*
 * Writes each OkHttp request and response to LogPrinter at the level held in a volatile field,
 * from a bare request line up to headers and bodies. A request is gathered in one StringBuilder
 * and printed before the call proceeds; the response is gathered in a second builder once the
 * chain returns, and failures are logged and rethrown. Response bodies are read from the buffered
 * source so the caller still receives the full body, and long bodies are printed in 2000-character
 * pieces.
 */
package com.ralsadex.ff.component.core.http.core.interceptors;

import com.ralsadex.ff.component.core.http.core.utils.LogPrinter;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

import unnamed.BindingErrors;

/**
 * Http日志拦截器
 */
public class HttpLogInterceptor implements Interceptor {
    /**
     * Default charset when a body's media type names none.
     */
    private static final Charset utf8Charset = Charset.forName("UTF-8");
    /**
     * Starts at NONE, so nothing is logged until setLevel is called; volatile lets a change made
     * on another thread reach later requests.
     */
    private volatile Level level = Level.NONE;

    /**
     * A body longer than 2000 characters is printed apart from the buffered header text: the
     * buffer is flushed first, then each 2000-character slice goes on its own line, e.g. 4500
     * characters give slices 0-2000, 2000-4000 and 4000-4500. Shorter bodies are appended and
     * printed with the buffer in one call.
     */
    private void appendAndPrintBody(StringBuilder logBuffer, String body) {
        int maxLineLength = 2000;
        int length = body.length();
        if (length > maxLineLength) {
            LogPrinter.print(logBuffer.toString());
            int start = 0;
            while (start < length) {
                int chunkEnd = start + maxLineLength;
                if (chunkEnd < length) {
                    String chunk = body.substring(start, chunkEnd);
                    LogPrinter.print("|   " + chunk);
                } else {
                    String lastChunk = body.substring(start, length);
                    LogPrinter.print("|   " + lastChunk);
                }
                start = chunkEnd;
            }
            LogPrinter.print("=====================");
        } else {
            logBuffer.append("|   " + body);
            logBuffer.append("\n");
            logBuffer.append("=====================");
            LogPrinter.print(logBuffer.toString());
        }
    }

    public Level getLevel() {
        return level;
    }

    /**
     * Change the level of logging.
     */
    public HttpLogInterceptor setLevel(Level level) {
        // A null level is reported and the method returns null instead of this, leaving the
        // current level unchanged.
        if (level == null) {
            BindingErrors.reportNull("level is null. Use Level.NONE instead.");
            return null;
        }
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read once so a concurrent setLevel cannot switch levels halfway through one exchange.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        // Levels nest: BODY implies headers, and BASIC logs only the request and response lines.
        boolean logBody = level == Level.BODY;
        boolean logHeaders = logBody || level == Level.HEADERS;
        StringBuilder logBuffer = new StringBuilder();
        logBuffer.append(String.format("====== Request -> %s ======", request.tag()));
        logBuffer.append("\n");
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        Connection connection = chain.connection();
        // An application interceptor gets no connection, so the line falls back to HTTP/1.1.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        String requestStartMessage = "--> " + request.method() + ' ' + request.url() + ' ' + protocol;
        // The byte count goes on the start line only when headers are not logged, since the header
        // branch prints Content-Length separately.
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        logBuffer.append("|   " + requestStartMessage);
        logBuffer.append("\n");
        if (logHeaders) {
            if (hasRequestBody) {
                // 请求体自身的Content-Type与Content-Length单独打印
                if (requestBody.contentType() != null) {
                    logBuffer.append("|   " + "Content-Type: " + requestBody.contentType());
                    logBuffer.append("\n");
                }
                if (requestBody.contentLength() != -1) {
                    logBuffer.append("|   " + "Content-Length: " + requestBody.contentLength());
                    logBuffer.append("\n");
                }
            }
            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // Skip headers from the request body as they are explicitly logged above.
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    logBuffer.append("|   " + name + ":" + headers.value(i));
                    logBuffer.append("\n");
                }
            }
            // Below BODY level, or when there is no body, the request log ends here.
            if (!logBody || !hasRequestBody) {
                logBuffer.append("|   " + "--> END " + request.method());
                logBuffer.append("\n");
                logBuffer.append("=====================");
                LogPrinter.print(logBuffer.toString());
            } else {
                // A compressed or otherwise encoded body is not printed, and neither is one over 2
                // MiB.
                String requestEncodeForLog = request.headers().get("Content-Encoding");
                if (requestEncodeForLog != null && !"identity".equalsIgnoreCase(requestEncodeForLog)) {
                    // 请求体编码格式
                    LogPrinter.print(logBuffer.append("|   " + "--> END " + request.method() + " (encoded body omitted)").append("\n=====================").toString());
                } else if (requestBody.contentLength() > 2 * 1024 * 1024) {
                    // 请求体大小打印限制
                    LogPrinter.print(logBuffer.append("|   " + "--> END " + request.method() + " (binary "
                            + requestBody.contentLength() + "-byte body omitted)").append("\n=====================").toString());
                } else {
                    // The body is copied into a local Buffer so it can be inspected and decoded
                    // for the log.
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);

                    Charset charset = utf8Charset;
                    MediaType contentType = requestBody.contentType();
                    if (contentType != null) {
                        // A charset parameter on the media type overrides the UTF-8 default.
                        charset = contentType.charset(charset);
                    }

                    // Only text-looking content is decoded; anything isPlaintext rejects is
                    // reported by size alone.
                    if (isPlaintext(buffer)) {
                        logBuffer.append("|   " + buffer.readString(charset)).append("\n");
                        logBuffer.append("|   " + "--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
                        logBuffer.append("\n");
                        logBuffer.append("=====================");
                        LogPrinter.print(logBuffer.toString());
                    } else {
                        logBuffer.append("|   " + "--> END " + request.method() + " (binary " + requestBody.contentLength() + "-byte body omitted)");
                        logBuffer.append("\n");
                        logBuffer.append("=====================");
                        LogPrinter.print(logBuffer.toString());
                    }
                }
            }
        } else {
            // At BASIC level, only the request line is printed.
            logBuffer.append("=====================");
            LogPrinter.print(logBuffer.toString());
        }

        StringBuilder logBufferLater = new StringBuilder();
        long startNs = System.nanoTime();
        Response response;
        try {
            // Timing starts just before proceed, so tookMs covers the network and any later
            // interceptors. On failure, the response heading and the error are printed at once and
            // the exception is rethrown unchanged.
            response = chain.proceed(request);
            logBufferLater.append(String.format("====== Response <- %s ======", request.tag()));
            logBufferLater.append("\n");
        } catch (Exception e) {
            LogPrinter.print(String.format("====== Response <- %s ======", request.tag()));
            LogPrinter.print("|   " + "<-- HTTP FAILED: " + e);
            LogPrinter.print("=====================");
            throw e;
        }
        // Converts nanoseconds to milliseconds, e.g. 1,500,000 ns gives 1 ms after integer
        // division.
        long tookMs = (System.nanoTime() - startNs) / 1000000L;

        ResponseBody responseBody = response.body();
        // A value of -1 means the length is unknown, shown as unknown-length on the response line.
        long contentLength = responseBody.contentLength();
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";

        // 打印响应行: 响应码,消息,地址,耗时,body大小
        logBufferLater.append("|   " + "<-- " + response.code() + ' ' + response.message() + ' '
                + response.request().url() + " (" + tookMs + "ms"
                + (!logHeaders ? ", " + bodySize + " body" : "") + ')');
        logBufferLater.append("\n");

        if (logHeaders) {
            // 打印响应头
            Headers headers = response.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                logBufferLater.append("|   " + headers.name(i) + ": " + headers.value(i));
                logBufferLater.append("\n");
            }
            // promisesBody is false for cases such as HEAD requests and 204 or 304 responses.
            if (!logBody || !HttpHeaders.promisesBody(response)) {
                logBufferLater.append("|   " + "<-- END HTTP");
                logBufferLater.append("\n");
                logBufferLater.append("=====================");
                LogPrinter.print(logBufferLater.toString());
            }
            // 打印响应结果
            else {
                BufferedSource source = responseBody.source();
                // Buffering pulls the whole body into the source's buffer without consuming it, so
                // the caller can still read every byte afterwards.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = utf8Charset;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }

                // Gzip bodies are decompressed from a clone so the buffered bytes stay untouched.
                // A decompression error leaves the logged body empty, and this path prints the
                // body whatever its size and returns early.
                if ("gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
                    String gzipBody = "";
                    Buffer gzippedBuffer = buffer.clone();
                    try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                         GZIPInputStream gzipInputStream = new GZIPInputStream(gzippedBuffer.inputStream())) {
                        byte[] buf = new byte[256];
                        int n;
                        while ((n = gzipInputStream.read(buf)) >= 0) {
                            byteArrayOutputStream.write(buf, 0, n);
                        }
                        // The no-argument toString decodes with the platform default charset, not
                        // the charset found above.
                        gzipBody = byteArrayOutputStream.toString();
                    } catch (IOException e) {
                    }
                    appendAndPrintBody(logBufferLater, gzipBody);
                    logBufferLater.setLength(0);
                    return response;
                }

                // Plain bodies over 2 KiB are omitted; an unknown length of -1 is not greater than
                // 2048, so such bodies are still printed in full.
                if (contentLength > 2 * 1024) {
                    logBufferLater.append("|   <-- END HTTP (large body omitted)\n=====================");
                    LogPrinter.print(logBufferLater.toString());
                    logBufferLater.setLength(0);
                    return response;
                }

                // A zero-length body prints the response lines with no body text.
                if (contentLength != 0) {
                    String printResponse = buffer.clone().readString(charset);
                    appendAndPrintBody(logBufferLater, printResponse);
                } else {
                    LogPrinter.print(logBufferLater.toString());
                    LogPrinter.print("=====================");
                }
            }
        } else {
            logBufferLater.append("=====================");
            LogPrinter.print(logBufferLater.toString());
        }
        logBufferLater.setLength(0);
        return response;
    }

    /**
     * 判断内容是否为纯文本
     * @param buffer 请求数据
     * @return 是否为文本
     * @throws EOFException
     */
    static boolean isPlaintext(Buffer buffer) throws EOFException {
        // Samples at most the first 64 bytes and at most 16 code points; any ISO control character
        // other than whitespace marks the data as binary, e.g. a NUL byte returns false while a
        // JSON object returns true. An empty buffer returns true, and a multi-byte sequence cut
        // off by the 64-byte limit throws EOFException, which is also treated as binary.
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    /**
     * Ordered from least to most detail; each level adds to the one before it.
     */
    public enum Level {
        /** No logs. */
        NONE,
        /** Logs request and response lines. */
        BASIC,
        /** Logs request and response lines and their respective headers. */
        HEADERS,
        /** Logs request and response lines and their respective headers and bodies (if present). */
        BODY
    }
}
