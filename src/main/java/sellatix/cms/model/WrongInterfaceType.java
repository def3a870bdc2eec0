package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "wrong interface type" error. Unchecked.
 */
public class WrongInterfaceType extends CTCRuntimeException {
    public WrongInterfaceType(UserException ue) {
        // Passes the CORBA message and the exception up. A null ue throws NullPointerException.
        super(ue.getMessage(), ue);
    }

    public WrongInterfaceType(String message) {
        super(message);
    }
}
