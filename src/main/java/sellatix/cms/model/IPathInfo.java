package sellatix.cms.model;

import sellatix.util.IHoNum;

public interface IPathInfo
{
    public boolean contains(IHoNum num);
    public IHoNum getEndingHo();
    public short getPathWidth();
    public IHoNum getStartingHo();
    public short getStartingSts();
    public void setPathWidth(short pathWidth);
    public void setStartingSts(short startingSts);
}
