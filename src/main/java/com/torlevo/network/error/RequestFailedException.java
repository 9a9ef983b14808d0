package com.torlevo.network.error;

/**
 * The HTTP request is failed, but we can't identify the reason.
 */
public class RequestFailedException extends RuntimeException {
}
