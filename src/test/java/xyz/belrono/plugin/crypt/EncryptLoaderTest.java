package xyz.belrono.plugin.crypt;

import org.junit.jupiter.api.Test;

import xyz.belrono.plugin.properties.MybatisPluginProperties;

import static org.junit.jupiter.api.Assertions.assertEquals;

class EncryptLoaderTest {

    @Test
    void loadsAes() {
        // Loads with a 16-character key, then reads the AES implementation back from the shared
        // registry.
        new EncryptLoader().loadCrypt(new MybatisPluginProperties(new MybatisPluginProperties.Encrypt("0123456789abcdef")));
        Encrypt aes = EncryptContext.getEncrypt(EncryptTypeEnum.AES);
        // The fixed expected ciphertext shows that encryption with this key is deterministic, and
        // the next line checks that decryption round-trips it.
        assertEquals("RpTJtMP0kdBEKOvWl+QFgQ==", aes.encrypt("a"));
        assertEquals("a", aes.decrypt("RpTJtMP0kdBEKOvWl+QFgQ=="));
    }
}
