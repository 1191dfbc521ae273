// Stand-in for the Google User Messaging Platform (UMP) SDK, under the short names the code calls it by (d7.*): the parameters of a consent-info update (ConsentRequestParameters), built by d_2.a_2.
package d7;

public class d_2 {
    final boolean tagForUnderAgeOfConsent;

    d_2(boolean tagForUnderAgeOfConsent) {
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }

    /** The builder: b sets the under-age-of-consent tag, a builds. */
    public static class a_2 {
        private boolean tagForUnderAgeOfConsent;

        public a_2 b(boolean tagForUnderAgeOfConsent) {
            this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            return this;
        }

        public d_2 a() {
            return new d_2(tagForUnderAgeOfConsent);
        }
    }
}
