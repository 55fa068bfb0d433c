/*
 * Holds either an HTTP response or content-info data in one set of fields, and the final type
 * field tells which: 2 for HTTP responses, 1 for a content-info copy, 0 for a clip with a
 * direction. For HTTP, the text constructor encodes the body as a UTF-8 byte stream and addHeader
 * fills the header map. sendResponse2 then writes the status line, Content-Type, Date, custom
 * headers and Connection, and hands off to sendBody for Content-Length and the body bytes. The
 * copy constructor checks source and flags ranges, and toString renders only type 1 specially.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * HTTP response, also used to hold content info (clip, source, flags, link URI and extras).
 */
public class HttpResponse {
    /**
     * Creates a response with the given status, MIME type and text body.
     */
    public HttpResponse(int status, String mimeType, String txt) {
        this.type = 2;
        this.headers = new HashMap<String, String>();
        this.status = status;
        this.contentType= mimeType;
        // A byte-array stream lets sendBody use available() as the exact remaining length; null
        // text leaves body null, so Content-Length becomes 0.
        this.body = txt != null ? new ByteArrayInputStream( txt.getBytes(StandardCharsets.UTF_8)) : null;

    }

    public void addHeader(String name, String value) {
        ((HashMap<String, String>) headers).put(name, value);
    }
    /**
     * Sends the response to the given stream.
     */
    public void sendResponse2(OutputStream outputStream) {

        int status = this.status;
        HashMap<String, String> headers = (HashMap<String, String>) this.headers;
        String mime = (String) this.contentType;
        // A new formatter per call, fixed to GMT, keeps calls independent, since SimpleDateFormat
        // instances are not thread-safe.
        DateFormat gmtFrmt = new SimpleDateFormat("E, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        gmtFrmt.setTimeZone(TimeZone.getTimeZone("GMT"));

        try {
            // Error is not caught by the IOException handler below, so a zero status escapes to
            // the caller.
            if (status == 0) {
                throw new Error("sendResponse(): Status can't be null.");
            }

            PrintWriter pw = new PrintWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
            int responseCode;
            // Maps the status index 1..15 to a numeric HTTP code, e.g. 12 gives 404 and 15 gives
            // 500; any other index hits throw null, which raises a NullPointerException.
            switch (status) {
                case 1:
                    responseCode = 101;
                    break;
                case 2:
                    responseCode = 200;
                    break;
                case 3:
                    responseCode = 201;
                    break;
                case 4:
                    responseCode = 202;
                    break;
                case 5:
                    responseCode = 204;
                    break;
                case 6:
                    responseCode = 206;
                    break;
                case 7:
                    responseCode = 301;
                    break;
                case 8:
                    responseCode = 304;
                    break;
                case 9:
                    responseCode = 400;
                    break;
                case 10:
                    responseCode = 401;
                    break;
                case 11:
                    responseCode = 403;
                    break;
                case 12:
                    responseCode = 404;
                    break;
                case 13:
                    responseCode = 405;
                    break;
                case 14:
                    responseCode = 416;
                    break;
                case 15:
                    responseCode = 500;
                    break;
                default:
                    throw null;
            }
            // The reason phrase is looked up by the status index, not by the numeric code.
            pw.print("HTTP/1.1 " + responseCode + " " + CommonUtils2.getReasonPhrase(status) + " \r\n");

            if (mime != null) {
                pw.print("Content-Type: " + mime + "\r\n");
            }

            // The Date header is generated only if the caller did not set one under the exact key
            // "Date".
            if (headers == null || headers.get("Date") == null) {
                pw.print("Date: " + gmtFrmt.format(new Date()) + "\r\n");
            }

            // With a null header map, neither custom headers nor the default Connection line is
            // written.
            if (headers != null) {
                for (String key : headers.keySet()) {
                    String value = headers.get(key);
                    pw.print(key + ": " + value + "\r\n");
                }

                boolean connectionSet = false;
                // The match is case-insensitive, so a caller header such as "connection: close"
                // suppresses the keep-alive default.
                for (String headerName : headers.keySet()) {
                    connectionSet |= headerName.equalsIgnoreCase("connection");
                }
                if (!connectionSet) {
                    pw.print("Connection: keep-alive\r\n");
                }
            }

            // sendBody writes Content-Length and the blank line that ends the header block, so it
            // must run after every other header.
            sendBody(outputStream, pw);
            outputStream.flush();
            // The body stream is closed once it has been sent.
            HttpServer.closeQuietly((InputStream) this.body);

        } catch (IOException ioe) {
            // Couldn't write? No can do.
        }
    }

    /**
     * MIME type of content, or the clip of a content info
     */
    public Object contentType;
    /**
     * For HTTP, an index from 1 to 15 that sendResponse2 maps to a code; for content info, the
     * source from 0 to 3 or the direction.
     */
    public int status;

    /**
     * Headers for the HTTP response. Use addHeader() to add lines.
     */
    public Cloneable headers;

    /**
     * The response body input stream, or the link URI of a content info
     */
    public Object /* InputStream */ body;
    
    /**
     * Leaves the headers, body and content type null; sendResponse2 tolerates null headers.
     */
    public HttpResponse() {
        this.type = 2;
    }

    /**
     * Writes the Content-Length header and sends the body to the specified OutputStream.
     */
    public void sendBody(OutputStream outputStream, PrintWriter pw) {
        try {
            // available() is taken as the full body length, e.g. 5 for the text "hello".
            int pending = this.body != null ? ((InputStream) this.body).available() : 0;
            pw.print("Content-Length: " + pending + "\r\n");

            pw.print("\r\n");
            // The writer is flushed before raw bytes go to the same stream, so the header text
            // precedes the body.
            pw.flush();
            int flags = this.flags;
            InputStream data = (InputStream) this.body;

            // Flags value 5 sends the headers with the Content-Length but no body bytes.
            if (flags != 5 && data != null) {
                byte[] buff = new byte[16 * 1024];
                int read;
                // Each read asks for at most min(pending, 16384) bytes, so 40000 bytes arrive as
                // 16384, 16384 and 7232; the loop also stops on a read of 0 or -1.
                while (pending > 0 && (read = data.read(buff, 0, ((pending > buff.length) ? buff.length : pending))) > 0) {
                    outputStream.write(buff, 0, read);
                    pending -= read;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any failure unchecked, so the method needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 0 for the clip constructor, 1 for a content-info copy, 2 for HTTP responses; toString
     * branches on it.
     */
    public final int type;

    /**
     * For content info, only bit 0x1 may be set; for HTTP, 5 suppresses the body in sendBody.
     */
    public int flags;

    /**
     * Copies content info after validating it: clip must be non-null, source within [0, 3], and
     * flags a subset of 0x1.
     */
    public HttpResponse(HttpResponse contentInfo) {
        this.type = 1;
        ClipData ret = (ClipData) contentInfo.contentType;
        Objects.requireNonNull(ret);
        this.contentType = ret;
        int source = contentInfo.status;
        if (source < 0) {
            throw new IllegalArgumentException("source is out of range of [0, 3] (too low)");
        }
        if (source > 3) {
            throw new IllegalArgumentException("source is out of range of [0, 3] (too high)");
        }
        this.status = source;
        int flags = contentInfo.flags;
        // A flags value passes only if masking with 1 leaves it unchanged, e.g. 3 & 1 = 1, which
        // differs from 3, so 3 is rejected.
        if ((flags & 1) != flags) {
            throw new IllegalArgumentException("Requested flags 0x" + Integer.toHexString(flags) + ", but only 0x"
                    + Integer.toHexString(1) + " are allowed");
        }
        this.flags = flags;
        // These casts throw ClassCastException unless the source holds a Uri (or null) and a
        // Bundle (or null).
        this.body = (Uri)contentInfo.body;
        this.headers = (Bundle)contentInfo.headers;
    }
    @Override
    public String toString() {
        int i = this.type;
        switch (i) {
            // Only content-info copies get the descriptive form; other types fall through to
            // Object.toString.
            case 1: {
                Uri uri = (Uri)this.body;
                StringBuilder sb = new StringBuilder();
                sb.append("ContentInfoCompat{clip=");
                sb.append(((ClipData)this.contentType).getDescription());
                sb.append(", source=");
                int i2 = this.status;
                // Sources 0 to 3 print as names, and any other value prints as its number.
                String ret = i2 != 0 ? (i2 != 1 ? (i2 != 2 ? (i2 != 3 ? String.valueOf(i2) : "SOURCE_DRAG_AND_DROP") : "SOURCE_INPUT_METHOD") : "SOURCE_CLIPBOARD") : "SOURCE_APP";
                sb.append(ret);
                sb.append(", flags=");
                int i3 = this.flags;
                // Any value with bit 0x1 set prints as the flag name, otherwise the raw number is
                // printed.
                String ret2 = (i3 & 1) != 0 ? "FLAG_CONVERT_TO_PLAIN_TEXT" : String.valueOf(i3);
                sb.append(ret2);
                String string2;
                if (uri == null) {
                    string2 = "";
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(", hasLinkUri(");
                    // Only the length of the link URI is printed, not the URI itself.
                    sb2.append(uri.toString().length());
                    sb2.append(")");
                    string2 = sb2.toString();
                }
                sb.append(string2);
                sb.append((Bundle) this.headers != null ? ", hasExtras" : "");
                sb.append("}");
                ret = sb.toString();
                return ret;
            }
        }
        return super.toString();
    }
    /**
     * Stores the clip and direction only; flags, body and headers stay at their defaults.
     */
    public HttpResponse(ClipData clip, int direction) {
        this.type = 0;
        this.contentType = clip;
        this.status = direction;
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
