// Stand-in for the Fyber Marketplace (Inneractive) SDK: what an impression reports.
package com.fyber.inneractive.sdk.external;

public class ImpressionData {
    private final String creativeId;

    ImpressionData(String creativeId) {
        this.creativeId = creativeId;
    }

    public String getCreativeId() {
        return creativeId;
    }
}
