/*
 * Plain mutable pair of int bounds; nothing enforces any order between start and end.
 */
package com.torlevo.model;

public class IntRange {
    public int start;
    public int end;

    public IntRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

}
