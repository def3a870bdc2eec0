/*
 * Wraps an existing path description whose start is stored as an STS number and presents that
 * start as an IHoNum for the framing type given at construction. Reads convert the stored STS with
 * HoLoFactory, writes store the HoNum's IDL value, and the ending HoNum and the containment test
 * are computed from the converted start and the path width. The public STS getter and setter throw
 * DeprecatedMethodCalled, so only the private helpers reach the stored STS.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.DeprecatedMethodCalled;
import sellatix.cms.model.IPathInfo;
import sellatix.cms.model.PathInfo;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;

/**
 * Adapt a IPathInfo object so that all the operations operate on HoNums instead of STSs.
 */
public class OldPathInfoAdapter implements IPathInfo {

    private IPathInfo oldPathInfo;
    /**
     * Fixed at construction and used for every STS-to-HoNum conversion, so the same stored STS can
     * yield different HoNums under different framing types.
     */
    private int framingType;

    public OldPathInfoAdapter(IPathInfo oldPathInfo,
                              int framingType) {
        this.oldPathInfo = oldPathInfo;
        this.framingType = framingType;
    }

    IPathInfo getOldPathInfo() {
        return oldPathInfo;
    }

    public short getPathWidth() {
        return getOldPathInfo().getPathWidth();
    }

    public void setPathWidth(short pathWidth) {
        getOldPathInfo().setPathWidth(pathWidth);
    }

    public IHoNum getStartingHo() {
        short sts = _getStartingSts();
        return HoLoFactory.idlSts2HoNum(framingType, sts);
    }

    private short _getStartingSts() {
        return getOldPathInfo().getStartingSts();
    }

    public short getStartingSts() {
        throw new DeprecatedMethodCalled("FTG deprecated IPathInfo.getStartingSts()");
    }

    /**
     * Recomputed on each call from the current width and start rather than cached, so changes made
     * through setPathWidth or setStartingHo show at once.
     */
    public IHoNum getEndingHo() {
        return PathInfo.calcEndingHo(getPathWidth(), getStartingHo(), framingType);
    }

    public boolean contains(IHoNum hoNum) {
        return PathInfo.contains(hoNum, getStartingHo(), getEndingHo());
    }

    /**
     * Stores the HoNum's IDL form, the inverse of the conversion done in getStartingHo.
     */
    public void setStartingHo(IHoNum startingHo) {
        short sts = startingHo.getIdlHoNum();
        _setStartingSts(sts);
    }

    private void _setStartingSts(short startingSts) {
        getOldPathInfo().setStartingSts(startingSts);
    }

    public void setStartingSts(short startingSts) {
        throw new DeprecatedMethodCalled("FTG deprecated IPathInfo.setStartingSts(short)");
    }

}
