package sellatix.util;

/**
 * A checked exception whose message says what was being done, with the exception that caused it
 * kept as the cause and described after the message.
 */
public class AnnotatedException extends Exception {

    public AnnotatedException(String annotation) {
        super(annotation);
    }

    public AnnotatedException(String annotation, Throwable cause) {
        super(annotation, cause);
    }

    /**
     * The exception this one annotates, or null if the cause is missing or not an Exception.
     */
    public Exception getChild() {
        Throwable c = getCause();
        // A cause that is an Error gives null.
        return c instanceof Exception ? (Exception) c : null;
    }

    /**
     * The annotation, followed by the description of the cause if there is one.
     */
    public String getMessage() {
        String msg = super.getMessage();
        Throwable cause = getCause();
        if (cause == null) {
            return msg;
        }
        // For example, "reading config (FileNotFoundException)" when the cause has no message.
        return msg + " (" + getString(cause) + ")";
    }

    /**
     * The message of the throwable, or the simple name of its class when it has none (as for
     * most CORBA user exceptions) or the message is only the repository id.
     */
    public static String getString(Throwable t) {
        if (t == null) {
            return "null";
        }
        String msg = t.getMessage();
        // An empty message, a blank one or a bare "IDL:" repository id says nothing, so the class
        // name is shown instead.
        if (msg == null || msg.trim().length() == 0 || msg.startsWith("IDL:")) {
            String name = t.getClass().getName();
            // Without a package, lastIndexOf gives -1 and the whole name is kept.
            return name.substring(name.lastIndexOf('.') + 1);
        }
        return msg;
    }

    /**
     * The class name of the throwable with its message, and the same for each cause below it.
     */
    public static String prettyString(Throwable t) {
        if (t == null) {
            return "null";
        }
        StringBuffer sb = new StringBuffer();
        for (Throwable c = t; c != null; c = c.getCause()) {
            if (c != t) sb.append("; caused by ");
            String name = c.getClass().getName();
            sb.append(name.substring(name.lastIndexOf('.') + 1));
            // An AnnotatedException's getMessage already appends its cause, and the loop lists
            // that cause itself, so only the annotation is taken.
            String msg = (c instanceof AnnotatedException) ? ((AnnotatedException) c).getAnnotation() : c.getMessage();
            if (msg != null && msg.length() > 0 && !msg.startsWith("IDL:")) {
                sb.append(": ").append(msg);
            }
        }
        return sb.toString();
    }

    /**
     * The annotation alone, without the cause.
     */
    public String getAnnotation() {
        // Calls the Exception message directly, bypassing the override that appends the cause.
        return super.getMessage();
    }
}
