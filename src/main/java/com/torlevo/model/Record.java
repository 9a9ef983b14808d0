/*
 * Serializable holder of a single int value, extended by NamedRecord.
 */
package com.torlevo.model;

import java.io.Serializable;

public class Record implements Serializable {
    public int value;
}
