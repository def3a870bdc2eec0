package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "configuration error".
 */
public class ConfigError extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public ConfigError(UserException ue) {
        super(ue);
    }

    /**
     * For configuration errors the model states itself, with no node exception.
     */
    public ConfigError(String message) {
        super(message);
    }

    /**
     * Wraps the node's error under a message of the caller's own, e.g. "Subnet Configuration
     * Error".
     */
    public ConfigError(String message, UserException ue) {
        super(message, ue);
    }
}
