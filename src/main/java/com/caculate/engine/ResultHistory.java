package com.caculate.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * The calculator's recent results, newest last. CalculatePVActivity adds every result that was not
 * an error; CalcEngine reads them back for the "ans" and "reg" keys.
 */
public class ResultHistory {
    /** Older entries are dropped once this many results are kept. */
    private static final int MAX_SIZE = 100;
    private static final List<String> results = new ArrayList<>();

    public static synchronized void add(String result) {
        if (result == null) {
            return;
        }
        results.add(result);
        if (results.size() > MAX_SIZE) {
            results.remove(0);
        }
    }

    /**
     * The result {@code back} places before the newest one (0 = the newest), or null when the
     * history is not that long.
     */
    public static synchronized String get(int back) {
        int index = results.size() - 1 - back;
        return index >= 0 ? results.get(index) : null;
    }
}
