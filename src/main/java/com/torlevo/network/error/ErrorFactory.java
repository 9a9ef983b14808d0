/*
 * Maps a numeric error code to a matching unchecked exception.
 */
package com.torlevo.network.error;

public class ErrorFactory {
    /**
     * Returns the exception without throwing it. Codes -1 to -6 each get their own type, and any
     * other value, including 0 or positive codes, gives UnknownErrorException, so the result is
     * never null.
     */
    public static RuntimeException createForCode(int code){
        RuntimeException result = null;
        switch(code){
            case -1:
                result = new NetworkUnavailableException();
                break;
            case -6:
                result = new ServerErrorException();
                break;
            case -4:
                result = new AuthFailedException();
                break;
            case -5:
                result = new ConnectionTimeoutException();
                break;
            case -3:
                result = new InvalidParamException();
                break;
            case -2:
                result = new ParseErrorException();
                break;
            default:
                result = new UnknownErrorException();
        }
        return result;
    }
}
