/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode with PKCS5 padding, and exchanges the
 * ciphertext as Base64 strings. The public encrypt and decrypt methods pass the key stored at
 * construction to the private byte-level helpers. Those helpers build a new Cipher on every call.
 * Any failure is printed, and the method returns an empty string instead of throwing.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher{

	private String key;

	public AesCipher(String key)
	{
		this.key = key;
	}

	private byte[] decryptBytes(String encryptionKey, byte[] encrypted,
			String initialVector) throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		byte[] raw = encryptionKey.getBytes("UTF-8");
		int keyLength = 16;
		// The key is truncated or zero-padded to 16 bytes
		byte[] keyBytes = new byte[keyLength];
		// Length is counted in UTF-8 bytes, so a key with multi-byte characters reaches 16 bytes
		// in fewer characters; for example "abc" gives 3 key bytes followed by 13 zeros.
		System.arraycopy(raw, 0, keyBytes, 0, Math.min(raw.length, keyLength));
		SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// The IV is the UTF-8 bytes of the string and must be exactly 16 bytes for CBC, otherwise
		// init throws InvalidAlgorithmParameterException.
		cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(
				initialVector.getBytes("UTF-8")));
		// A key or IV that differs from the one used to encrypt normally ends here with
		// BadPaddingException.
		byte[] original = cipher.doFinal(encrypted);
		return original;
	}

	private byte[] encryptBytes(String encryptionKey, byte[] content,
			String initialVector) throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		byte[] raw = encryptionKey.getBytes("UTF-8");
		int keyLength = 16;
		// The key is truncated or zero-padded to 16 bytes
		byte[] keyBytes = new byte[keyLength];
		System.arraycopy(raw, 0, keyBytes, 0, Math.min(raw.length, keyLength));
		SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");

		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(
				initialVector.getBytes("UTF-8")));
		// PKCS5 always adds 1 to 16 padding bytes, so 5 plaintext bytes give 16 ciphertext bytes
		// and 16 plaintext bytes give 32.
		byte[] encrypted = cipher.doFinal(content);
		return encrypted;
	}

	public String encrypt(String contentToEncrypt, String initVector) {
		byte[] cipherBytes;

		String cipherText = "";
		try {
			cipherBytes = this.encryptBytes(this.key, contentToEncrypt.getBytes("UTF8"),
					initVector);

            // Base64.DEFAULT wraps long output with line breaks and ends it with a newline; 16
            // cipher bytes become 24 characters plus that newline.
            cipherText   = Base64.encodeToString(cipherBytes, Base64.DEFAULT);

		} catch (Exception e) {
			// Any exception, including one from a null argument or a wrong-length IV, ends here,
			// and the method then returns the empty string.
			e.printStackTrace();

		}
		return cipherText;
	}

	public String decrypt(String encryptedContent, String initVector) {
		byte[] decrypted ;
		String decryptedText = "";
		try {
            // Malformed Base64 makes decode throw IllegalArgumentException, which the catch turns
            // into an empty result.
            byte[] contentBytes = Base64.decode(encryptedContent, Base64.DEFAULT);


			decrypted = this.decryptBytes(this.key, contentBytes, initVector);
			decryptedText = new String(decrypted, "UTF8");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return decryptedText;
	}

}
