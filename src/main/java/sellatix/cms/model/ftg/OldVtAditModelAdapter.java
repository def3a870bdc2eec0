/*
 * Exposes an IVtAditModel as an ILoAditModel on top of OldStsCircuitPartModelAdapter.
 * getAvailableLos fetches VT path infos from the wrapped model and fills in the requested width
 * wherever an entry reports the unset width. It then wraps each entry in an OldVtPathInfoAdapter
 * tagged with the node's framing type. getHo wraps the STS on each call, and destroy and in-use
 * checks forward directly.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.Busy;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.ILoPathInfo;
import sellatix.cms.model.IStsPathDefModel;
import sellatix.cms.model.IVtAditModel;
import sellatix.cms.model.IVtPathInfo;

public class OldVtAditModelAdapter extends OldStsCircuitPartModelAdapter implements ILoAditModel
{

    public OldVtAditModelAdapter(IVtAditModel model, OldNodeModelDelegateAdapter nodeAdapter)
    {
        super(model, nodeAdapter);
    }

    IVtAditModel getOldModel()
    {
        return (IVtAditModel) getOldStsCircuitPartModel();
    }

    /**
     * The result has the same length and order as the wrapped model's array, and the framing type
     * is read once for all entries. For example, asking for width 2 when an entry reports 4
     * rewrites that entry to 2 before it is wrapped.
     */
    public ILoPathInfo[] getAvailableLos(int pathWidth)
    {
        IVtPathInfo[] vts = _getAvailableVts(pathWidth);
        ILoPathInfo[] los = new ILoPathInfo[vts.length];
        int framingType = getNodeModel().getFramingType();
        for (int i = 0; i < vts.length; i++)
        {
            // A null entry skips the width update but is still wrapped. If the wrapped path info
            // lacks the width methods, the error is swallowed and the entry is wrapped as it
            // stands.
            try
            {
                // A path width of 4 means it was not set
                if (vts[i] != null && vts[i].getPathWidth() == 4)
                    vts[i].setPathWidth(pathWidth);
            }
            catch (AbstractMethodError e)
            { // Support older Revisions of OldInterface
            }
            los[i] = new OldVtPathInfoAdapter(vts[i], framingType);
        }
        return los;
    }

    private IVtPathInfo[] _getAvailableVts(int pathWidth)
    {
        return getOldModel().getAvailableVts(pathWidth);
    }

    public IHoPathDefModel getHo()
    {
        return new OldStsPathDefModelAdapter(_getSts());
    }

    private IStsPathDefModel _getSts()
    {
        return getOldModel().getSts();
    }

    public void localDestroy() throws Busy
    {
        getOldModel().localDestroy();
    }

    public boolean inUse()
    {
        return getOldModel().inUse();
    }

    /**
     * Depends only on the node's framing type, which must equal 1. The adit's own state plays no
     * part.
     */
    public boolean isReservedForPortGroup()
    {
        return getNodeModel().getFramingType() == 1;
    }
}
