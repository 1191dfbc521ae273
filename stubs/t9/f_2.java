// Stand-in for Firebase Remote Config settings under their obfuscated name: b_2 is the builder,
// d(seconds) the minimum fetch interval, c() builds.
package t9;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class f_2 extends FirebaseRemoteConfigSettings {
    f_2(long minimumFetchIntervalSeconds) {
        super(false, minimumFetchIntervalSeconds);
    }

    public static class b_2 {
        private long minimumFetchIntervalSeconds = 43200L;

        public b_2 d(long seconds) {
            minimumFetchIntervalSeconds = seconds;
            return this;
        }

        public f_2 c() {
            return new f_2(minimumFetchIntervalSeconds);
        }
    }
}
