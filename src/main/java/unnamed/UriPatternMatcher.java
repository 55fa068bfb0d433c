/*
 * Compiles a URI template into regular expressions in the constructor. Literal text is quoted with
 * Pattern.quote, and each argument that argumentPattern finds is recorded by its first group and
 * replaced in the regex. When Uri.parse finds a query, only the template text before the first
 * match of a second pattern goes through appendPatternMatches. Each query parameter then gets its
 * own QueryParamPattern in paramMap. A non-null pathSuffix must pass a shape check and is split
 * into two parts to build hostPattern.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UriPatternMatcher {
   /**
    * Argument names from the non-query part of the template, in the order they appear.
    */
   public final ArrayList paramNames;
   /**
    * Maps each query parameter name in the template to a regex for its value and the argument
    * names found inside that value.
    */
   public final HashMap paramMap;
   public final String pathPrefix;
   public final String pathSuffix;
   public boolean hasQueryPattern;
   public boolean hasQueryString;
   public Pattern queryPattern;
   public Pattern hostPattern;
   public static final Pattern QUERY_PATTERN = Pattern.compile("");

   public UriPatternMatcher(String uriPattern, String pathPrefix, String pathSuffix) {
      this.queryPattern = null;
      this.hasQueryPattern = false;
      this.hasQueryString = false;
      this.hostPattern = null;
      this.paramNames = new ArrayList();
      this.paramMap = new HashMap();
      this.pathPrefix = pathPrefix;
      this.pathSuffix = pathSuffix;
      // A null template leaves queryPattern null and both flags false.
      if (uriPattern != null) {
         Uri uri = Uri.parse(uriPattern);
         boolean hasQuery;
         if (uri.getQuery() != null) {
            hasQuery = true;
         } else {
            hasQuery = false;
         }

         this.hasQueryString = hasQuery;
         StringBuilder builder = new StringBuilder("");
         Matcher prefixMatcher = QUERY_PATTERN.matcher(uriPattern);
         // Extra leading text is appended only when the template has no match for QUERY_PATTERN.
         if (!prefixMatcher.find()) {
            builder.append("");
         }

         Pattern argumentPattern = Pattern.compile("");
         if (hasQuery) {
            Matcher queryMatcher = Pattern.compile("").matcher(uriPattern);
            if (queryMatcher.find()) {
               this.appendPatternMatches(uriPattern.substring(0, queryMatcher.start()), builder, argumentPattern);
            }

            // With a query present, hasQueryPattern is false whatever the path contains.
            this.hasQueryPattern = false;
            Iterator names = uri.getQueryParameterNames().iterator();

            while(names.hasNext()) {
               String name = (String)names.next();
               StringBuilder paramBuilder = new StringBuilder();
               String value = uri.getQueryParameter(name);
               Matcher valueMatcher = argumentPattern.matcher(value);
               QueryParamPattern param = new QueryParamPattern();
               param.groupNames = new ArrayList();
               int position = 0;

               while(valueMatcher.find()) {
                  String group = valueMatcher.group(1);
                  param.groupNames.add(group);
                  // Literal pieces between arguments are quoted, so regex metacharacters in the
                  // template match literally. For example, a value with one argument in the middle
                  // yields quoted prefix, replacement, quoted suffix.
                  paramBuilder.append(Pattern.quote(value.substring(position, valueMatcher.start())));
                  paramBuilder.append("");
                  position = valueMatcher.end();
               }

               // Trailing literal text after the last argument is added only when some remains.
               if (position < value.length()) {
                  paramBuilder.append(Pattern.quote(value.substring(position)));
               }

               param.regex = paramBuilder.toString().replace("", "");
               this.paramMap.put(name, param);
            }
         } else {
            this.hasQueryPattern = this.appendPatternMatches(uriPattern, builder, argumentPattern);
         }

         // Flag 2 is Pattern.CASE_INSENSITIVE, so the compiled pattern ignores case.
         this.queryPattern = Pattern.compile(builder.toString().replace("", ""), 2);
      }

      if (pathSuffix != null) {
         Matcher suffixMatcher = Pattern.compile("").matcher(pathSuffix);
         // A pathSuffix that fails the check is reported, and the constructor then throws instead
         // of building hostPattern.
         if (suffixMatcher.matches()) {
            // Limit -1 keeps trailing empty pieces; only parts[0] and parts[1] are used.
            String[] parts = pathSuffix.split("", -1);
            this.hostPattern = Pattern.compile(StringUtils2.concat5("", parts[0], "", parts[1], "").replace("", ""));
         } else {
            ErrorReporter.reportError(StringUtils2.concat3("", pathSuffix, ""));
            throw null;
         }
      }
   }

   /**
    * Returns true only when no argument matched and the input lacks the string tested by contains.
    * Each match adds its group(1) name to paramNames in order.
    */
   public final boolean appendPatternMatches(String input, StringBuilder builder, Pattern pattern) {
      Matcher matcher = pattern.matcher(input);
      boolean exact = !input.contains("");
      int position = 0;

      while(matcher.find()) {
         String group = matcher.group(1);
         this.paramNames.add(group);
         builder.append(Pattern.quote(input.substring(position, matcher.start())));
         builder.append("");
         position = matcher.end();
         exact = false;
      }

      if (position < input.length()) {
         builder.append(Pattern.quote(input.substring(position)));
      }

      // A closing piece is appended after any literal tail, whether or not arguments were found.
      builder.append("");
      return exact;
   }
}
