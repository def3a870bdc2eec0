package sellatix.cms.model;

/**
 * The manager of the cached models of a node.
 */
public interface ILRUManager
{
}
