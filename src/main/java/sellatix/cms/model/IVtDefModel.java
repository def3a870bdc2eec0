package sellatix.cms.model;

public interface IVtDefModel
{
    public int getPathWidth();
    public IVtAditModel getVtAdit();
    public short getVtGroupNum();
    public short getVtNum();
}
