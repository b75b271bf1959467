/*
 * Checks a value read by a simple type codec against one schema facet, and throws with the value,
 * the facet and the limit named. The Number forms compare exact decimals built by decimal(), so
 * 1.50 equals 1.5 and an Integer value can be checked against a BigDecimal limit. The long and
 * double forms compare primitives directly, and string lengths are counted in code points by
 * length().
 */
package weblogic.xml.schema.binding;

import java.math.BigDecimal;

/**
 * The facet checks of the simple type codecs. Each throws a DeserializationException when the
 * value breaks the facet.
 */
public class FacetUtils {

    private FacetUtils() {}

    /**
     * totalDigits: the digits of the value, without leading zeros and without trailing zeros of
     * its fraction (012.50 has 3).
     */
    public static void checkTotalDigitsFacet(Number in, long max_digits)
        throws DeserializationException {
        BigDecimal d = decimal(in);
        // Stripping turns 100 into 1E+2 (precision 1, scale -2); setting scale 0 restores 100 so
        // that all three of its digits count.
        if (d.scale() < 0) d = d.setScale(0);
        // Zero passes every limit, even 0, because its sign is tested first.
        if (d.signum() != 0 && d.precision() > max_digits) {
            fail(in, "totalDigits", String.valueOf(max_digits));
        }
    }

    /**
     * fractionDigits: the digits after the point, without trailing zeros.
     */
    public static void checkFractionDigitsFacet(BigDecimal in, long max_digits)
        throws DeserializationException {
        // After stripping, 1.50 has scale 1, and an integer such as 100 gets a negative scale,
        // which passes any limit of 0 or more.
        int scale = decimal(in).scale();
        if (scale > max_digits) fail(in, "fractionDigits", String.valueOf(max_digits));
    }

    public static void checkLengthFacet(String in, long length) throws DeserializationException {
        if (length(in) != length) fail(in, "length", String.valueOf(length));
    }

    public static void checkMinLengthFacet(String in, long min_len) throws DeserializationException {
        if (length(in) < min_len) fail(in, "minLength", String.valueOf(min_len));
    }

    public static void checkMaxLengthFacet(String in, long max_len) throws DeserializationException {
        if (length(in) > max_len) fail(in, "maxLength", String.valueOf(max_len));
    }

    public static void checkMaxInclusiveFacet(Number in, Number max) throws DeserializationException {
        if (decimal(in).compareTo(decimal(max)) > 0) fail(in, "maxInclusive", max);
    }

    public static void checkMaxInclusiveFacet(long in, long max) throws DeserializationException {
        if (in > max) fail(Long.valueOf(in), "maxInclusive", Long.valueOf(max));
    }

    public static void checkMaxInclusiveFacet(double in, double max) throws DeserializationException {
        // Written as a negated comparison so that NaN, which compares false both ways, fails; the
        // other double forms below are written the same way for the same reason.
        if (!(in <= max)) fail(Double.valueOf(in), "maxInclusive", Double.valueOf(max));
    }

    public static void checkMaxExclusiveFacet(Number in, Number max) throws DeserializationException {
        if (decimal(in).compareTo(decimal(max)) >= 0) fail(in, "maxExclusive", max);
    }

    public static void checkMaxExclusiveFacet(long in, long max) throws DeserializationException {
        if (in >= max) fail(Long.valueOf(in), "maxExclusive", Long.valueOf(max));
    }

    public static void checkMaxExclusiveFacet(double in, double max) throws DeserializationException {
        if (!(in < max)) fail(Double.valueOf(in), "maxExclusive", Double.valueOf(max));
    }

    public static void checkMinInclusiveFacet(Number in, Number min) throws DeserializationException {
        if (decimal(in).compareTo(decimal(min)) < 0) fail(in, "minInclusive", min);
    }

    public static void checkMinInclusiveFacet(long in, long min) throws DeserializationException {
        if (in < min) fail(Long.valueOf(in), "minInclusive", Long.valueOf(min));
    }

    public static void checkMinInclusiveFacet(double in, double min) throws DeserializationException {
        if (!(in >= min)) fail(Double.valueOf(in), "minInclusive", Double.valueOf(min));
    }

    public static void checkMinExclusiveFacet(Number in, Number min) throws DeserializationException {
        if (decimal(in).compareTo(decimal(min)) <= 0) fail(in, "minExclusive", min);
    }

    public static void checkMinExclusiveFacet(long in, long min) throws DeserializationException {
        if (in <= min) fail(Long.valueOf(in), "minExclusive", Long.valueOf(min));
    }

    public static void checkMinExclusiveFacet(double in, double min) throws DeserializationException {
        if (!(in > min)) fail(Double.valueOf(in), "minExclusive", Double.valueOf(min));
    }

    // the exact value, trailing zeros of the fraction dropped
    private static BigDecimal decimal(Number n) {
        // A Double is read from its shortest decimal string, so 0.1 becomes exactly 0.1 rather
        // than its binary expansion.
        BigDecimal d = n instanceof BigDecimal ? (BigDecimal) n : new BigDecimal(n.toString());
        // Any zero, such as 0.00, becomes ZERO with scale 0, so it has no fraction digits and one
        // digit of precision.
        return d.signum() == 0 ? BigDecimal.ZERO : d.stripTrailingZeros();
    }

    // characters, not UTF-16 units
    private static int length(String s) {
        // A character outside the Basic Multilingual Plane counts once, though it takes two chars.
        return s.codePointCount(0, s.length());
    }

    private static void fail(Object in, String facet, Object limit) throws DeserializationException {
        throw new DeserializationException("value " + in + " violates " + facet + " " + limit);
    }
}
