package sellatix.util;

/**
 * Turns an encrypted text back into plain text.
 */
public interface IDecrypter {
    /**
     * A failure is reported as EncryptionException, not as a null result.
     */
    String decrypt(String encrypted) throws EncryptionException;
}
