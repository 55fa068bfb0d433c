/*
 * getSharedInstance returns the value held by BrowseReportUploader.lazyGson. formatTemplate fills
 * "%s" placeholders in order with string forms of the arguments, and appends any arguments left
 * over in square brackets.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class TemplateFormatter {
    public static BrowseReportUploader getSharedInstance() {
        return (BrowseReportUploader) BrowseReportUploader.lazyGson.getValue();
    }

    /**
     * Example: ("a %s b %s", 1) gives "a 1 b %s", and ("x %s", 1, 2) gives "x 1 [2]". A null
     * template throws NullPointerException.
     */
    public static String formatTemplate(String str, Object... objArr) {
        String string;
        for (int i = 0; i < objArr.length; i++) {
            Object obj = objArr[i];
            // Each slot of the caller's array is replaced by its string form, so the array passed
            // in is changed.
            if (obj == null) {
                string = "null";
            } else {
                try {
                    string = obj.toString();
                } catch (Exception e) {
                    String name = obj.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(obj));
                    StringBuilder sb = new StringBuilder();
                    sb.append(name);
                    sb.append('@');
                    sb.append(hexString);
                    String sb2 = sb.toString();
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for ".concat(sb2), (Throwable) e);
                    String name2 = e.getClass().getName();
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("<");
                    sb3.append(sb2);
                    sb3.append(" threw ");
                    sb3.append(name2);
                    sb3.append(">");
                    string = sb3.toString();
                }
            }
            objArr[i] = string;
        }
        // Reserves 16 characters per argument on top of the template length.
        StringBuilder sb4 = new StringBuilder((str.length() + (objArr.length << 4)));
        int i2 = 0;
        int i3 = 0;
        while (i3 < objArr.length) {
            // Stops at the first template with no more "%s"; the rest of the template is then
            // copied as it stands.
            int iIndexOf = str.indexOf("%s", i2);
            if (iIndexOf != -1) {
                sb4.append((CharSequence) str, i2, iIndexOf);
                sb4.append(objArr[i3]);
                i2 = iIndexOf + 2;
                i3++;
            } else {
                break;
            }
        }
        sb4.append((CharSequence) str, i2, str.length());
        if (i3 < objArr.length) {
            sb4.append(" [");
            sb4.append(objArr[i3]);
            for (int i4 = i3 + 1; i4 < objArr.length; i4++) {
                sb4.append(", ");
                sb4.append(objArr[i4]);
            }
            sb4.append(']');
        }
        return sb4.toString();
    }
}
