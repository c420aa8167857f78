/*
 * Holds one shared, static registry from encryption type to Encrypt implementation, which loaders
 * fill and the interceptor reads.
 */
package xyz.belrono.plugin.crypt;

import java.util.HashMap;
import java.util.Map;

public class EncryptContext {

    private static final Map<EncryptTypeEnum, Encrypt> ENCRYPTS = new HashMap<>();

    public static void setEncrypt(EncryptTypeEnum type, Encrypt encrypt) {
        // Registering the same type again replaces the earlier implementation.
        ENCRYPTS.put(type, encrypt);
    }

    public static Encrypt getEncrypt(EncryptTypeEnum type) {
        // Returns null when nothing is registered for the type.
        return ENCRYPTS.get(type);
    }
}
