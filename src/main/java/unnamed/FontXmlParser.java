/*
 * Parses a font-family XML resource into either a provider-backed font request or a set of bundled
 * font files, and formats and writes log messages. parseFontFamily reads the root's attributes.
 * When authority, package and query are all present, it loads certificate sets through
 * loadCertificateSets and skips the body; otherwise it collects each font child and uses
 * skipSubtree to pass over elements it does not read. The log helpers share one lock, which
 * formatWithStackTrace also holds while it builds a stack-trace string.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.core.R;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Various utility methods.
 */
public abstract class FontXmlParser {

    /** Serializes log output. */
    public static final Object lock = new Object();

    /**
     * Returns the message alone when there is no throwable, and otherwise the message followed by
     * the indented trace.
     */
    public static String formatWithStackTrace(String baseMessage, Throwable throwToPrint) {
        String stacktrace = null;
        synchronized (lock) {
            if (throwToPrint != null) {
                Throwable t = throwToPrint;
                // An UnknownHostException anywhere in the cause chain replaces the whole trace
                // with a short note.
                while (t != null) {
                    if (t instanceof UnknownHostException) {
                        stacktrace = "UnknownHostException (no network)";
                        break;
                    }
                    t = t.getCause();
                }
                if (stacktrace == null) {
                    stacktrace = Log.getStackTraceString(throwToPrint);
                    // Tabs become four spaces so the trace lines up under the extra indent added
                    // below.
                    stacktrace = stacktrace.trim().replace("\t", "    ");
                }
            }
        }
        if (!TextUtils.isEmpty(stacktrace)) {
            // Every trace line is indented by two spaces, so "Load failed" with an IOException
            // gives "Load failed\n  java.io.IOException..." followed by a final newline.
            stacktrace = stacktrace.replace("\n", "\n  ");
            return baseMessage + "\n  " + stacktrace + '\n';
        }
        return baseMessage;
    }

    /**
     * @param resources {@link Resources} to read typed array from.
     * @param id the resource id of the typed array.
     * @return the certificate sets, or an empty list.
     */
    public static List loadCertificateSets(Resources resources, int id) {
        // Id 0 means no certificate resource was given.
        if (id == 0) {
            return Collections.EMPTY_LIST;
        }
        TypedArray array = resources.obtainTypedArray(id);
        try {
            if (array.length() == 0) {
                return Collections.EMPTY_LIST;
            }
            List certs = new ArrayList();
            // When the first entry has type 1, every entry is read as the id of a string array and
            // each array becomes its own set. Otherwise the id itself names one string array,
            // which forms a single set.
            if (array.getType(0) == 1) {
                for (int i = 0; i < array.length(); i++) {
                    int certId = array.getResourceId(i, 0);
                    // Entries without a resource id are skipped rather than adding an empty set.
                    if (certId != 0) {
                        String[] certificates = resources.getStringArray(certId);
                        List certSet = new ArrayList();
                        for (String s : certificates) {
                            // Each string is Base64-decoded into a byte array.
                            certSet.add(Base64.decode(s, Base64.DEFAULT));
                        }
                        certs.add(certSet);
                    }
                }
            } else {
                String[] certificates = resources.getStringArray(id);
                List certSet = new ArrayList();
                for (String s : certificates) {
                    certSet.add(Base64.decode(s, Base64.DEFAULT));
                }
                certs.add(certSet);
            }
            return certs;
        } finally {
            // Recycled on every path, including the early return for an empty array.
            array.recycle();
        }
    }

    /**
     * Expects the parser to sit on a START_TAG. Depth counts open elements, so it stops on the
     * matching END_TAG; from <a> over <b/></a>, depth goes 1, 2, 1, 0. Text events leave depth
     * unchanged.
     */
    public static void skipSubtree(XmlPullParser reader) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            switch (reader.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }

    /**
     * Returns a ProviderResourceEntry when authority, package and query are all set. Returns a
     * CompositeSource when there are inline font entries, and null when there are none.
     */
    public static FontResourcesParserCompat.FamilyResourceEntry parseFontFamily(XmlResourceParser parser, Resources resources)
            throws IOException, XmlPullParserException {
        // Skips the prolog and whitespace up to the first element; a document with no element
        // throws.
        int type;
        do {
            type = parser.next();
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        // Throws unless the root element is font-family.
        parser.require(XmlPullParser.START_TAG, null, "font-family");
        if (parser.getName().equals("font-family")) {
            // Values are read by index within the FontFamily styleable. The fetch strategy
            // defaults to 1 and the timeout to 500 when they are missing.
            TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.FontFamily);
            String authority = array.getString(0);
            String providerPackage = array.getString(4);
            String query = array.getString(5);
            int certsResId = array.getResourceId(1, 0);
            int fetchStrategy = array.getInteger(2, 1);
            int fetchTimeout = array.getInteger(3, 500);
            String systemFamilyName = array.getString(6);
            array.recycle();
            // Provider-backed family: nested tags are ignored
            if (authority != null && providerPackage != null && query != null) {
                // Every nested element of a provider family is consumed up to the family's closing
                // tag.
                while (parser.next() != XmlPullParser.END_TAG) {
                    skipSubtree(parser);
                }
                List certs = loadCertificateSets(resources, certsResId);
                return new FontResourcesParserCompat.ProviderResourceEntry(new FontRequest(authority, providerPackage, query, certs),
                        fetchStrategy, fetchTimeout, systemFamilyName);
            }
            ArrayList fonts = new ArrayList();
            // Walks the family's direct children until its END_TAG, passing over text and other
            // non-start events.
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                if (parser.getName().equals("font")) {
                    TypedArray fontArray = resources.obtainAttributes(Xml.asAttributeSet(parser),
                            R.styleable.FontFamilyFont);
                    // Each attribute has two indices, and the higher one wins when it is set. A
                    // font giving only index 1 weight 700 gets 700, and one giving neither gets
                    // 400.
                    int weightIndex = fontArray.hasValue(8) ? 8 : 1;
                    int weight = fontArray.getInt(weightIndex, 400);
                    // Italic is true only when the stored value is exactly 1.
                    boolean italic = 1 == fontArray.getInt(fontArray.hasValue(6) ? 6 : 2, 0);
                    int ttcIndexIndex = fontArray.hasValue(9) ? 9 : 3;
                    int variationIndex = fontArray.hasValue(7) ? 7 : 4;
                    String variationSettings = fontArray.getString(variationIndex);
                    int ttcIndex = fontArray.getInt(ttcIndexIndex, 0);
                    int resourceIndex = fontArray.hasValue(5) ? 5 : 0;
                    int fontResId = fontArray.getResourceId(resourceIndex, 0);
                    // The same index yields both the font resource id and its string value, which
                    // is stored as the file name.
                    String fileName = fontArray.getString(resourceIndex);
                    fontArray.recycle();
                    // Any children of a font element are skipped so the loop resumes at the next
                    // sibling.
                    while (parser.next() != XmlPullParser.END_TAG) {
                        skipSubtree(parser);
                    }
                    fonts.add(new FontResourcesParserCompat.FontFileResourceEntry(fileName, weight, italic, variationSettings, ttcIndex, fontResId));
                    continue;
                }
                // Children other than font are skipped whole.
                skipSubtree(parser);
            }
            // A family with no font children yields null rather than an empty source.
            if (fonts.isEmpty()) {
                return null;
            }
            return new CompositeSource((FontResourcesParserCompat.FontFileResourceEntry[]) fonts.toArray(new FontResourcesParserCompat.FontFileResourceEntry[fonts.size()]));
        } else {
            skipSubtree(parser);
            return null;
        }
    }

    /**
     * Logs the warning message of the caught exception.
     * @param theString the message to be logged.
     * @param theException the error for this message
     */
    public static void logWarningWithException(final String TAG, String theString, Exception theException) {
        // Formats before logging, so formatting and writing each take the lock in turn, not
        // together.
        FontXmlParser.logWarning(TAG, formatWithStackTrace(theString, theException));
    }

    /**
     * Logs the error message of the caught exception.
     * @param theString the message to be logged.
     * @param theException the error for this message
     */
    public static void logErrorWithThrowable(final String TAG, String theString, Throwable theException) {
        FontXmlParser.logError(TAG, formatWithStackTrace(theString, theException));
    }

     /** Prints an error message - converts all access to Log.e into a single place. */
     public static void logError(final String TAG, String theString) {
         // Holding the shared lock serializes every log write made through these helpers.
         synchronized (lock) {
             Log.e(TAG, theString);
         }
     }

    /**
    * Prints a warning message - converts all access to Log.w into a single place.
    */
    public static void logWarning(final String TAG, String theString) {
        synchronized (lock) {
            Log.w(TAG, theString);
        }
    }

     /**
      * Prints a debug message - converts all access to Log.d into a single place.
      */
     public static void logDebug(final String TAG, String theString) {
         synchronized (lock) {
             Log.d(TAG, theString);
         }
     }

    /**
     * Prints an info message - converts all access to Log.i into a single place.
     */
    public static void logInfo(final String TAG, String theString) {
        synchronized (lock) {
            Log.i(TAG, theString);
        }
    }

    public static boolean isNotContinuationByte(byte b) {
        // The comparison is signed. Bytes 0x80 to 0xBF, the UTF-8 continuation bytes, become -128
        // to -65 and return false. ASCII such as 0x41 and lead bytes such as 0xC3 (-61) return
        // true.
        return b > (byte) 0xbf;
    }
}
