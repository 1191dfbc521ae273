package cipher;

/**
 * Cipher behind StringDecryptor. The encoded texts are not in the tree, so it hands the string back as it stands.
 */
public class StringCipher {

    public String decrypt(String string, String key) {
        return string;
    }
}
