package sellatix.cms.model;

/**
 * The delayed software upgrade of a node.
 */
public interface IDelayedUpgradeModel
{
}
