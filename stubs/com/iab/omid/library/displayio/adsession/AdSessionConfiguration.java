// Stand-in for the IAB Open Measurement SDK (Display.io build): how a session is set up: creative and impression type, event owners.
package com.iab.omid.library.displayio.adsession;

public class AdSessionConfiguration {
    public final CreativeType creativeType;
    public final ImpressionType impressionType;
    public final Owner impressionOwner;
    public final Owner mediaEventsOwner;
    public final boolean isolateVerificationScripts;

    private AdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner,
                                   Owner mediaEventsOwner, boolean isolateVerificationScripts) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner;
        this.isolateVerificationScripts = isolateVerificationScripts;
    }

    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType,
                                                                      Owner impressionOwner, Owner mediaEventsOwner,
                                                                      boolean isolateVerificationScripts) {
        // Owner.NONE as impression owner passes here, while the OM SDK rejects it with an
        // IllegalArgumentException.
        if (creativeType == null || impressionType == null || impressionOwner == null) {
            throw new IllegalArgumentException("Creative type, impression type and impression owner are required");
        }
        return new AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner, isolateVerificationScripts);
    }
}
