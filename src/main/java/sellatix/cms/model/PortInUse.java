package sellatix.cms.model;

/**
 * Model error: "port in use".
 */
public class PortInUse extends CTCUserException {
}
