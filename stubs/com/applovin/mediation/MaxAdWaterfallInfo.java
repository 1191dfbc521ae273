// Stand-in for the AppLovin MAX SDK: the waterfall one load went through.
package com.applovin.mediation;

import java.util.List;

/**
 * A constructible class here; the MAX SDK declares this as an interface.
 */
public class MaxAdWaterfallInfo {
    private final String testName;
    private final long latencyMillis;
    private final List<MaxNetworkResponseInfo> networkResponses;

    public MaxAdWaterfallInfo(String testName, long latencyMillis, List<MaxNetworkResponseInfo> networkResponses) {
        this.testName = testName;
        this.latencyMillis = latencyMillis;
        this.networkResponses = networkResponses;
    }

    public String getTestName() {
        return testName;
    }

    public long getLatencyMillis() {
        return latencyMillis;
    }

    public List<MaxNetworkResponseInfo> getNetworkResponses() {
        return networkResponses;
    }
}
