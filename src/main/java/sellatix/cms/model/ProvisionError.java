package sellatix.cms.model;

import org.omg.CORBA.UserException;
import sellatix.util.EID;

/**
 * Model form of the node's provisioning error. Besides the wrapped IDL exception it may carry
 * the EID of the message to show with its arguments, or the detail of an optics provisioning
 * error (discriminator and, for an out-of-range value, the allowed range).
 */
public class ProvisionError extends CTCUserException {
    private EID eid;
    private Object[] eidParams;
    private ProvisionExceptionData data;

    public ProvisionError(UserException ue) {
        super(ue);
    }

    public ProvisionError(String message) {
        super(message);
    }

    /**
     * Wraps an optics provisioning error with the detail read from it.
     */
    public ProvisionError(UserException ue, ProvisionExceptionData data) {
        super(ue);
        // Without data the getters fall back to -1, 0 and 0.
        this.data = data;
    }

    /**
     * Builds the error from the EID of its message; params fill the {n} markers and may be null.
     */
    public ProvisionError(EID eid, Object[] params) {
        // With a null eid the message is null; params is kept by reference, not copied.
        super(composeMessage(eid, params));
        this.eid = eid;
        this.eidParams = params;
    }

    /** Returns the EID of the message, or null when the error was not built from one. */
    public EID getEID() {
        return eid;
    }

    /** Returns the arguments of the EID's message, or null. */
    public Object[] getEIDParams() {
        return eidParams;
    }

    /**
     * Returns the EID's message with its arguments filled in; without an EID, the message.
     */
    public String getEIDMsg() {
        if (eid == null) {
            return getMessage();
        }
        // Composed again on every call from the stored EID and arguments.
        return composeMessage(eid, eidParams);
    }

    /** Returns the discriminator of the optics error detail, or -1 when there is none. */
    public int getDiscriminator() {
        return data == null ? -1 : data.discriminator;
    }

    /** Returns the low end of the allowed range (out-of-range errors), or 0 when there is none. */
    public int getLoValue() {
        return data == null ? 0 : data.lowValue;
    }

    /** Returns the high end of the allowed range (out-of-range errors), or 0 when there is none. */
    public int getHiValue() {
        return data == null ? 0 : data.hiValue;
    }

    /**
     * Fills each {i} marker of the EID's message with params[i]; markers without an argument
     * stay as written.
     */
    private static String composeMessage(EID eid, Object[] params) {
        if (eid == null) {
            return null;
        }
        String msg = eid.getMessage();
        if (msg == null || params == null) {
            return msg;
        }
        // With the message "slot {0} of {1}" and params {3, 5}, the result is "slot 3 of 5"; a {2}
        // would stay as written.
        for (int i = 0; i < params.length; i++) {
            String marker = "{" + i + "}";
            // A null argument is written as the text null.
            String value = String.valueOf(params[i]);
            int at = msg.indexOf(marker);
            while (at >= 0) {
                msg = msg.substring(0, at) + value + msg.substring(at + marker.length());
                // The search resumes after the inserted value, so a value containing its own
                // marker is not expanded again.
                at = msg.indexOf(marker, at + value.length());
            }
        }
        return msg;
    }
}
