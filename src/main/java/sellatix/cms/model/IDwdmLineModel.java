package sellatix.cms.model;

public interface IDwdmLineModel extends IInterfaceModel
{
}
