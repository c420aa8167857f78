/*
 * Registers MyBatis plugins when mybatis-plugin.enabled is true or unset, and also turns on
 * transaction management. It adds a master-slave routing plugin when masterSlaveAutoEnable is
 * true. It adds a customizer that installs an EncryptInterceptor when encrypt.enable is true.
 * Either bean is skipped if the context already defines one of that type.
 */
package xyz.belrono.plugin.autoconfigure;

import com.baomidou.dynamic.datasource.plugin.MasterSlaveAutoRoutingPlugin;
import com.baomidou.mybatisplus.autoconfigure.ConfigurationCustomizer;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.transaction.annotation.EnableTransactionManagement;

import xyz.belrono.plugin.crypt.EncryptInterceptor;
import xyz.belrono.plugin.properties.MybatisPluginProperties;

@Configuration
@EnableTransactionManagement
@EnableConfigurationProperties(MybatisPluginProperties.class)
@ConditionalOnProperty(prefix = "mybatis-plugin", name = "enabled", havingValue = "true", matchIfMissing = true)
public class MybatisPluginAutoConfiguration {

    /**
     * Bound from the mybatis-plugin prefix through EnableConfigurationProperties; handed to each
     * EncryptInterceptor the customizer creates.
     */
    private final MybatisPluginProperties properties;

    public MybatisPluginAutoConfiguration(MybatisPluginProperties properties){
        this.properties = properties;
    }

    @Bean
    @ConditionalOnMissingBean
    @ConditionalOnProperty(prefix = "mybatis-plugin", name = "masterSlaveAutoEnable", havingValue = "true")
    public MasterSlaveAutoRoutingPlugin masterSlaveAutoRoutingPlugin() {
        return new MasterSlaveAutoRoutingPlugin();
    }

    @Bean
    @ConditionalOnMissingBean
    @ConditionalOnProperty(prefix = "mybatis-plugin", name = "encrypt.enable", havingValue = "true")
    public ConfigurationCustomizer configurationCustomizer() {
        // The interceptor is created only when MyBatis-Plus applies this customizer to its
        // Configuration, not when this bean is defined.
        return configuration -> {
            configuration.addInterceptor(new EncryptInterceptor(this.properties));
        };
    }
}
