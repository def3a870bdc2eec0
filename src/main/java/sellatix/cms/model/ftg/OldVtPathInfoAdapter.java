/*
 * Wraps an IVtPathInfo as an ILoPathInfo for one framing type. getLoNum builds an ILoNum from a
 * normalised width plus the VT group and VT numbers. setLoNum writes the group and in-group
 * numbers back into the same wrapped object, so the two form a round trip over those two fields
 * but not over the width.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.ILoPathInfo;
import sellatix.cms.model.IVtPathInfo;
import sellatix.util.HoLoFactory;
import sellatix.util.ILoNum;

public class OldVtPathInfoAdapter implements ILoPathInfo
{

    private IVtPathInfo oldPathInfo;
    private int framingType;

    public OldVtPathInfoAdapter(IVtPathInfo oldPathInfo, int framingType)
    {
        this.oldPathInfo = oldPathInfo;
        this.framingType = framingType;
    }

    IVtPathInfo getOldPathInfo()
    {
        return oldPathInfo;
    }
    
    /**
     * The framing type fixed at construction is used, not one read from a node. The width has
     * already passed through getOldPathWidth.
     */
    public ILoNum getLoNum()
    {
        int size = CircuitSize.width2sizeOfLoCircuit(getOldPathWidth()).getEnum();
        short vtGroupNum = oldPathInfo.getVtGroupNum();
        short vtNum = oldPathInfo.getVtNum();
        return HoLoFactory.idlVtStruct2LoNum(framingType, size, vtGroupNum, vtNum);
    }

    /**
     * Only the group and in-group numbers are written; the wrapped width is left as it was. A null
     * loNum fails with NullPointerException before anything is written.
     */
    public void setLoNum(ILoNum loNum)
    {
        // Set the vtGroupNum and vtNum members.
        short idlGroupNum = loNum.getIdlGroupNum();
        short idlNumInGroup = loNum.getIdlNumInGroup();
        oldPathInfo.setVtGroupNum(idlGroupNum);
        oldPathInfo.setVtNum(idlNumInGroup);
    }

    protected int getOldPathWidth()
    {
        int pathWidth = 0;
        try
        {
            pathWidth = oldPathInfo.getPathWidth();
        } catch (AbstractMethodError e)
        {
            // Support for older revisions of OldNodeInterface
        }   // Do nothing - set pathWidth to 0.
        // Unset (4) or out-of-range widths fall back to 0.
        if ((pathWidth == 4) || (pathWidth < 0) || (pathWidth > 7))
            pathWidth = 0;
        return pathWidth;
    }

}
