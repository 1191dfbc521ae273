// Stand-in for the IAB Open Measurement SDK (Display.io build): the integration partner, by name and version.
package com.iab.omid.library.displayio.adsession;

public class Partner {
    public final String name;
    public final String version;

    private Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static Partner createPartner(String name, String version) {
        if (name == null || name.isEmpty() || version == null || version.isEmpty()) {
            throw new IllegalArgumentException("Partner name and version are required");
        }
        return new Partner(name, version);
    }
}
