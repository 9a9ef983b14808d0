package com.torlevo.network.error;

/**
 * The error is thrown when the server returns a response of an error code.
 */
public class ServerErrorException extends RuntimeException {
}
