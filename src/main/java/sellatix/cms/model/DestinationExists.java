package sellatix.cms.model;

/**
 * Model error: "destination exists".
 */
public class DestinationExists extends CTCUserException {
}
