package sellatix.cms.model;

import sellatix.util.ILoNum;

public interface ILoDefModel extends IPathDefModel
{
    public ILoAditModel getLoAdit();
    public ILoNum getLoNum();
    public int getLoPathWidth();
    public short getPathIdentifier();
    public int getPortIndex();
}
