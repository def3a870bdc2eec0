/*
 * Holds one end of a variable range. init parses the limit text once into a cached expression tree
 * and evaluates it against other defaults reached through the accessor, keeping the number in
 * value and its text in sValue. A whole number becomes a constant and a bare word becomes a
 * reference to another default. Calls to minimum_of, maximum_of, sum_of, difference_of, product_of
 * and quotient_of become function nodes that combine their arguments left to right. Parsed trees
 * live in a static map keyed by the exact text, so instances with the same text share one tree,
 * and init must run before the name has any effect.
 */
package sellatix.cms.model.nedefaults;

import sellatix.util.SDebug;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Class for handling limits for variable ranges. Variable range limits can
 * be either constants, references to other defaults, or expressions, like
 * "minimum_of(maxSeries, atLeast10)".
 */
class VariableRangeLimit
{

    /**
     * Fallback value, used whenever the name is empty or its evaluation fails.
     */
    private long       limit;
    /**
     * Scale used only by format to show a computed value as a decimal.
     */
    private long       divisor;
    private String     name;
    private String     sValue;
    private long       value;

    /**
     * Until init runs, the name is empty and the value is 0 rather than the limit.
     */
    VariableRangeLimit(long limit, long divisor)
    {
        this.limit = limit;
        this.divisor = divisor;
        this.name = "";
        this.sValue = "";
        this.value = 0;
    }


    /**
     * Initializes the limit node with a name. The name should be a constant
     * value, like "65535" or a subexpression, like
     * "minimum_of(maxSeries, atLeast10)".
     */
    void init(IAccessor tree, String name)
    {
        // Start from the fallback so that an empty name or a failed evaluation leaves value equal
        // to limit and sValue empty.
        this.name = name;
        this.sValue = "";
        this.value = limit;
        if (!DefaultsEdit.isEmpty(name))
        {
            try
            {
                // Evaluation fails on a reference to a default the accessor cannot find, or on a
                // quotient_of whose divisor evaluates to 0; either way the fallback stays.
                value = findExpression(name).evaluate(tree);
                sValue = Long.toString(value);
            }
            catch (EvaluationException | ArithmeticException e)
            {
                db.println(e.toString());
            }
        }
    }


    /**
     * Get the unscaled maximum value
     */
    long getLimit()
    {
        return limit;
    }


    /**
     * Get the name expression of the limit (which may be a constant or
     * a more complex subexpression)
     */
    String getName()
    {
        return name;
    }


    /**
     * Get the current evaluated value as a string.
     */
    String getStrValue()
    {
        return sValue;
    }


    /**
     * Get the current evaluated numeric value
     */
    long getValue()
    {
        return value;
    }


    /**
     * Return the current limit as a displayable string. If the name is a
     * constant or a cross reference to another default, show the name
     * and the current value, like "maxSeries(5000)". Otherwise show the
     * value scaled by the divisor.
     */
    String format()
    {
        // Constants and bare references, including calls whose arguments all folded to one
        // constant, are not complex, so for example "maxSeries" with sValue "5000" shows as
        // "maxSeries(5000)" and "sum_of(3, 4)" shows as "sum_of(3, 4)(7)".
        if (!DefaultsEdit.isEmpty(name) && !findExpression(name).isComplex())
        {
            return name + "(" + sValue + ")";
        }

        if (divisor == 1)
        {
            return Long.toString(value);
        }

        // Reached for complex expressions or an empty name; for example, value 2500 with divisor
        // 1000 shows as "2.5".
        return Double.toString(((double) value / (double) divisor));
    }


    public String toString()
    {
        // For example "[name='maxSeries' limit=65535 value=5000/5000]"; sValue is empty when
        // evaluation failed.
        return "[name='" + name + "' limit=" + limit + " value=" + sValue + "/" + value + "]";
    }


    //
    // Utility methods for formula processing.
    //
    private static HashMap limitExpressions = new HashMap();

    /**
     * Parses each distinct text once and caches the tree. Any parse failure treats the whole text
     * as one reference to a default, so the result is never null.
     */
    private static Node findExpression(String name)
    {
        Node expression = (Node) limitExpressions.get(name);
        if (expression == null && !limitExpressions.containsKey(name))
        {
            Parser parser = null;
            try
            {
                parser = new Parser(name);
                expression = parser.expression();
                if (expression == null)
                {
                    expression = new Variable(name);
                }
            }
            catch (IOException e)
            {
                expression = new Variable(name);
            }
            catch (ParserException e)
            {
                db.println("error: " + e);
                expression = new Variable(name);
            }
            catch (NumberFormatException e)
            {
                expression = new Variable(name);
            }
            finally
            {
                try
                {
                    parser.close();
                }
                catch (IOException e)
                {
                    db.println("Unlikely exception closing parser: " + e);
                }
            }
            // The cache is static and shared by every instance, and it gains one entry per
            // distinct text.
            limitExpressions.put(name, expression);
        }
        return expression;
    }

    /**
     * Shares the debug output of DefaultsElement.
     */
    protected static SDebug db = DefaultsElement.db;

    ///////////////////////////////////////////////////////////////////////////
    //  Private classes for handling limits
    ///////////////////////////////////////////////////////////////////////////


    private static class ParserException extends Exception
    {
        /**
         * Raised on malformed text; findExpression catches it and falls back to a reference.
         */
        ParserException(String s)
        {
            super(s);
        }
    }

    private static class EvaluationException extends Exception
    {
        /**
         * Raised when a referenced default is missing; init catches it and keeps the fallback.
         */
        EvaluationException(String s)
        {
            super(s);
        }
    }

    private static abstract class Node
    {
        /**
         * format relies on this to choose between showing the name with its value and showing only
         * the number.
         */
        boolean isComplex()
        {
            return false;  // only functions are complex
        }

        abstract long evaluate(IAccessor tree) throws EvaluationException;
    }

    private static class Constant extends Node
    {
        private long value;

        Constant(String s)
        {
            value = Long.parseLong(s);
        }

        Constant(long value)
        {
            this.value = value;
        }

        /**
         * setValue lets function folding combine further constants into the first constant node in
         * place.
         */
        boolean isConstant()
        {
            return true;
        }

        void setValue(long value)
        {
            this.value = value;
        }

        long getValue()
        {
            return value;
        }

        long evaluate(IAccessor tree)
        {
            return value;
        }
    }

    private static class Variable extends Node
    {
        private String name;

        Variable(String name)
        {
            this.name = name;
        }

        long evaluate(IAccessor tree) throws EvaluationException
        {
            // The name is looked up as another default, and its text is read through the accessor
            // together with that default's own divisor.
            DefaultsElement sibling = tree.getCousinElement(name);
            if (sibling == null)
            {
                throw new EvaluationException("Cannot find default " + name);
            }
            return getValue(tree.getValue(sibling), tree.getDivisor(sibling));
        }

        private static long getValue(String sNum, long divisor)
        {
            return DefaultsEdit.toScaledLong(getWithDefault(sNum), divisor);
        }

        private static String getWithDefault(String ns)
        {
            // An empty value counts as "0", so an unset default evaluates to zero instead of
            // failing.
            return (DefaultsEdit.isEmpty(ns) ? "0" : ns);
        }
    }

    private static abstract class Function extends Node
    {
        /**
         * Set only by setParameters, which must run before evaluate.
         */
        private ArrayList args;

        private Function()
        {
        }

        boolean isComplex()
        {
            return true;
        }

        abstract long getValue(long left, long right);

        /**
         * Applies getValue left to right, so difference_of(a, b, c) is (a - b) - c. A single
         * argument gives its own value, and no arguments give 0.
         */
        long evaluate(IAccessor tree) throws EvaluationException
        {
            long v1 = 0;
            Iterator i = args.iterator();
            if (i.hasNext())
            {
                v1 = ((Node) i.next()).evaluate(tree);
                while (i.hasNext())
                {
                    v1 = getValue(v1, ((Node) i.next()).evaluate(tree));
                }
            }
            return v1;
        }

        /**
         * Convenience overload for a two-argument call.
         */
        Node setParameters(Node left, Node right)
        {
            ArrayList a = new ArrayList();
            a.add(left);
            a.add(right);
            return setParameters(a);
        }

        /**
         *  Take the list of parameters, and fold all constant parameters
         *  into a single constant.  If only constants were given, that
         *  constant is returned instead of the function.
         */
        Node setParameters(ArrayList items)
        {
            Constant cConstant = null;
            Iterator i = items.iterator();
            while (i.hasNext())
            {
                Node node = (Node) i.next();
                // Subtraction and division depend on argument order, so folding difference_of(10,
                // x, 3) into one constant placed last would compute x - 7 instead of 10 - x - 3.
                if (node instanceof Constant && !(this instanceof DifferenceOf || this instanceof QuotientOf))
                {
                    if (cConstant == null)
                    {
                        cConstant = (Constant) node;
                    }
                    else
                    {
                        // Folds with this function's own operation, so product_of(2, x, 5) keeps x
                        // and a single constant of 10.
                        cConstant.setValue(getValue(cConstant.getValue(), ((Constant) node).getValue()));
                    }
                    i.remove();
                }
            }
            Node result = null;
            // With only constant arguments, the call itself becomes a constant: maximum_of(3, 9)
            // returns Constant 9, which format then treats as not complex.
            if (items.size() == 0)
            {
                result = cConstant;
            }
            else
            {
                if (cConstant != null)
                {
                    // Moving the constant last is safe: difference_of and quotient_of never fold
                    // constants, so their argument order is kept.
                    items.add(cConstant);
                }
                args = items;
                result = this;
            }
            return result;
        }
    }

    private static class Minimum extends Function
    {
        private Minimum()
        {
            super();
        }

        long getValue(long left, long right)
        {
            // For example, minimum_of(maxSeries, 100, 50) folds to args [maxSeries, 50] and then
            // evaluates to the smaller of the two.
            return (left < right ? left : right);
        }
    }

    private static class Maximum extends Function
    {
        private Maximum()
        {
            super();
        }

        long getValue(long left, long right)
        {
            return (left > right ? left : right);
        }
    }

    private static class ProductOf extends Function
    {
        private ProductOf()
        {
            super();
        }

        long getValue(long left, long right)
        {
            // Long multiplication wraps silently on overflow, with no exception.
            return (left * right);
        }
    }

    private static class QuotientOf extends Function
    {
        private QuotientOf()
        {
            super();
        }

        long getValue(long left, long right)
        {
            // Integer division truncates toward zero, and a zero right operand throws
            // ArithmeticException, which init catches.
            return (left / right);
        }
    }

    private static class SumOf extends Function
    {
        private SumOf()
        {
            super();
        }

        long getValue(long left, long right)
        {
            // Long addition wraps silently on overflow.
            return (left + right);
        }
    }

    private static class DifferenceOf extends Function
    {
        private DifferenceOf()
        {
            super();
        }

        long getValue(long left, long right)
        {
            return (left - right);
        }
    }

    private static class Parser
    {
        private final static int EOF = (-1);
        private PushbackReader input;

        Parser(String name)
        {
            input = new PushbackReader(new StringReader(name));
        }

        Parser(InputStream input)
        {
            this.input = new PushbackReader(new InputStreamReader(input));
        }

        void close() throws IOException
        {
            input.close();
        }

        /**
         * Returns the first non-whitespace character, or EOF when the input is exhausted.
         */
        int skipWhiteSpace() throws IOException
        {
            for (; ; )
            {
                int ch = input.read();
                if (ch == EOF)
                {
                    return ch;
                }
                if (!Character.isWhitespace((char) ch))
                {
                    return ch;
                }
            }
        }

        /**
         * A backslash makes the following character literal, and a trailing backslash is an error.
         */
        int nextch() throws IOException, ParserException
        {
            int ch = input.read();
            if (ch == '\\')
            {
                ch = input.read();
                if (ch == EOF)
                {
                    throw new ParserException("backslash at end of input");
                }
            }
            return ch;
        }

        /**
         * Builds a word from its first character up to a delimiter. The delimiter is unread so the
         * next call to next() returns it as its own token, and a backslash lets a delimiter be
         * part of the word, as in "a\,b" giving "a,b".
         */
        String nextstr(int ch) throws IOException, ParserException
        {
            StringBuffer b = new StringBuffer();
            b.append((char) ch);
            for (; ; )
            {
                ch = input.read();
                if (ch == EOF)
                {
                    break;
                }
                if (ch == ')' || ch == ',' || ch == '(' || Character.isWhitespace((char) ch))
                {
                    input.unread(ch);
                    break;
                }
                if (ch == '\\')
                {
                    ch = input.read();
                    if (ch == EOF)
                    {
                        throw new ParserException("backslash at end of input");
                    }
                }
                b.append((char) ch);
            }
            return b.toString();
        }

        /**
         * Each of "(", ")" and "," is a token on its own, and null signals end of input.
         */
        String next() throws IOException, ParserException
        {
            int ch = skipWhiteSpace();
            String token = null;
            if (ch == EOF)
            {
                // end of input: no token
            }
            else if (ch == '(')
            {
                token = "(";
            }
            else if (ch == ')')
            {
                token = ")";
            }
            else if (ch == ',')
            {
                token = ",";
            }
            else
            {
                token = nextstr(ch);
            }
            return token;
        }

        void pushback(String token) throws IOException
        {
            if (token != null)
            {
                int end = token.length();
                for (int i = 0; i < end; ++i)
                {
                    input.unread(token.charAt(i));
                }
            }
        }

        /**
         * Uses Long.parseLong, so "-5" is numeric while "5.0" and values outside the long range
         * are not and become references.
         */
        boolean isNumeric(String s)
        {
            boolean isNumeric = false;
            try
            {
                if (s != null)
                {
                    Long.parseLong(s);
                    isNumeric = true;
                }
            }
            catch (NumberFormatException e)
            {
            }
            return isNumeric;
        }

        /**
         * Grammar: a number, a bare name, or a name followed by "(" and a comma-separated list of
         * expressions and ")". Function names match exactly and are case-sensitive, and anything
         * else before "(" is an error.
         */
        Node expression() throws IOException, ParserException
        {
            Node expression = null;
            String word = next();
            if (isNumeric(word))
            {
                expression = new Constant(word);
            }
            else if (word != null)
            {
                String name = word;
                String token = next();
                if ("(".equals(token))
                {
                    Node p = expression();
                    ArrayList items = new ArrayList();
                    if (p != null)
                    {
                        items.add(p);
                        // Each comma must be followed by another expression, and the token that
                        // ends the loop must be ")".
                        while (",".equals(token = next()))
                        {
                            p = expression();
                            if (p == null)
                            {
                                throw new ParserException("missing expression after ,");
                            }
                            items.add(p);
                        }
                    }
                    if (!")".equals(token))
                    {
                        throw new ParserException("found '" + token + "'; expected {)}");
                    }
                    if ("minimum_of".equals(name))
                    {
                        expression = (new Minimum()).setParameters(items);
                    }
                    else if ("maximum_of".equals(name))
                    {
                        expression = (new Maximum()).setParameters(items);
                    }
                    else if ("sum_of".equals(name))
                    {
                        expression = (new SumOf()).setParameters(items);
                    }
                    else if ("difference_of".equals(name))
                    {
                        expression = (new DifferenceOf()).setParameters(items);
                    }
                    else if ("product_of".equals(name))
                    {
                        expression = (new ProductOf()).setParameters(items);
                    }
                    else if ("quotient_of".equals(name))
                    {
                        expression = (new QuotientOf()).setParameters(items);
                    }
                    else
                    {
                        throw new ParserException("unknown function " + name);
                    }
                }
                else
                {
                    // The token after a bare name is not "(", so for valid input it is the "," or
                    // ")" of an enclosing call and is returned to the input for that call to read.
                    pushback(token);
                    expression = new Variable(name);
                }
            }
            return expression;
        }
    }
}
