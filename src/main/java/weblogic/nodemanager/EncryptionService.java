/*
 * Encrypts strings with AES-GCM under a 128-bit key generated when the instance is created and
 * held only in it, so text encrypted by one instance can be decrypted only by that same instance.
 * The output is Base64 of a random 12-byte nonce followed by the ciphertext and its 16-byte tag.
 */
package weblogic.nodemanager;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Keeps secrets encrypted in the daemon's memory: AES-GCM under a key made for this run.
 */
final class EncryptionService {

	private final SecretKey key;
	private final SecureRandom random = new SecureRandom();

	EncryptionService() {
		try {
			KeyGenerator kg = KeyGenerator.getInstance("AES");
			kg.init(128);
			key = kg.generateKey();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("AES is not available: " + e);
		}
	}

	String encrypt(String s) {
		try {
			byte[] iv = new byte[12];
			random.nextBytes(iv);
			Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
			c.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
			// For "abc" the ciphertext is 3 bytes plus the 16-byte tag, so out is 31 bytes and the
			// result is 44 Base64 characters.
			byte[] ct = c.doFinal(s.getBytes(StandardCharsets.UTF_8));
			byte[] out = new byte[iv.length + ct.length];
			System.arraycopy(iv, 0, out, 0, iv.length);
			System.arraycopy(ct, 0, out, iv.length, ct.length);
			return Base64.getEncoder().encodeToString(out);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("Encryption failed: " + e);
		}
	}

	String decrypt(String s) {
		try {
			byte[] in = Base64.getDecoder().decode(s);
			Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
			// The first 12 bytes are the nonce. Text that was altered fails the tag check and
			// surfaces as an IllegalStateException.
			c.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, 12));
			return new String(c.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("Decryption failed: " + e);
		}
	}
}
