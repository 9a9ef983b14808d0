package com.torlevo.network.error;

/**
 * The error is from failing to parse a response from server.
 */
public class ParseErrorException extends RuntimeException {
}
