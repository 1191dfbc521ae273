package country;

/**
 * Last country code found by h_2's IP lookup; "" after the lookup failed on every url.
 */
public class CountryCache {
    public static final CountryCache instance = new CountryCache();

    public volatile String country = "";

    public void update(String country) {
        this.country = country;
    }
}
