/* Stand-in for the Tencent COS Android SDK (not served): CosXmlClientException, a failure on this side
   (bad request, local I/O). */
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message) {
        super(message);
    }

    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
