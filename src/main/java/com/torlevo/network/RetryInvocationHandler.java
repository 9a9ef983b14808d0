/*
 * Forwards each call made on a dynamic proxy to one target object and repeats the call when it
 * throws, up to a fixed number of attempts.
 */
package com.torlevo.network;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 实现网络重试功能
 */
public class RetryInvocationHandler implements InvocationHandler {

    private static final Logger logger = LoggerFactory.getLogger("RetryInvocationHandler");
    private Object target;
    /**
     * This is the total number of attempts, not extra retries. With 0 or less, the target is never
     * called and invoke returns null.
     */
    private int retryCount = 0;

    public RetryInvocationHandler(Object target, int count){
        this.retryCount = count;
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // The counter moves forward only after a failure, and a success returns at once.
        for(int i = 0; i < retryCount;){
            // Logs the configured total on each pass, not the current attempt number.
            logger.debug("current retry count:{}", retryCount);
            try{
                // Method.invoke wraps the target's exception in InvocationTargetException, and
                // getCause unwraps it so callers see, for example, the IOException. With count 3,
                // two failures and a success return the result, while three failures rethrow the
                // third cause.
                return method.invoke(target, args);
            }catch(Exception e){
                logger.warn("invode get exception!", e.getCause());
                if(i >= retryCount - 1){
                    throw e.getCause();
                }else{
                    ++i;
                }
            }
        }

        return null;

    }
}
