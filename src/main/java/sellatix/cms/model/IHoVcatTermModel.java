package sellatix.cms.model;

public interface IHoVcatTermModel extends IVcatTermModel
{
    public short getHoPathWidth();
}
