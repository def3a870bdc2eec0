package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "feature unsupported" error.
 */
public class FeatureUnsupported extends CTCUserException {
    /**
     * Wraps the CORBA UserException that the node raised.
     */
    public FeatureUnsupported(UserException ue) {
        super(ue);
    }

    /**
     * For errors raised by the model itself, with no CORBA exception behind them.
     */
    public FeatureUnsupported(String message) {
        super(message);
    }
}
