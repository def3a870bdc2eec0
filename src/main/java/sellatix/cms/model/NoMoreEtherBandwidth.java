package sellatix.cms.model;

/**
 * Model error: "no more ether bandwidth".
 */
public class NoMoreEtherBandwidth extends CTCUserException {
}
