package sellatix.util;

/**
 * Encrypting or decrypting a text failed.
 */
public class EncryptionException extends Exception {
    /**
     * The cause keeps the underlying failure for the stack trace.
     */
    public EncryptionException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
