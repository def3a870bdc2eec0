/*
 * Encrypts and decrypts strings with a password-based cipher whose key is made once from the
 * secret and whose salt comes from the salt phrase. encrypt turns UTF-8 bytes into Base64 text
 * through run, and decrypt undoes both steps. Both share the key and parameters fixed in the
 * constructor, so text decrypts only with the same salt phrase and secret that encrypted it.
 */
package sellatix.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Password based encryption of short texts such as stored passwords. The key comes from a
 * secret, the salt from a salt phrase; encrypted texts are Base64.
 */
public class PBEEncrypter implements IDecrypter {
    private static final String ALGORITHM = "PBEWithMD5AndDES";
    private static final int ITERATIONS = 1000;

    private final SecretKey key;
    private final PBEParameterSpec params;

    public PBEEncrypter(String saltPhrase, String secret) throws EncryptionException {
        try {
            // The salt is the first 8 bytes of the phrase's SHA-256 digest, the salt length this
            // algorithm takes; the same phrase always gives the same salt, so stored values stay
            // decryptable across runs.
            byte[] salt = Arrays.copyOf(MessageDigest.getInstance("SHA-256")
                .digest(saltPhrase.getBytes(StandardCharsets.UTF_8)), 8);
            params = new PBEParameterSpec(salt, ITERATIONS);
            key = SecretKeyFactory.getInstance(ALGORITHM).generateSecret(new PBEKeySpec(secret.toCharArray()));
        } catch (GeneralSecurityException e) {
            throw new EncryptionException("Cannot set up " + ALGORITHM, e);
        }
    }

    private byte[] run(int mode, byte[] in) throws GeneralSecurityException {
        // A new Cipher on every call, so no cipher state is shared between calls.
        Cipher c = Cipher.getInstance(ALGORITHM);
        c.init(mode, key, params);
        return c.doFinal(in);
    }

    public String encrypt(String plain) throws EncryptionException {
        try {
            return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new EncryptionException("Cannot encrypt", e);
        }
    }

    public String decrypt(String encrypted) throws EncryptionException {
        try {
            return new String(run(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new EncryptionException("Cannot decrypt", e);
        }
    }
}
