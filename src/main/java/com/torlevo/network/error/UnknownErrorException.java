package com.torlevo.network.error;

/**
 * Unknown error.
 */
public class UnknownErrorException extends RuntimeException {
}
