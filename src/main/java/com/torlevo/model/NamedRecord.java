/*
 * Record whose count, kept in the inherited value, is paired with a key and a name.
 */
package com.torlevo.model;

/**
 * 有名字的count
 */
public class NamedRecord extends Record {

    public String key;
    public String name;

    public NamedRecord(int _count, String key, String name) {
        this.key = key;
        this.name = name;
        this.value = _count;
    }
}
