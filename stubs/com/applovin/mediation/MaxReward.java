// Stand-in for the AppLovin MAX SDK: the reward handed to onUserRewarded.
package com.applovin.mediation;

public class MaxReward {
    public final String label;
    public final int amount;

    public MaxReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }
}
