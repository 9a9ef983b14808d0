package com.torlevo.network.error;

/**
 * Authentication failed.
 */
public class AuthFailedException extends RuntimeException {
}
