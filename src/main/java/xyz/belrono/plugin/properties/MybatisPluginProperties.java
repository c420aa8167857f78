/*
 * Binds the mybatis-plugin configuration prefix, so mybatis-plugin.encrypt.key supplies the AES
 * key.
 */
package xyz.belrono.plugin.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties("mybatis-plugin")
public record MybatisPluginProperties(Encrypt encrypt) {

    public record Encrypt(String key) {
    }
}
