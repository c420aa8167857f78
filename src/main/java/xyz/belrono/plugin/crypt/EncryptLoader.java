/*
 * Each loadCrypt call registers a new AESEncryptImpl, built from the given properties, in
 * EncryptContext under AES.
 */
package xyz.belrono.plugin.crypt;

import xyz.belrono.plugin.properties.MybatisPluginProperties;

public class EncryptLoader {

    /**
     * Load the encryptor
     */
    public void loadCrypt(MybatisPluginProperties properties) {
        EncryptContext.setEncrypt(EncryptTypeEnum.AES, new AESEncryptImpl(properties));
    }
}
