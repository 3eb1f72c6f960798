/*
 * Checks AesCipher.decrypt against an encryptor written out separately. It hashes the password
 * with SHA-1, Base64-encodes the digest, and feeds those characters with the salt to PBKDF2 (65536
 * rounds, 128-bit key). It then runs AES/CBC/PKCS5Padding and Base64-encodes the result.
 * Decryption failures must come back as null.
 */
package livewallpaper.laser.clock.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Under Robolectric, as on Android, Conscrypt accepts the key that AesCipher builds. */
@RunWith(RobolectricTestRunner.class)
public class AesCipherTest {

	/**
	 * 16 ASCII bytes, the AES block size that CBC requires. The same array goes to both
	 * AesCipher.create and encrypt.
	 */
	private static final byte[] IV = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);

	/** Encrypts with the scheme AesCipher names, written out independently of it. */
	private static String encrypt(String password, String salt, String text) throws Exception {
		byte[] sha1 = MessageDigest.getInstance("SHA1").digest(password.getBytes(StandardCharsets.UTF_8));
		// The Base64 flags must match AesCipher's exactly, since any change in this text changes
		// the derived key.
		char[] pass = Base64.encodeToString(sha1, Base64.NO_PADDING).toCharArray();
		byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
				.generateSecret(new PBEKeySpec(pass, salt.getBytes(StandardCharsets.UTF_8), 65536, 128))
				.getEncoded();
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(IV));
		return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
	}

	@Test
	public void decryptsTextEncryptedWithItsScheme() throws Exception {
		// At 45 bytes the text pads to 48, so decryption crosses three CBC blocks and strips 3
		// padding bytes.
		String text = "laser clock: a text longer than one AES block";
		assertEquals(text, AesCipher.create("secret", "salty", IV).decrypt(encrypt("secret", "salty", text)));
	}

	@Test
	public void wrongPasswordBadBase64AndNullGiveNull() throws Exception {
		AesCipher cipher = AesCipher.create("secret", "salty", IV);
		assertNull(cipher.decrypt(encrypt("other", "salty", "some text")));
		// '*' is outside the Base64 alphabet, so decoding itself fails.
		assertNull(cipher.decrypt("not*base64*at*all"));
		assertNull(cipher.decrypt(null));
	}
}
