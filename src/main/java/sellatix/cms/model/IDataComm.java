package sellatix.cms.model;

/**
 * The data communication settings of a node.
 */
public interface IDataComm
{
}
