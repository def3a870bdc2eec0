package sellatix.cms.model;

/**
 * A DWDM line of a node.
 */
public interface IDwdmLineModel extends IInterfaceModel
{
}
