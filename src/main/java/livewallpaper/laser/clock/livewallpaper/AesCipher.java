/*
 * Decrypts Base64 text with AES in CBC mode. create fills a CipherConfig with fixed algorithm
 * names and parameters and builds the IV spec and random source once. decrypt then derives the key
 * again on every call: it hashes the password with SHA-1, Base64-encodes the digest without
 * padding, and feeds that text with the salt into PBKDF2 (65536 iterations, 128-bit key). Every
 * exception inside decrypt ends in a null result.
 */
package livewallpaper.laser.clock.livewallpaper;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts Base64 encoded AES/CBC text with a key derived from a password and salt.
 */
public final class AesCipher {

    private final CipherConfig config;

    private AesCipher(CipherConfig config) {
        this.config = config;
    }

    public static final class CipherConfig {

        SecureRandom random;
        IvParameterSpec ivSpec;
        byte[] iv;
        String password;
        String salt;
        int keySize;
        String charset;
        int iterations;
        String digestAlgorithm;
        int base64Flags;
        String transformation;
        String randomAlgorithm;
        String kdfAlgorithm;

    }

    /**
     * Returns null only when the SHA1PRNG random source is unavailable; the key algorithms are
     * looked up later in decrypt, so a missing one shows up there as a null result.
     */
    public static AesCipher create(String password, String salt, byte[] iv) {
        try {
            CipherConfig config = new CipherConfig();
            config.iv = iv;
            config.password = password;
            config.salt = salt;

            // PBEKeySpec takes the key length in bits, so 128 gives a 16-byte key and AES-128.
            config.keySize = 128;
            config.charset = "UTF8";
            config.iterations = 65536;
            config.digestAlgorithm = "SHA1";
            config.base64Flags = Base64.DEFAULT;
            config.transformation = "AES/CBC/PKCS5Padding";
            config.randomAlgorithm = "SHA1PRNG";
            config.kdfAlgorithm = "PBKDF2WithHmacSHA1";

            config.random = SecureRandom.getInstance(config.randomAlgorithm);
            // AES-CBC needs a 16-byte IV; any other length makes cipher.init throw in decrypt,
            // which then returns null.
            config.ivSpec = new IvParameterSpec(config.iv);

            return new AesCipher(config);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }    

    public final String decrypt(String ciphertext) {
        // A null ciphertext skips all work and falls through to the null return.
        if (null != ciphertext)
            try {
                byte[] encryptedBytes = Base64.decode(ciphertext,
                            config.base64Flags);

                String password = config.password;
                MessageDigest sha1Digest = MessageDigest
                        .getInstance(config.digestAlgorithm);
                sha1Digest.update(password.getBytes(config.charset));
                // The PBKDF2 password is the Base64 text of the SHA-1 digest, not the raw
                // password, so any encrypting side must apply the same two steps.
                char[] pass = Base64.encodeToString(sha1Digest.digest(),
                        Base64.NO_PADDING).toCharArray();

                SecretKeyFactory keyFactory = SecretKeyFactory
                    .getInstance(config.kdfAlgorithm);
                SecretKey key = keyFactory.generateSecret(new PBEKeySpec(pass,
                    config.salt.getBytes(config.charset), config.iterations,
                    config.keySize));
                SecretKeySpec keySpec = new SecretKeySpec(key.getEncoded(),
                    config.transformation);

                Cipher cipher = Cipher.getInstance(config.transformation);
                cipher.init(Cipher.DECRYPT_MODE, keySpec, config.ivSpec,
                        config.random);
                // A wrong key, salt or IV usually fails the PKCS5 padding check here, and the
                // exception becomes a null result.
                byte[] plaintextBytes = cipher.doFinal(encryptedBytes);

                // Decodes with the platform default charset, not config.charset.
                return new String(plaintextBytes);
            } catch (Exception e) {
            }
    
        return null;
    }

}
