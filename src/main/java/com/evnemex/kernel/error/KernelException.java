/*
 * Unchecked exception that carries a KernelErrorCode and passes no message.
 */
package com.evnemex.kernel.error;

public class KernelException extends RuntimeException {

    public KernelErrorCode errorCode;

    public KernelException(KernelErrorCode mErrorCode) {
        errorCode = mErrorCode;
    }
}
