/*
 * Presents an IVtDefModel as an ILoDefModel, keeping the framing type and node adapter supplied by
 * whoever creates it. getLoNum maps the wrapped width to a circuit size and combines it with the
 * VT group and VT numbers through HoLoFactory. getLoAdit wraps the wrapped adit with the same node
 * adapter. Path identifier and port index always throw FeatureNotSupported.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.IVtDefModel;
import sellatix.util.HoLoFactory;
import sellatix.util.ILoNum;

public class OldVtDefModelAdapter implements ILoDefModel
{

    private IVtDefModel oldModel;
    private int framingType;
    private OldNodeModelDelegateAdapter nodeAdapter;

    public OldVtDefModelAdapter(IVtDefModel oldModel, int framingType,
            OldNodeModelDelegateAdapter nodeAdapter)
    {
        this.oldModel = oldModel;
        this.framingType = framingType;
        this.nodeAdapter = nodeAdapter;
    }

    IVtDefModel getOldModel()
    {
        return oldModel;
    }

    /**
     * The width goes through CircuitSize before the LO number is built. With an older wrapped
     * model that lacks getPathWidth, the width is 0 and the size is looked up for width 0.
     */
    public ILoNum getLoNum()
    {
        int size = CircuitSize.width2sizeOfLoCircuit(getOldPathWidth()).getEnum();
        short vtGroupNum = oldModel.getVtGroupNum();
        short vtNum = oldModel.getVtNum();
        return HoLoFactory.idlVtStruct2LoNum(framingType, size, vtGroupNum, vtNum);
    }

    /**
     * A new adit adapter is built on every call.
     */
    public ILoAditModel getLoAdit()
    {
        return new OldVtAditModelAdapter(oldModel.getVtAdit(), nodeAdapter);
    }

    /**
     * Unlike OldVtPathInfoAdapter, any value the wrapped model returns is passed on unfiltered,
     * including 4 or out-of-range widths.
     */
    protected int getOldPathWidth()
    {
        int pathWidth = 0;
        try
        {
            pathWidth = oldModel.getPathWidth();
        }
        catch (AbstractMethodError e)
        { // Support for older
          // revisions of
          // OldNodeInterface
        } // Do nothing - set pathWidth to 0.
        return pathWidth;
    }
    public int getLoPathWidth()
    {
        return getOldPathWidth();
    }

    public short getPathIdentifier()
    {
        throw new FeatureNotSupported("PathIdentifier Not Supported on pre-patriot versions");
    }
    public int getPortIndex()
    {
        throw new FeatureNotSupported("PortIndex Not Supported on pre-patriot versions");
    }

}
