/*
 * Maps a calculator key label to a one-line help text: a static initializer fills the table once
 * when the class loads, and getDescription looks a label up, falling back to a generated note for
 * labels it doesn't know.
 */
package com.caculate;

import java.util.HashMap;
import java.util.Map;

/**
 * Help texts for the calculator's function keys, shown on a long press of the key.
 */
public class CalcHelp {
    /**
     * Keyed by the exact label text, so lookups are case- and symbol-sensitive: "π" and "Γ" match,
     * "pi" does not. The HashMap is written only during class initialization and is only read
     * afterwards.
     */
    private static final Map<String, String> DESCRIPTIONS = new HashMap<>();

    static {
        DESCRIPTIONS.put("sin", "Sine of an angle in radians: sin(x). Add ° for degrees, e.g. sin30°.");
        DESCRIPTIONS.put("cos", "Cosine of an angle in radians: cos(x). Add ° for degrees, e.g. cos60°.");
        DESCRIPTIONS.put("tan", "Tangent of an angle in radians: tan(x). Add ° for degrees, e.g. tan45°.");
        DESCRIPTIONS.put("ln", "Natural logarithm (base e): ln(x), x > 0.");
        DESCRIPTIONS.put("log", "Common logarithm (base 10): log(x), x > 0.");
        DESCRIPTIONS.put("%", "Percent after a number (50% = 0.5); between two numbers, the remainder (7%3 = 1).");
        DESCRIPTIONS.put("π", "Pi, the ratio of a circle's circumference to its diameter (3.14159…).");
        DESCRIPTIONS.put("e", "Euler's number, the base of the natural logarithm (2.71828…).");
        DESCRIPTIONS.put("^", "Power: a^b raises a to the power b, e.g. 2^10 = 1024.");
        DESCRIPTIONS.put("(", "Opening parenthesis: what is inside is calculated first.");
        DESCRIPTIONS.put(")", "Closing parenthesis: ends the group opened by (.");
        DESCRIPTIONS.put("√", "Square root: √x, x ≥ 0, e.g. √16 = 4.");
        DESCRIPTIONS.put("!", "Factorial: n! = 1 × 2 × … × n, for a whole number n ≥ 0.");
        DESCRIPTIONS.put("°", "Degrees: converts the number before it to radians, e.g. sin90° = 1.");
        DESCRIPTIONS.put("Γ", "Gamma function: Γ(n) = (n - 1)! for whole numbers.");
        DESCRIPTIONS.put("ans", "The last result.");
        DESCRIPTIONS.put("reg", "The result before the last one.");
    }

    /** The help text for a key, or a short note when the key has none. */
    public static String getDescription(String key) {
        // For example, a lookup of "x" finds nothing and returns No help for "x". with the label
        // quoted; a null key also takes this path.
        String description = DESCRIPTIONS.get(key);
        return description != null ? description : "No help for \"" + key + "\".";
    }
}
