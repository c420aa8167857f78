/*
 * Two-way string transform: encrypt and decrypt both map String to String.
 */
package xyz.belrono.plugin.crypt;

public interface Encrypt {

    String encrypt(String data);

    String decrypt(String data);
}
