/*
 * OkHttp interceptor that writes request and response lines to a pluggable HttpLogger. It logs one
 * line when a request starts, optionally the request body, and one line for the response or the
 * failure, passing URLs and body text through EncryptUtils.encrypt first. The volatile level is
 * read once per call and decides how much is written, and NONE makes the interceptor a
 * pass-through. The response is returned unchanged and its body is never read here.
 */
package com.ralsadex.ff.component.overseahttp.http;

import com.ralsadex.ff.component.overseahttp.http.sign.EncryptUtils;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import unnamed.CommonUtils2;
import unnamed.ErrorLog;
import unnamed.Errors;
import unnamed.LogLevel;

public final class HttpLogInterceptor
    implements Interceptor {

  /**
   * Fallback charset used when the request body has no content type, or its content type names no
   * charset.
   */
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public final HttpLogger logger;

  public HttpLogInterceptor() {
    this(HttpLogger.DEFAULT);
  }

  public HttpLogInterceptor(HttpLogger logger) {
    this.logger = logger;
  }

  /**
   * redactHeader replaces this set as a whole rather than changing it in place, so a reader sees
   * either the old set or the new one.
   */
  public volatile Set redactedHeaders = Collections.emptySet();
  /**
   * Defaults to BODY, the most verbose level.
   */
  public volatile LogLevel level = LogLevel.BODY;

  /**
   * Returns this so calls can be chained; a null level is reported through Errors.fail and returns
   * null without changing the level.
   */
  public HttpLogInterceptor setLevel(LogLevel level) {
    if (level == null) {
      Errors.fail("level == null. Use Level.NONE instead.");
      return null;
    }
    this.level = level;
    return this;
  }

  public LogLevel
  getLevel() {
    return level;
  }

  @Override
  public Response intercept(Chain chain)
      throws IOException {
    // The volatile level is copied once so that a concurrent setLevel cannot change the decisions
    // part way through one request.
    LogLevel level = this.level;

    Request request = chain.request();
    if (level == LogLevel.NONE) {
      return chain.proceed(request);
    }

    boolean logBody = level == LogLevel.BODY;
    // BODY implies HEADERS; with HEADERS alone, only the start line and an END line are written.
    boolean logHeaders = logBody || level == LogLevel.HEADERS;

    RequestBody requestBody = request.body();
    boolean hasRequestBody = requestBody != null;

    Connection connection = chain.connection();
    String requestStartMessage = "--> " + request.method() + ' ' + EncryptUtils
        .encrypt(request.url().toString()) + (connection != null ? " " + connection.protocol() : "");

    // Below HEADERS the body size goes into the start line, e.g. a 42-byte POST over HTTP/1.1 logs
    // as "--> POST <url> http/1.1 (42-byte body)"; contentLength can be -1 when the size is
    // unknown.
    if (!logHeaders && hasRequestBody) {
      requestStartMessage = CommonUtils2.concat(requestStartMessage, " (").append(requestBody.contentLength())
          .append("-byte body)").toString();
    }

    logger.log(requestStartMessage);

    if (logHeaders) {
      if (logBody && hasRequestBody) {
        String contentEncoding = request.headers().get("Content-Encoding");
        // Only bodies with no Content-Encoding, identity or gzip are examined; any other encoding
        // is reported as omitted.
        if (contentEncoding == null || (contentEncoding.equalsIgnoreCase("identity")) || (contentEncoding
            .equalsIgnoreCase("gzip"))) {
          Buffer buffer = new Buffer();
          // The whole body is copied into memory here, so logging a large body costs its full
          // size.
          requestBody.writeTo(buffer);
          Charset charset = UTF_8;
          MediaType contentType = requestBody.contentType();
          if (contentType != null) {
            charset = contentType.charset(UTF_8);
          }
          // Sample up to 16 code points to decide whether the body is readable text
          boolean isPlaintext = true;
          try {
            Buffer prefix = new Buffer();
            // The sample is capped at 64 bytes, enough for 16 code points of up to four UTF-8
            // bytes each.
            long byteCount = buffer.size() < 64L ? buffer.size() : 64L;
            buffer.copyTo(prefix, 0L, byteCount);
            for (int i = 0; (i < 16) && (!prefix.exhausted()); i++) {
              int codePoint = prefix.readUtf8CodePoint();
              // A control character that is not whitespace marks the body as binary, e.g. a
              // leading NUL byte, while tabs and newlines are allowed.
              if ((Character.isISOControl(codePoint)) && (!Character.isWhitespace(codePoint))) {
                isPlaintext = false;
                break;
              }
            }
          } catch (EOFException e) {
            // Thrown when the bytes end in the middle of a multi-byte UTF-8 sequence, for example
            // where the 64-byte cut splits one; the body is then treated as binary.
            isPlaintext = false;
          }
          if (isPlaintext) {
            // A plaintext body is decoded with the content type's charset and logged in full after
            // EncryptUtils.encrypt.
            logger.log("body = " + EncryptUtils.encrypt(buffer.readString(charset)));
          } else {
            logger.log("--> END " + request.method() + " (binary " + requestBody.contentLength() +
                "-byte body omitted)");
          }
        } else {
          logger.log("--> END " + request.method() + " (encoded body omitted)");
        }
      } else {
        logger.log("--> END " + request.method());
      }
    }

    Response response;
    try {
      response = chain.proceed(request);
    } catch (Exception e) {
      // The failure is logged and the same exception is rethrown, so callers still see the
      // original error.
      logger.log("<-- HTTP FAILED: " + e);
      throw e;
    }

    // response.request() is the request that produced this response, so after a redirect this URL
    // can differ from the one in the start line.
    logger.log("<-- code = " + response.code() + " " + EncryptUtils
        .encrypt(response.request().url().toString()));

    return response;
  }

  /**
   * Copies the current names plus the new name into a case-insensitive set, then swaps the field;
   * adding "Authorization" also covers "authorization".
   */
  public void redactHeader(String name) {
    TreeSet<String> newRedactedHeaders = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
    newRedactedHeaders.addAll(redactedHeaders);
    newRedactedHeaders.add(name);
    redactedHeaders = newRedactedHeaders;
  }


  /**
   * Receives every line the interceptor writes; DEFAULT is an ErrorLog instance.
   */
  public interface HttpLogger {

    void log(String message);

    HttpLogger DEFAULT = new ErrorLog(9);
  }
}
