package convert;

/** Reads config values of any JSON type as numbers. */
public final class TypeConverter {

    /** @return the value as a Float, or null when it is missing or not a number */
    public static Float toFloat(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        try {
            return Float.parseFloat(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
