/*
 * Implements the Encrypt contract by passing each value to MyBatis-Plus's AES helper with the
 * configured key, which it reads again on every call.
 */
package xyz.belrono.plugin.crypt;

import com.baomidou.mybatisplus.core.toolkit.AES;

import xyz.belrono.plugin.properties.MybatisPluginProperties;

public record AESEncryptImpl(MybatisPluginProperties properties) implements Encrypt {

    @Override
    public String encrypt(String data) {
        return AES.encrypt(data, properties.encrypt().key());
    }

    @Override
    public String decrypt(String data) {
        return AES.decrypt(data, properties.encrypt().key());
    }
}
