package sellatix.cms.model;

/**
 * Model error: "subnets different".
 */
public class SubnetsDifferent extends CTCUserException {
}
