package sellatix.cms.model;

public interface IL2scEtherPortModel extends IPortModel
{
}
