package util;

/**
 * String building helper; the tree names it under several packages (text, base, bytecode, common)
 * and under several factory names, each starting a StringBuilder with the given text.
 */
public final class MessageBuilder {

    private MessageBuilder() {
    }

    public static StringBuilder create(Object start) {
        return new StringBuilder(String.valueOf(start));
    }

    public static StringBuilder of(Object start) {
        return create(start);
    }

    public static StringBuilder newBuilder(Object start) {
        return create(start);
    }

    public static StringBuilder from(Object start) {
        return create(start);
    }

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
