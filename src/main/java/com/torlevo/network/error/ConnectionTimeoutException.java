package com.torlevo.network.error;

/**
 * Thrown when we failed to connect server due to time out.
 */
public class ConnectionTimeoutException extends RuntimeException {
}
