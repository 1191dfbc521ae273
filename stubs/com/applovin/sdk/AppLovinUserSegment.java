// Stand-in for the AppLovin SDK: the user segment, with its name.
package com.applovin.sdk;

public class AppLovinUserSegment {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
