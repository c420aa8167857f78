/*
 * Marks entity fields whose String values the interceptor encrypts and decrypts.
 */
package xyz.belrono.plugin.crypt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention lets the interceptor's reflection check see the mark.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EncryptField {
}
