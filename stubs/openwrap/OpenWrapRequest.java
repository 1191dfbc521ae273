// Stand-in for the PubMatic OpenWrap SDK's app info, under the name the code gives it: the app's store URL.
package openwrap;

import java.net.URL;

public class OpenWrapRequest {
    private URL url;

    public void setUrl(URL url) {
        this.url = url;
    }
}
