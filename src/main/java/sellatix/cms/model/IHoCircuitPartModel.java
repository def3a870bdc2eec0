package sellatix.cms.model;

/**
 * A high order part of a circuit on a node.
 */
public interface IHoCircuitPartModel extends IConnectionModel
{
}
