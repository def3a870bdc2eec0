package sellatix.util;

import java.io.Serializable;

/**
 * An error message of the catalogs (CEMC, EMC, NEMC, KEMC): a number that identifies it and a
 * text whose {n} markers are filled from arguments in index order.
 */
public class EID implements Serializable {
    private final int id;
    private final String message;

    public EID(int id, String message) {
        this.id = id;
        this.message = message;
    }

    public int getId() {
        return id;
    }

    /**
     * The id as shown to the user, e.g. "EID-2036".
     */
    public String getIdString() {
        return getPrefix() + "-" + id;
    }

    /**
     * "EID" here, "WID" for warnings.
     */
    protected String getPrefix() {
        return "EID";
    }

    /**
     * The raw text with its {n} markers.
     */
    public String getMessage() {
        return message;
    }

    /**
     * The text with each {n} replaced by args[n]; markers without an argument (or all of them when
     * args is null) are removed.
     */
    public String format(Object[] args) {
        StringBuffer sb = new StringBuffer(message.length() + 32);
        int i = 0;
        while (i < message.length()) {
            char c = message.charAt(i);
            // Only a '{' can start a marker, and close is the first '}' after it.
            int close = (c == '{') ? message.indexOf('}', i) : -1;
            // Requires at least one character between the braces, all digits, so "{}" and "{x}"
            // are copied as plain text.
            if (close > i + 1 && isDigits(message, i + 1, close)) {
                int n = Integer.parseInt(message.substring(i + 1, close));
                // A marker beyond the arguments is dropped rather than kept, e.g. "{0} of {1}"
                // with args {"a"} gives "a of ".
                if (args != null && n < args.length) {
                    // A null argument shows as "null".
                    sb.append(String.valueOf(args[n]));
                }
                i = close + 1;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    private static boolean isDigits(String s, int from, int to) {
        for (int i = from; i < to; i++) {
            if (!Character.isDigit(s.charAt(i))) return false;
        }
        return true;
    }

    /**
     * The text as shown in a dialog: filled from args and followed by the id on its own line.
     */
    public String getComposedMessage(Object[] args) {
        return format(args) + "\n(" + getIdString() + ")";
    }

    public String getComposedMessage() {
        return getComposedMessage(null);
    }

    public boolean equals(Object o) {
        // The prefix is compared too, so an error and a warning with the same number differ;
        // hashCode uses the id alone and stays consistent with this.
        return (o instanceof EID) && ((EID) o).id == id && ((EID) o).getPrefix().equals(getPrefix());
    }

    public int hashCode() {
        return id;
    }

    /**
     * The text without markers, so an id can be joined into a string directly.
     */
    public String toString() {
        return format(null);
    }
}
