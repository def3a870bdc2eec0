package sellatix.cms.model;

public interface IHoCircuitPartModel extends IConnectionModel
{
}
