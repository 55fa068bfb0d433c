/*
 * OkHttp interceptor that logs each request and response through Logger2 at a level read once per
 * call. Level 1 passes the call straight through, level 3 adds headers and level 4 adds bodies.
 * Request text is gathered in one StringBuilder and logged, then the builder is cleared and reused
 * for the response. Bodies are logged only when they look textual and fit the size limits, and
 * response bodies are read from copies so the caller still gets every byte.
 */
package unnamed;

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

public final class LoggingInterceptor implements Interceptor {
	public static final Charset UTF8 = Charset.forName("UTF-8");

	// 1: logging off, 3: headers, 4: headers and bodies
	public volatile int level = 1;

	/**
	 * Messages over 2000 characters are logged as separate pieces after the builder's lines. For
	 * example, 4500 characters give pieces 0–2000, 2000–4000 and 4000–4500, and the last piece is
	 * cut at the message end. Shorter messages are appended and logged as one entry.
	 */
	public static void logChunked(final StringBuilder logger, final String message) {
		final int chunkSize = 2000;
		int ptr = 0;
		final int size = message.length();

		if (size > chunkSize) {
			Logger2.logDebug(logger.toString());

			while (ptr < size) {
				final int next = ptr + chunkSize;

				if (next < size) {
					final String split = message.substring(ptr, next);
					Logger2.logDebug("|   " + split);
				} else {
					final String split = message.substring(ptr, size);
					Logger2.logDebug("|   " + split);
				}

				ptr += chunkSize;
			}

			Logger2.logDebug("=====================");
			return;
		}

		logger.append("|   " + message)
			.append("\n")
			.append("=====================");
		Logger2.logDebug(logger.toString());
	}

	@Override
	public Response intercept(final Chain chain) throws IOException {
		// The volatile level is read once, so one exchange logs consistently even if level changes
		// during the call.
		final int level = this.level;
		final Request request = chain.request();

		if (level == 1) {
			return chain.proceed(request);
		}

		final StringBuilder logger = new StringBuilder();
		logger.append(String.format("====== Request -> %s ======", request.tag()))
			.append("\n");
		final boolean logBody = level == 4;
		// Headers log at levels 3 and 4. Any other level except 1 logs only the start line and the
		// status line.
		final boolean logHeaders = logBody || level == 3;
		final RequestBody requestBody = request.body();
		final boolean hasRequestBody = requestBody != null;
		final Connection connection = chain.connection();
		// With no connection, the start line shows HTTP/1.1.
		final Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
		String requestStartMessage = "--> "
			+ request.method()
			+ ' '
			+ request.url()
			+ ' '
			+ protocol;

		// The body size goes on the start line only when headers, which carry Content-Length, are
		// not logged.
		if (!logHeaders && hasRequestBody) {
			requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
		}

		logger.append("|   " + requestStartMessage)
			.append("\n");

		if (logHeaders) {
			if (hasRequestBody) {
				if (requestBody.contentType() != null) {
					logger.append("|   " + "Content-Type: " + requestBody.contentType())
						.append("\n");
				}

				if (requestBody.contentLength() != -1L) {
					logger.append("|   " + "Content-Length: " + requestBody.contentLength())
						.append("\n");
				}
			}

			final Headers headers = request.headers();

			for (int i = 0, count = headers.size(); i < count; i++) {
				final String name = headers.name(i);

				// Content-Type and Content-Length were already logged from the body, so the header
				// copies are skipped.
				if (!"Content-Type".equalsIgnoreCase(name)
					&& !"Content-Length".equalsIgnoreCase(name)) {
					logger.append("|   " + name + ":" + headers.value(i))
						.append("\n");
				}
			}

			if (!logBody || !hasRequestBody) {
				logger.append("|   " + "--> END " + request.method())
					.append("\n=====================");
				Logger2.logDebug(logger.toString());
			} else {
				final String contentEncoding = request.headers().get("Content-Encoding");

				// A body with any encoding other than identity is not decoded and is left out.
				if (contentEncoding != null
					&& !"identity".equalsIgnoreCase(contentEncoding)) {
					logger.append("|   "
						+ "--> END " + request.method()
						+ " (encoded body omitted)");
					logger.append("\n=====================");
					Logger2.logDebug(logger.toString());
				} else if (requestBody.contentLength() > 1024L * 1024 * 2) {
					logger.append("|   "
						+ "--> END " + request.method()
						+ " (binary " + requestBody.contentLength() + "-byte body omitted)");
					logger.append("\n=====================");
					Logger2.logDebug(logger.toString());
				} else {
					final Buffer buffer = new Buffer();
					requestBody.writeTo(buffer);
					Charset charset = UTF8;
					final MediaType contentType = requestBody.contentType();

					if (contentType != null) {
						charset = contentType.charset(UTF8);
					}

					boolean binary = false;

					try {
						final Buffer prefix = new Buffer();
						// Sniffs at most 64 bytes and 16 code points. A non-whitespace ISO control
						// character, or an EOFException while decoding the prefix, marks the body
						// binary.
						final long byteCount = buffer.size() < 64L ? buffer.size() : 64L;
						buffer.copyTo(prefix, 0L, byteCount);

						for (int i = 0; i < 16; ++i) {
							if (prefix.exhausted()) {
								break;
							}

							final int codePoint = prefix.readUtf8CodePoint();

							if (Character.isISOControl(codePoint)
								&& !Character.isWhitespace(codePoint)) {
								binary = true;
								break;
							}
						}
					} catch (final EOFException e) {
						binary = true;
					}

					if (binary) {
						logger.append("|   "
							+ "--> END " + request.method()
							+ " (binary " + requestBody.contentLength() + "-byte body omitted)");
						logger.append("\n=====================");
						Logger2.logDebug(logger.toString());
					} else {
						final String bodyString = buffer.readString(charset);
						logger.append("|   " + bodyString)
							.append("\n");
						logger.append("|   "
							+ "--> END " + request.method()
							+ " (" + requestBody.contentLength() + "-byte body)");
						logger.append("\n=====================");
						Logger2.logDebug(logger.toString());
					}
				}
			}
		}

		// Clears the request text so the same builder collects the response entry.
		logger.setLength(0);
		final long startNs = System.nanoTime();
		Response response;

		// A failed call logs three lines and rethrows the same exception.
		try {
			response = chain.proceed(request);
			logger.append(String.format("====== Response <- %s ======", request.tag()))
				.append("\n");
		} catch (final Exception e) {
			Logger2.logDebug(String.format("====== Response <- %s ======", request.tag()));
			Logger2.logDebug("|   " + "<-- HTTP FAILED: " + e);
			Logger2.logDebug("=====================");
			throw e;
		}

		// Truncates nanoseconds to milliseconds, so 12,500,000 ns gives 12 ms.
		final long tookMs = (System.nanoTime() - startNs) / 1_000_000;
		final ResponseBody responseBody = response.body();
		final long contentLength = responseBody.contentLength();
		final String bodySize = contentLength != -1L
			? contentLength + "-byte"
			: "unknown-length";
		logger.append("|   "
			+ "<-- " + response.code()
			+ ' ' + response.message()
			+ ' ' + response.request().url()
			+ " (" + tookMs + "ms" + (!logHeaders ? (", " + bodySize + " body") : "") + ')')
			.append("\n");

		if (logHeaders) {
			final Headers headers = response.headers();

			for (int i = 0, count = headers.size(); i < count; i++) {
				logger.append("|   " + headers.name(i) + ": " + headers.value(i))
					.append("\n");
			}

			// HttpHeaders.promisesBody is false for responses that carry no body, such as HEAD replies,
			// so only headers are logged.
			if (!logBody || !HttpHeaders.promisesBody(response)) {
				logger.append("|   <-- END HTTP")
					.append("\n=====================");
				Logger2.logDebug(logger.toString());
			} else {
				final BufferedSource source = responseBody.source();
				// Fills the source's buffer with the whole body without consuming it. The later
				// reads use clones, so the caller can still read everything.
				source.request(Long.MAX_VALUE); // Buffer the entire body.
				final Buffer buffer = source.buffer();
				Charset charset = UTF8;
				final MediaType contentType = responseBody.contentType();

				if (contentType != null) {
					charset = contentType.charset(UTF8);
				}

				// Gzip bodies are decompressed from a clone in 256-byte reads, and a decode
				// failure leaves an empty string. ByteArrayOutputStream.toString uses the platform
				// default charset, and this branch returns before the size checks below.
				if ("gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
					final Buffer gzipClone = buffer.clone();
					String gzipString = "";

					try (
						final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
						final GZIPInputStream inputStream = new GZIPInputStream(gzipClone.inputStream());
					) {
						final byte[] buf = new byte[256];
						int n;

						while ((n = inputStream.read(buf)) >= 0) {
							outputStream.write(buf, 0, n);
						}

						gzipString = outputStream.toString();
					} catch (final IOException ignored) {
					}

					logChunked(logger, gzipString);
					logger.setLength(0);
					return response;
				}

				// Known lengths over 2048 bytes are omitted. An unknown length of -1 is not over
				// 2048, so such bodies are read and logged.
				if (contentLength > 2048L) {
					logger.append("|   <-- END HTTP (large body omitted)")
						.append("\n=====================");
					Logger2.logDebug(logger.toString());

					logger.setLength(0);
					return response;
				} else {
					// An empty body logs the status and header lines, then a separator.
					if (contentLength != 0) {
						final String bodyString = buffer.clone().readString(charset);
						logChunked(logger, bodyString);
					} else {
						Logger2.logDebug(logger.toString());
						Logger2.logDebug("=====================");
					}
				}
			}
		}

		logger.setLength(0);
		return response;
	}
}
