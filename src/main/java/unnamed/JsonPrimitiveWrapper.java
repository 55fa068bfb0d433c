/*
 * Wraps one JSON primitive: a Boolean, a ParsedNumber or a String. Numbers compare equal across
 * wrapper types, and hashCode follows the same integral-versus-floating split as equals.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigInteger;

public final class JsonPrimitiveWrapper extends JsonNode
{
    public final Serializable value;

    public JsonPrimitiveWrapper(Boolean bool)
    {
        this.value = bool;
    }

    public JsonPrimitiveWrapper(ParsedNumber number)
    {
        this.value = number;
    }

    public JsonPrimitiveWrapper(String variable)
    {
        // getClass() throws NullPointerException on a null string, so value is never null on this
        // path.
        variable.getClass();
        this.value = variable;
    }

    public static boolean isIntegral(JsonPrimitiveWrapper jsonPrimitiveWrapper)
    {
        Serializable serializable = jsonPrimitiveWrapper.value;
        if(serializable instanceof Number)
        {
            Number number = (Number)serializable;
            // Only these boxed integer types count as integral; a ParsedNumber, even one parsed
            // from "5", takes the double path in equals and hashCode.
            if(number instanceof BigInteger || number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getAsInt()
    {
        // A Boolean value reaches parseInt as "true" or "false" and throws NumberFormatException.
        return this.value instanceof Number ? this.getAsNumber().intValue() : Integer.parseInt(this.getAsString());
    }

    @Override
    public final boolean equals(Object object)
    {
        if(this == object)
        {
            return true;
        }
        if(object == null)
        {
            return false;
        }
        Class class_ = object.getClass();
        Class class_2 = JsonPrimitiveWrapper.class;
        if(class_ != class_2)
        {
            return false;
        }
        JsonPrimitiveWrapper jsonPrimitiveWrapper = (JsonPrimitiveWrapper)object;
        Serializable otherValue = jsonPrimitiveWrapper.value;
        // Integer 5 and Long 5 both reach this branch and compare equal as longs.
        if(JsonPrimitiveWrapper.isIntegral(this) && JsonPrimitiveWrapper.isIntegral(jsonPrimitiveWrapper))
        {
            long longValue = this.getAsNumber().longValue();
            long otherLong = jsonPrimitiveWrapper.getAsNumber().longValue();
            return longValue == otherLong;
        }
        Serializable serializable = this.value;
        if(!(serializable instanceof Number) || !(otherValue instanceof Number))
            return ((Object)serializable).equals(otherValue);
        double d = this.getAsNumber().doubleValue();
        double d2 = jsonPrimitiveWrapper.getAsNumber().doubleValue();
        // NaN is treated as equal to NaN so that equals stays reflexive.
        return d == d2 || Double.isNaN(d) && Double.isNaN(d2);
    }

    @Override
    public final String getAsString()
    {
        if(!(this.value instanceof Number)) {
            if(!(this.value instanceof Boolean)) {
                return (String)this.value;
            }
            Serializable serializable = this.value;
            return ((Boolean)serializable).toString();
        }
        return this.getAsNumber().toString();
    }

    public final Number getAsNumber()
    {
        Serializable value = this.value;
        // A string value is parsed into a new ParsedNumber on each call; the parsed number is not
        // stored.
        if(value instanceof String)
            return new ParsedNumber((String)value);
        return (Number)this.value;
    }

    @Override
    public final int hashCode()
    {
        if(JsonPrimitiveWrapper.isIntegral(this))
        {
            long l = this.getAsNumber().longValue();
            // Folds the high and low 32 bits, so Integer 5 and Long 5 get the same hash, as equals
            // requires.
            return (int)(l >>> 32 ^ l);
        }
        Serializable serializable = this.value;
        if(!(serializable instanceof Number))
        {
            return ((Object)serializable).hashCode();
        }
        double d = this.getAsNumber().doubleValue();
        long l = Double.doubleToLongBits(d);
        return (int)(l >>> 32 ^ l);
    }
}
