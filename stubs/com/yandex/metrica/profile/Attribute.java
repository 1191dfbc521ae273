// Stand-in for the Yandex AppMetrica SDK's custom profile attributes, with the one-letter names
// the code calls: d = string, a = boolean, c = number, each set by a(value).
package com.yandex.metrica.profile;

public final class Attribute {
    private Attribute() {
    }

    public static StringAttribute customString(String key) {
        return new StringAttribute(key);
    }

    public static BooleanAttribute customBoolean(String key) {
        return new BooleanAttribute(key);
    }

    public static NumberAttribute customNumber(String key) {
        return new NumberAttribute(key);
    }

    public static CounterAttribute customCounter(String key) {
        return new CounterAttribute(key);
    }

    public static StringAttribute d(String key) {
        return customString(key);
    }

    public static BooleanAttribute a(String key) {
        return customBoolean(key);
    }

    public static NumberAttribute c(String key) {
        return customNumber(key);
    }

    public static final class StringAttribute {
        private final String key;

        StringAttribute(String key) {
            this.key = key;
        }

        public UserProfileUpdate withValue(String value) {
            return new UserProfileUpdate(key, value, false);
        }

        public UserProfileUpdate a(String value) {
            return withValue(value);
        }
    }

    public static final class BooleanAttribute {
        private final String key;

        BooleanAttribute(String key) {
            this.key = key;
        }

        public UserProfileUpdate withValue(boolean value) {
            return new UserProfileUpdate(key, value, false);
        }

        public UserProfileUpdate a(boolean value) {
            return withValue(value);
        }
    }

    public static final class NumberAttribute {
        private final String key;

        NumberAttribute(String key) {
            this.key = key;
        }

        public UserProfileUpdate withValue(double value) {
            return new UserProfileUpdate(key, value, false);
        }

        public UserProfileUpdate a(double value) {
            return withValue(value);
        }
    }

    public static final class CounterAttribute {
        private final String key;

        CounterAttribute(String key) {
            this.key = key;
        }

        public UserProfileUpdate withDelta(double delta) {
            return new UserProfileUpdate(key, delta, true);
        }
    }
}
