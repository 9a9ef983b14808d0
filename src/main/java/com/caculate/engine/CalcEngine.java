/*
 * Turns the calculator's text into a number by recursive descent: evaluate builds a Parser whose
 * methods call one another from lowest to highest precedence (expression, term, sign and power,
 * postfix, primary), all advancing one shared cursor. Parsing and computing happen in a single
 * pass; each step that rounds sets the parser's inexact flag, and format uses it to choose between
 * the full exact value and 15 digits. Errors travel as CalcException up to evaluate, which turns
 * them into the result array, and a static volatile flag lets another thread break off long loops.
 */
package com.caculate.engine;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;

/**
 * Evaluates the calculator's typed expression.
 *
 * <p>{@link #evaluate(String)} returns {@code {text, "false"}} with the result, or
 * {@code {message, "true"}} when the expression can't be evaluated. It knows the keys of the
 * calculator screen: digits and ".", + - × (also * and x) / (also ÷), ^ (power, right to left),
 * % (percent after a number, remainder between two), ! (factorial), ° (degrees to radians),
 * √, parentheses (a missing ")" at the end is closed), sin cos tan (radians) ln log Γ, the
 * constants π e F h ћ γ φ c N R K k G Φ me mn mp true false, ans (the last result) and reg (the
 * result before it), and a product without a sign such as 2π or 3(4+1). Sums, products and
 * whole powers are exact (a factorial up to 20000! is printed in full); a result that went through
 * a function, a rounded constant or a non-terminating division is shown to 15 significant digits.
 *
 * <p>{@link #stop()} ends a running evaluation, which then returns the error "Stopped".
 */
public class CalcEngine {
    /**
     * 34 significant digits, used for divisions that don't terminate, degree conversion,
     * square-root steps and powers too large to compute exactly.
     */
    private static final MathContext DIVISION = MathContext.DECIMAL128;
    /**
     * Display rounding for inexact results; 15 digits hides double noise, so a value such as
     * 0.30000000000000004 prints as 0.3.
     */
    private static final MathContext DISPLAY = new MathContext(15);
    private static final int MAX_FACTORIAL = 20000;
    private static final long MAX_EXACT_DIGITS = 100000;

    private static final BigDecimal PI = new BigDecimal("3.14159265358979323846264338327950288");
    private static final BigDecimal E = new BigDecimal("2.71828182845904523536028747135266250");
    private static final BigDecimal ONE_EIGHTY = BigDecimal.valueOf(180);

    /** Longest first, so that "me" is read before "e". */
    private static final String[] NAMES = {"false", "true", "sin", "cos", "tan", "log", "ans", "reg",
            "ln", "me", "mn", "mp", "π", "e", "F", "h", "ћ", "γ", "φ", "c", "N", "R", "K", "k", "G",
            "Φ", "Γ"};

    /**
     * One flag serves every evaluation: stop affects whichever evaluate is running, and evaluate
     * clears the flag on entry, so a stop sent before an evaluation starts is lost. volatile makes
     * a write from another thread visible to checkStopped.
     */
    private static volatile boolean stopped;

    /**
     * Bad input does not throw: "2+3" gives {"5", "false"} and "1/0" gives {"Division by zero",
     * "true"}. A null expression is treated as blank.
     */
    public static String[] evaluate(String expression) {
        stopped = false;
        Parser parser = new Parser(expression == null ? "" : expression);
        try {
            BigDecimal value = parser.parse();
            return new String[]{format(value, parser.inexact), "false"};
        } catch (CalcException e) {
            return new String[]{e.getMessage(), "true"};
        } catch (ArithmeticException e) {
            return new String[]{"Math error", "true"};
        } catch (StackOverflowError e) {
            return new String[]{"Expression too complex", "true"};
        }
    }

    /** Asks a running {@link #evaluate(String)} to give up. */
    public static void stop() {
        stopped = true;
    }

    private static String format(BigDecimal value, boolean inexact) {
        if (inexact) {
            // Only inexact values are rounded, so an exact 20-digit sum keeps all its digits.
            value = value.round(DISPLAY);
        }
        value = value.stripTrailingZeros();
        if (value.signum() == 0) {
            return "0";
        }
        // The exponent is the power of ten of the leading digit: 12345 (precision 5, scale 0)
        // gives 4, and 0.001 (1 with scale 3) gives 1 - 3 - 1 = -3. Values from 1E-7 upward print
        // plainly. An inexact value from 1E15 upward switches to scientific notation, but an exact
        // one never does at the top, so 2^100 prints in full.
        int exponent = value.precision() - value.scale() - 1;
        if (exponent >= -7 && (!inexact || exponent < 15)) {
            return value.toPlainString();
        }
        return value.toString();
    }

    private static class CalcException extends RuntimeException {
        CalcException(String message) {
            super(message);
        }
    }

    /** Recursive descent over the text; one instance per evaluation. */
    private static class Parser {
        private final String text;
        private int pos;
        /**
         * Never cleared once set, so a single rounding step anywhere (a function, a rounded
         * constant, degrees, a non-terminating division, a rounded power or root) makes the whole
         * result display at 15 digits.
         */
        boolean inexact;

        Parser(String text) {
            this.text = text;
        }

        /**
         * The whole text must be consumed: "2)" parses 2 and then fails with Unexpected ")".
         */
        BigDecimal parse() {
            skipSpaces();
            if (pos >= text.length()) {
                throw new CalcException("");
            }
            BigDecimal value = parseExpression();
            skipSpaces();
            if (pos < text.length()) {
                throw new CalcException("Unexpected \"" + text.charAt(pos) + "\"");
            }
            return value;
        }

        /**
         * Left to right: 10-2-3 reads as (10-2)-3 = 5. Both the ASCII hyphen and the Unicode minus
         * sign subtract.
         */
        private BigDecimal parseExpression() {
            BigDecimal value = parseTerm();
            while (true) {
                if (eat('+')) {
                    value = value.add(parseTerm());
                } else if (eat('-') || eat('−')) {
                    value = value.subtract(parseTerm());
                } else {
                    return value;
                }
            }
        }

        /**
         * Also left to right. The stop flag is checked once per operator, so long chains can be
         * interrupted.
         */
        private BigDecimal parseTerm() {
            BigDecimal value = parseUnary();
            while (true) {
                checkStopped();
                // 'x' is a times sign, so "3x4" is 12; no entry in NAMES starts with x, so a
                // constant can never be read as one here.
                if (eat('×') || eat('*') || eat('x')) {
                    value = value.multiply(parseUnary());
                } else if (eat('/') || eat('÷')) {
                    value = divide(value, parseUnary());
                } else if (peek() == '%' && startsOperand(pos + 1)) {
                    pos++;
                    BigDecimal divisor = parseUnary();
                    if (divisor.signum() == 0) {
                        throw new CalcException("Division by zero");
                    }
                    value = value.remainder(divisor);
                } else if (startsOperand(pos) && !isDigit(peek()) && peek() != '.') {
                    value = value.multiply(parseUnary());
                } else {
                    return value;
                }
            }
        }

        /**
         * Signs bind looser than "^", and "^" reads its right side through parseUnary again, so
         * powers group right to left: 2^3^2 = 2^9 = 512, -2^2 = -4, and 2^-1 = 0.5.
         */
        private BigDecimal parseUnary() {
            if (eat('-') || eat('−')) {
                return parseUnary().negate();
            }
            if (eat('+')) {
                return parseUnary();
            }
            BigDecimal base = parsePostfix();
            if (eat('^')) {
                return power(base, parseUnary());
            }
            return base;
        }

        /**
         * Postfix operators apply in the order written, so 3!% is 6% = 0.06.
         */
        private BigDecimal parsePostfix() {
            BigDecimal value = parsePrimary();
            while (true) {
                if (eat('!')) {
                    value = factorial(value);
                } else if (eat('°')) {
                    value = value.multiply(PI).divide(ONE_EIGHTY, DIVISION);
                    inexact = true;
                } else if (peek() == '%' && !startsOperand(pos + 1)) {
                    pos++;
                    // Shifting the decimal point is exact, so 50% gives 0.50 without setting the
                    // inexact flag.
                    value = value.movePointLeft(2);
                } else {
                    return value;
                }
            }
        }

        /**
         * Running out of text here, as in "2+", is an error rather than an implied zero.
         */
        private BigDecimal parsePrimary() {
            checkStopped();
            skipSpaces();
            if (pos >= text.length()) {
                throw new CalcException("Incomplete expression");
            }
            char c = text.charAt(pos);
            if (isDigit(c) || c == '.') {
                return parseNumber();
            }
            if (c == '(') {
                pos++;
                if (eat(')')) {
                    throw new CalcException("Empty parentheses");
                }
                BigDecimal value = parseExpression();
                // A ")" is required only when more text follows: "(1+2" closes itself and gives 3,
                // while "(1+2 4" stops at the 4 with Missing ")".
                if (!eat(')') && pos < text.length()) {
                    throw new CalcException("Missing \")\"");
                }
                return value;
            }
            if (c == '√') {
                pos++;
                return sqrt(parseArgument());
            }
            if (c == '∞') {
                throw new CalcException("∞");
            }
            String name = nameAt(pos);
            if (name == null) {
                throw new CalcException("Unexpected \"" + c + "\"");
            }
            pos += name.length();
            switch (name) {
                // Arguments are read by parseArgument, which stops before "^": sin2^2 is (sin
                // 2)^2, while sin30° converts the 30 to radians before taking the sine.
                case "sin":
                    return fromDouble(Math.sin(toDouble(parseArgument())));
                case "cos":
                    return fromDouble(Math.cos(toDouble(parseArgument())));
                case "tan":
                    return fromDouble(Math.tan(toDouble(parseArgument())));
                case "ln":
                    return fromDouble(Math.log(toDouble(positive(parseArgument()))));
                case "log":
                    return fromDouble(Math.log10(toDouble(positive(parseArgument()))));
                case "Γ":
                    return gamma(parseArgument());
                case "ans":
                    return fromHistory(0);
                case "reg":
                    return fromHistory(1);
                default:
                    return constant(name);
            }
        }

        /**
         * A signed argument goes through parseUnary, which does take "^", so sin-2^2 is
         * sin(-(2^2)), unlike the unsigned case.
         */
        private BigDecimal parseArgument() {
            skipSpaces();
            if (peek() == '-' || peek() == '−' || peek() == '+') {
                return parseUnary();
            }
            return parsePostfix();
        }

        /**
         * Accepts at most one ".": "1.2.3" stops after 1.2, and parse then rejects the leftover
         * ".3". ".5" reads as 0.5, and a lone "." is an error.
         */
        private BigDecimal parseNumber() {
            int start = pos;
            boolean dot = false;
            while (pos < text.length()) {
                char c = text.charAt(pos);
                if (c == '.' && !dot) {
                    dot = true;
                } else if (!isDigit(c)) {
                    break;
                }
                pos++;
            }
            String number = text.substring(start, pos);
            if (number.equals(".")) {
                throw new CalcException("Unexpected \".\"");
            }
            return new BigDecimal(number);
        }

        /**
         * true, false, c, h, N and k return before the flag is set, so results using only these
         * stay exact, e.g. 2c = 599584916. Every other constant sets inexact.
         */
        private BigDecimal constant(String name) {
            switch (name) {
                case "true":
                    return BigDecimal.ONE;
                case "false":
                    return BigDecimal.ZERO;
                case "c": // speed of light, m/s
                    return BigDecimal.valueOf(299792458);
                case "h": // Planck constant, J·s
                    return new BigDecimal("6.62607015E-34");
                case "N": // Avogadro constant, 1/mol
                    return new BigDecimal("6.02214076E23");
                case "k": // Boltzmann constant, J/K
                    return new BigDecimal("1.380649E-23");
                default:
                    break;
            }
            inexact = true;
            switch (name) {
                case "π":
                    return PI;
                case "e":
                    return E;
                case "γ": // Euler–Mascheroni constant
                    return new BigDecimal("0.57721566490153286060651209008240243");
                case "φ": // golden ratio
                    return new BigDecimal("1.61803398874989484820458683436563812");
                case "F": // Faraday constant, C/mol
                    return new BigDecimal("96485.33212331");
                case "ћ": // reduced Planck constant, J·s
                    return new BigDecimal("1.054571817E-34");
                case "R": // molar gas constant, J/(mol·K)
                    return new BigDecimal("8.314462618");
                case "K": // Coulomb constant, N·m²/C²
                    return new BigDecimal("8.9875517923E9");
                case "G": // gravitational constant, m³/(kg·s²)
                    return new BigDecimal("6.67430E-11");
                case "Φ": // magnetic flux quantum, Wb
                    return new BigDecimal("2.067833848E-15");
                case "me": // electron mass, kg
                    return new BigDecimal("9.1093837015E-31");
                case "mn": // neutron mass, kg
                    return new BigDecimal("1.67492749804E-27");
                case "mp": // proton mass, kg
                    return new BigDecimal("1.67262192369E-27");
                default:
                    throw new CalcException("Unexpected \"" + name + "\"");
            }
        }

        /**
         * With no entry that far back, the key reads as 0. Results stored from format parse back
         * in both their plain and scientific forms, e.g. 1E+15.
         */
        private BigDecimal fromHistory(int back) {
            String result = ResultHistory.get(back);
            if (result == null) {
                return BigDecimal.ZERO;
            }
            try {
                return new BigDecimal(result);
            } catch (NumberFormatException e) {
                throw new CalcException("No number in history");
            }
        }

        /**
         * An exact quotient is tried first, so 1/4 stays exactly 0.25. For 1/3, which has no
         * finite decimal, BigDecimal throws, and the quotient is rounded to 34 digits with the
         * inexact flag set.
         */
        private BigDecimal divide(BigDecimal dividend, BigDecimal divisor) {
            if (divisor.signum() == 0) {
                throw new CalcException("Division by zero");
            }
            try {
                return dividend.divide(divisor);
            } catch (ArithmeticException nonTerminating) {
                inexact = true;
                return dividend.divide(divisor, DIVISION);
            }
        }

        /**
         * The result size is estimated as the base's digit count times |n|. 2^10 gives 1 × 10 = 10
         * digits and is exact (1024); 2^200000 gives 200000, above MAX_EXACT_DIGITS, and is
         * rounded to 34 digits. Exponents that are not whole numbers go through Math.pow.
         */
        private BigDecimal power(BigDecimal base, BigDecimal exponent) {
            BigDecimal whole = exponent.stripTrailingZeros();
            // 999999999 is the largest exponent magnitude that BigDecimal.pow accepts.
            if (whole.scale() <= 0 && whole.abs().compareTo(BigDecimal.valueOf(999999999)) <= 0) {
                int n = whole.intValueExact();
                if (base.signum() == 0 && n < 0) {
                    throw new CalcException("Division by zero");
                }
                long digits = (long) base.stripTrailingZeros().precision() * Math.abs((long) n);
                if (digits <= MAX_EXACT_DIGITS) {
                    // A negative exponent becomes 1 over the positive power through divide, so
                    // 2^-2 = 0.25 exactly, while 3^-1 is rounded.
                    return n >= 0 ? base.pow(n) : divide(BigDecimal.ONE, base.pow(-n));
                }
                inexact = true;
                return base.pow(n, DIVISION);
            }
            // Math.pow returns NaN for a negative base with an exponent that is not a whole
            // number; this check reports it first.
            if (base.signum() < 0) {
                throw new CalcException("Invalid input");
            }
            return fromDouble(Math.pow(toDouble(base), toDouble(exponent)));
        }

        /**
         * Whole values are multiplied out exactly, 5! = 120. A fractional value uses Γ(x+1), so
         * 0.5! prints as 0.886226925452758.
         */
        private BigDecimal factorial(BigDecimal value) {
            BigDecimal whole = value.stripTrailingZeros();
            if (whole.scale() > 0) {
                return gammaOf(toDouble(value) + 1);
            }
            if (whole.signum() < 0) {
                throw new CalcException("Invalid input");
            }
            if (whole.compareTo(BigDecimal.valueOf(MAX_FACTORIAL)) > 0) {
                throw new CalcException("Number too large");
            }
            int n = whole.intValueExact();
            BigInteger result = BigInteger.ONE;
            for (int i = 2; i <= n; i++) {
                // Polls the stop flag every 256 multiplications (when the low 8 bits of i are
                // zero), which keeps the check cheap in a loop that can run 20000 times.
                if ((i & 255) == 0) {
                    checkStopped();
                }
                result = result.multiply(BigInteger.valueOf(i));
            }
            return new BigDecimal(result);
        }

        /**
         * A positive whole n gives the exact (n-1)!, e.g. Γ(5) = 4! = 24. Zero and negative whole
         * numbers are poles and are refused; all other values use the double approximation.
         */
        private BigDecimal gamma(BigDecimal value) {
            BigDecimal whole = value.stripTrailingZeros();
            if (whole.scale() <= 0) {
                if (whole.signum() <= 0) {
                    throw new CalcException("Invalid input");
                }
                return factorial(whole.subtract(BigDecimal.ONE));
            }
            return gammaOf(toDouble(value));
        }

        /** Lanczos approximation (g = 7, 9 terms), with the reflection formula below 1/2. */
        private BigDecimal gammaOf(double x) {
            return fromDouble(lanczos(x));
        }

        /**
         * For example, x = -0.5 recurses once with 1.5 and returns about -3.5449.
         */
        private double lanczos(double x) {
            if (x < 0.5) {
                return Math.PI / (Math.sin(Math.PI * x) * lanczos(1 - x));
            }
            x -= 1;
            double sum = LANCZOS[0];
            for (int i = 1; i < LANCZOS.length; i++) {
                sum += LANCZOS[i] / (x + i);
            }
            // t = x + g + 0.5 with g = 7, after x has been lowered by one.
            double t = x + 7.5;
            return Math.sqrt(2 * Math.PI) * Math.pow(t, x + 0.5) * Math.exp(-t) * sum;
        }

        /**
         * The double root is kept only if it squares back exactly, so √16 is 4 and √2.25 is 1.5.
         * Otherwise four Newton steps, (root + value/root)/2 at 34 digits, refine it; each roughly
         * doubles the correct digits of the double's first 16.
         */
        private BigDecimal sqrt(BigDecimal value) {
            if (value.signum() < 0) {
                throw new CalcException("Invalid input");
            }
            if (value.signum() == 0) {
                return BigDecimal.ZERO;
            }
            BigDecimal root = BigDecimal.valueOf(Math.sqrt(toDouble(value)));
            if (root.multiply(root).compareTo(value) == 0) {
                return root;
            }
            BigDecimal two = BigDecimal.valueOf(2);
            for (int i = 0; i < 4; i++) {
                root = root.add(value.divide(root, DIVISION)).divide(two, DIVISION);
            }
            inexact = true;
            return root;
        }

        private BigDecimal positive(BigDecimal value) {
            if (value.signum() <= 0) {
                throw new CalcException("Invalid input");
            }
            return value;
        }

        /**
         * A value beyond double range, such as 10^400, can't be passed to Math and is reported as
         * too large.
         */
        private double toDouble(BigDecimal value) {
            double d = value.doubleValue();
            if (Double.isInfinite(d)) {
                throw new CalcException("Number too large");
            }
            return d;
        }

        /**
         * BigDecimal.valueOf goes through Double.toString, so 0.1 stays 0.1 rather than its full
         * binary expansion. Every double-derived value is marked inexact.
         */
        private BigDecimal fromDouble(double d) {
            if (Double.isNaN(d)) {
                throw new CalcException("Invalid input");
            }
            if (Double.isInfinite(d)) {
                throw new CalcException("Number too large");
            }
            inexact = true;
            return BigDecimal.valueOf(d);
        }

        private void checkStopped() {
            if (stopped) {
                throw new CalcException("Stopped");
            }
        }

        /**
         * Looks ahead from any index, skipping spaces, without moving pos; it tells a remainder
         * from a percent and detects an implicit product.
         */
        private boolean startsOperand(int index) {
            while (index < text.length() && Character.isWhitespace(text.charAt(index))) {
                index++;
            }
            if (index >= text.length()) {
                return false;
            }
            char c = text.charAt(index);
            return isDigit(c) || c == '.' || c == '(' || c == '√' || c == '∞' || nameAt(index) != null;
        }

        private String nameAt(int index) {
            for (String name : NAMES) {
                if (text.startsWith(name, index)) {
                    return name;
                }
            }
            return null;
        }

        private char peek() {
            skipSpaces();
            return pos < text.length() ? text.charAt(pos) : 0;
        }

        private boolean eat(char c) {
            if (peek() == c && pos < text.length()) {
                pos++;
                return true;
            }
            return false;
        }

        private void skipSpaces() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        private static boolean isDigit(char c) {
            return c >= '0' && c <= '9';
        }
    }

    private static final double[] LANCZOS = {0.99999999999980993, 676.5203681218851,
            -1259.1392167224028, 771.32342877765313, -176.61502916214059, 12.507343278686905,
            -0.13857109526572012, 9.9843695780195716e-6, 1.5056327351493116e-7};
}
