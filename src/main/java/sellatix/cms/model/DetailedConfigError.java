package sellatix.cms.model;

import org.omg.CORBA.UserException;
import sellatix.cms.idl.Dwdm.xDetailedConfigError;

/**
 * Model form of the node's detailed configuration error: besides the message it tells which
 * data element was refused (dataElement) and why (dataError), as the node's enum values.
 */
public class DetailedConfigError extends CTCUserException {
    public final int dataElement;
    public final int dataError;

    public DetailedConfigError(String message, int dataElement, int dataError) {
        super(message);
        this.dataElement = dataElement;
        this.dataError = dataError;
    }

    /**
     * Wraps the node's error when only the exception is at hand. An xDetailedConfigError gives
     * its message and codes; any other exception leaves both codes at -1.
     */
    public DetailedConfigError(UserException ue) {
        // The message comes from xDetailedConfigError's own message field rather than
        // getMessage(). A null ue gives a null message.
        super(ue instanceof xDetailedConfigError ? ((xDetailedConfigError) ue).message
                : (ue == null ? null : ue.getMessage()), ue);
        // -1 marks a code the node did not send. A null enum field in the node's error also gives
        // -1.
        if (ue instanceof xDetailedConfigError) {
            xDetailedConfigError dce = (xDetailedConfigError) ue;
            this.dataElement = dce.dataElement == null ? -1 : dce.dataElement.value();
            this.dataError = dce.dataError == null ? -1 : dce.dataError.value();
        } else {
            this.dataElement = -1;
            this.dataError = -1;
        }
    }
}
