/*
 * Transparently encrypts annotated String fields of entities on writes and decrypts them on reads.
 * Writes through Executor.update encrypt the parameter entity, run the statement, then decrypt the
 * same object so the caller keeps plaintext. Query results from handleResultSets are decrypted in
 * place before being returned.
 */
package xyz.belrono.plugin.crypt;

import java.lang.reflect.Field;
import java.sql.Statement;
import java.util.List;
import java.util.Map;

import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.core.toolkit.ReflectionKit;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.executor.resultset.ResultSetHandler;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;

import xyz.belrono.plugin.properties.MybatisPluginProperties;

@Intercepts({@Signature(type = Executor.class, method = "update", args = {MappedStatement.class, Object.class}),
        @Signature(type = ResultSetHandler.class, method = "handleResultSets", args = Statement.class)})
public class EncryptInterceptor implements Interceptor {

    private final Encrypt encrypt;

    // The loader must run first, because the AES implementation is taken from EncryptContext right
    // after it.
    public EncryptInterceptor(MybatisPluginProperties properties) {
        new EncryptLoader().loadCrypt(properties);
        this.encrypt = EncryptContext.getEncrypt(EncryptTypeEnum.AES);
    }

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        if (invocation.getTarget() instanceof ResultSetHandler) {
            Object results = invocation.proceed();
            // Each row is decrypted only after the query has run and its result objects exist.
            for (Object result : (List<?>) results) {
                crypt(result, false);
            }
            return results;
        }
        Object entity = invocation.getArgs()[1];
        if (entity instanceof Map<?, ?> map) {
            // For map parameters, only the object under MyBatis-Plus's entity key is processed;
            // without that key nothing is encrypted.
            entity = map.containsKey(Constants.ENTITY) ? map.get(Constants.ENTITY) : null;
        }
        crypt(entity, true);
        Object rows = invocation.proceed();
        // Decrypting after the write restores the caller's object to plaintext.
        crypt(entity, false);
        return rows;
    }

    private void crypt(Object entity, boolean seal) throws IllegalAccessException {
        if (entity == null) {
            return;
        }
        for (Field field : ReflectionKit.getFieldList(entity.getClass())) {
            if (field.isAnnotationPresent(EncryptField.class)
                    && ReflectionKit.setAccessible(field).get(entity) instanceof String value) {
                field.set(entity, seal ? encrypt.encrypt(value) : encrypt.decrypt(value));
            }
        }
    }
}
