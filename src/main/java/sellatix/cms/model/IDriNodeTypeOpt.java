package sellatix.cms.model;

public interface IDriNodeTypeOpt
{
    public int getDriNodeType();
}
