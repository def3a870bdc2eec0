package sellatix.cms.model;

import sellatix.util.IHoNum;

/**
 * The HO numbers and width of a path.
 */
public interface IPathInfo
{
    public boolean contains(IHoNum num);
    public IHoNum getEndingHo();
    public short getPathWidth();
    public IHoNum getStartingHo();
    public short getStartingSts();
    /**
     * The width and starting STS can be set; the HO numbers cannot be set here.
     */
    public void setPathWidth(short pathWidth);
    public void setStartingSts(short startingSts);
}
