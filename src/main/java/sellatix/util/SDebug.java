package sellatix.util;

/**
 * The debug object used throughout the application. SDebug.root is the shared top-level object
 * for code that has no debug object of its own.
 */
public class SDebug extends KDebug {
    /**
     * Made during class initialization and shared by every caller.
     */
    public static final SDebug root = new SDebug("root");

    public SDebug(String name) {
        super(name);
    }

    public SDebug(String name, boolean on) {
        super(name, on);
    }

    public SDebug(KDebug parent, String name) {
        super(parent, name);
    }

    public SDebug(KDebug parent, String name, boolean on) {
        super(parent, name, on);
    }

    /**
     * Makes a name usable as one part of a debug key. Level 0 only replaces the key separator
     * '.'; level 1 and above also replace white space and every character that is not a letter,
     * digit, '-' or '_', so the name can be typed on the debug console. Each replaced character
     * becomes '_'.
     */
    public static String getDebugFriendlyName(int level, String name) {
        // A null name gives the text "null" instead of throwing.
        if (name == null) {
            return "null";
        }
        // The result has the same length as the name, because each character is kept or replaced
        // one for one.
        StringBuffer sb = new StringBuffer(name.length());
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // For example, "a.b c" gives "a_b c" at level 0 and "a_b_c" at level 1.
            boolean keep = (level <= 0)
                ? (c != '.')
                : (Character.isLetterOrDigit(c) || c == '-' || c == '_');
            sb.append(keep ? c : '_');
        }
        return sb.toString();
    }
}
