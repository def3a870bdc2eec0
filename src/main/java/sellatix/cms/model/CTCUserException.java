package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Checked base of the model's user-level errors. It carries either a plain message, a message
 * with the exception that caused it (the target), or the IDL exception raised by the node, which
 * is then also the target.
 */
public class CTCUserException extends Exception implements ICTCException {
    private UserException userException;
    /**
     * Every constructor that takes a cause also stores it here, so this matches getCause();
     * message-only instances keep null.
     */
    private Throwable targetException;

    public CTCUserException() {
        super();
    }

    public CTCUserException(String message) {
        super(message);
    }

    public CTCUserException(String message, Throwable target) {
        super(message, target);
        targetException = target;
    }

    /**
     * Wraps the IDL exception raised by the node; the message is its reason text.
     */
    public CTCUserException(UserException ue) {
        // A null ue gives a null message, which getPrettyMessage turns into the words of the class
        // name.
        super(ue == null ? null : ue.getMessage(), ue);
        userException = ue;
        targetException = ue;
    }

    /**
     * Wraps the IDL exception raised by the node under a message of the caller's own.
     */
    protected CTCUserException(String message, UserException ue) {
        super(message, ue);
        userException = ue;
        targetException = ue;
    }

    /** Returns the wrapped IDL exception, or null when built from a message. */
    public UserException getUserException() {
        return userException;
    }

    /** Returns the exception that caused this one, or null. */
    public Throwable getTargetException() {
        return targetException;
    }

    /**
     * Returns the message for a person to read. An IDL reason that is only the repository id
     * (IDL:...:1.0) or empty gives way to the words of the exception's name, e.g. "No Such
     * Interface" for NoSuchInterface.
     */
    public String getPrettyMessage() {
        String msg = getMessage();
        // A wrapped IDL exception built with its default constructor has its repository id as the
        // reason, e.g. "IDL:SonetTopology/xNoRollCondition:1.0".
        if (msg == null || msg.trim().length() == 0 || msg.startsWith("IDL:")) {
            // The runtime class is used, so an AlreadyLocked gives "Already Locked", not the base
            // name.
            return prettyName(getClass().getName());
        }
        return msg;
    }

    /**
     * Splits the simple class name at its capitals: "sellatix.cms.model.NoSuchVlan" gives
     * "No Such Vlan"; a run of capitals stays one word ("MaxMAT" gives "Max MAT").
     */
    static String prettyName(String className) {
        // With no dot, lastIndexOf gives -1 and the whole string is used.
        String name = className.substring(className.lastIndexOf('.') + 1);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // A capital starts a word after a non-capital, or before a lower-case letter. In
            // "CannotRemovePAA" the P starts a word and both A's do not, giving "Cannot Remove
            // PAA". In "MAXSize" the S is followed by lower case, giving "MAX Size". Digits count
            // as non-capitals, so "Vc4Size" gives "Vc4 Size".
            if (i > 0 && Character.isUpperCase(c)) {
                boolean prevLower = !Character.isUpperCase(name.charAt(i - 1));
                boolean nextLower = i + 1 < name.length() && Character.isLowerCase(name.charAt(i + 1));
                if (prevLower || nextLower) {
                    sb.append(' ');
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
