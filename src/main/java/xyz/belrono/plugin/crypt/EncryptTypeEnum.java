/*
 * Keys under which encryptors are registered in EncryptContext; AES is the only one.
 */
package xyz.belrono.plugin.crypt;

public enum EncryptTypeEnum {
    AES;
}
