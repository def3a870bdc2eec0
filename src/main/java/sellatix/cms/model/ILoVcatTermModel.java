package sellatix.cms.model;

public interface ILoVcatTermModel extends IVcatTermModel
{
    public int getLoPathWidth();
}
