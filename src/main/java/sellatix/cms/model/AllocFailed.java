package sellatix.cms.model;

/**
 * Model error: "alloc failed".
 */
public class AllocFailed extends CTCUserException {
}
