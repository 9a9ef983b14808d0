package com.torlevo.network.error;

/**
 * The error is thrown when the network is unavailable/unreachable.
 */
public class NetworkUnavailableException extends RuntimeException {
}
