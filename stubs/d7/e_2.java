// Stand-in for the Google User Messaging Platform (UMP) SDK, under the short names the code calls it by (d7.*): a form or consent-update error (FormError).
package d7;

public class e_2 {
    public final int errorCode;
    public final String message;

    public e_2(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
