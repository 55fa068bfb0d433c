/*
 * Formats one argument with a java.util.Formatter date/time conversion and writes the result into
 * the formatter's StringBuilder output. Date, Calendar and Long arguments are formatted with the
 * context's flags and case, in the default locale. Anything else goes to the bad-argument reporter
 * with the plain %t form.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class DateTimeConversion extends FormatSpec {
    public final ConversionType conversion;

    public DateTimeConversion(FormatterContext formatterContext, int argumentIndex, ConversionType conversionType) {
        super(formatterContext, argumentIndex);
        this.conversion = conversionType;
        StringBuilder sb = new StringBuilder();
        sb.append('%');
        formatterContext.appendFlags(sb);
        sb.append(formatterContext.isUpperCase() ? 'T' : 't').append(conversionType.symbol);
    }

    @Override
    public void format(Formatter2 formatter, Object arg) {
        StringBuilder out = (StringBuilder) formatter.output;
        FormatterContext formatterContext = (FormatterContext) this.context;
        ConversionType            conversionType        = this.conversion;
        Object      argument  = arg;

        // A null argument fails every instanceof test, so it takes the bad-argument branch.
        if ((arg instanceof Date) || (argument instanceof Calendar) || (argument instanceof Long)) {
            StringBuilder formatBuilder = new StringBuilder();
            formatBuilder.append('%');

            formatterContext.appendFlags(formatBuilder);
            // Uppercase picks T, which makes java.util.Formatter uppercase its output. If
            // appendFlags adds nothing and the symbol is Y, the format is %tY, which gives the
            // four-digit year.
            formatBuilder.append(formatterContext.isUpperCase() ? 'T' : 't')
                    .append(conversionType.symbol);
            String format = formatBuilder.toString();
            out.append(String.format(FormatDefaults.locale, format, argument));
        } else {
            // Not a date/time value: report it with the bare conversion
            int length = String.valueOf(conversionType.symbol).length();
            // The capacity covers the two characters of %t plus the symbol. The reported form
            // always uses lowercase t and drops any flags.
            StringBuilder stringBuilder = new StringBuilder(length + 2);
            stringBuilder.append("%t");
            stringBuilder.append(conversionType.symbol);
            String timeFormat = stringBuilder.toString();
            Formatter2.appendBadArgument(out, argument, timeFormat);
            return;
        }
    }
}
