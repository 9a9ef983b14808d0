/* Stand-in for the Tencent COS Android SDK (not served): CosXmlServiceException, a failure reported by
   the bucket (missing object, refused credentials). */
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
