/*
 * Builds random strings from a fixed alphabet with one shared SecureRandom: digits only for codes,
 * letters and digits for general strings.
 */
package com.torlevo.util;

import java.security.SecureRandom;

/**
 * Random verification codes.
 */
public class CodeGenerator {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String DIGITS = "0123456789";
    private static final String LETTERS_AND_DIGITS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * len random digits.
     */
    public static String generateCode(int len) {
        return random(DIGITS, len);
    }

    /**
     * len random letters and digits.
     */
    public static String randomString(int len) {
        return random(LETTERS_AND_DIGITS, len);
    }

    private static String random(String alphabet, int len) {
        // A negative len is raised to 0 for the capacity; the loop then runs no times and an empty
        // string is returned.
        StringBuilder sb = new StringBuilder(Math.max(len, 0));
        for (int i = 0; i < len; i++) {
            sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return sb.toString();
    }
}
