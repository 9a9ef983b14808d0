package com.torlevo.network.error;

/**
 * The exception is thrown when we send a HTTP request with invalid params.
 */
public class InvalidParamException extends RuntimeException {
}
