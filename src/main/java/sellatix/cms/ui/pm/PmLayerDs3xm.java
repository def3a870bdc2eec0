/*
 * Combines three DS3 sub-layers, built by setLayers as PmLayerDs3xmLine, PmLayerDs3xmPbit and
 * PmLayerDs3xmCpbit, into one flat list of PM rows. The constructor caches each sub-layer's
 * parameter count. parmName and getPmValue subtract those counts in order to find which sub-layer
 * and local row a flat index belongs to. Model, near-end and interval-type changes, refresh,
 * discard and destroy go to all three sub-layers, while clearing goes to the line layer alone.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmTableModel;

public class PmLayerDs3xm
    extends PmLayer
{
    protected int        numParms;

    protected PmLayer    lineLayer;
    protected int        lineCount;

    protected PmLayer    pbitLayer;
    protected int        pbitCount;

    protected PmLayer    cpbitLayer;
    protected int        cpbitCount;

    public PmLayerDs3xm(PmTableModel tm, Ds123LineModel m, int n)
    {
        super();
        // setLayers is overridable and runs before the counts below are read, so an override must
        // set all three layer fields. It also runs before any subclass field initializers.
        setLayers(tm, m, n);

        lineCount = lineLayer.parmCount();
        pbitCount = pbitLayer.parmCount();
        cpbitCount = cpbitLayer.parmCount();

        // The C-bit layer adds 5 rows, and the other two add whatever their parmCount returns at
        // this point.
        numParms = lineCount + pbitCount + cpbitCount;
    }

    protected void setLayers(PmTableModel tm, Ds123LineModel m, int n) {
        lineLayer = new PmLayerDs3xmLine(tm, m, n);
        pbitLayer = new PmLayerDs3xmPbit(tm, m, n);
        cpbitLayer = new PmLayerDs3xmCpbit(tm, m, n);
    }

    public String parmName(int i)
    {
        // With line count L and P-bit count P, an index below L is a line row. An index below L +
        // P is P-bit row i - L. The rest are C-bit rows counted from 0.
        if (i < lineCount) return lineLayer.parmName(i);

        i -= lineCount;
        if (i < pbitCount) return pbitLayer.parmName(i);

        i -= pbitCount;
        return cpbitLayer.parmName(i);
    }

    public int parmCount()
    {
        return numParms;
    }

    public String layerLabel()
    {
        return "DS3";
    }

    public void refreshPmStats(int i)
        throws NoSuchInterface, WrongInterfaceType, InternalCommError
    {
        lineLayer.refreshPmStats(i);
        pbitLayer.refreshPmStats(i);
        cpbitLayer.refreshPmStats(i);

        // This is true when any sub-layer's data came from the peer card, and evaluation stops at
        // the first true.
        fromPeerCard = lineLayer.isFromPeerCard()
            || pbitLayer.isFromPeerCard()
            || cpbitLayer.isFromPeerCard();
    }

    public void clearStats()
        throws NoSuchInterface, WrongInterfaceType, InternalCommError, 
               ConfigError, UnsupportedOperation
    {
        // The P-bit and C-bit sub-layers are not asked to clear.
        lineLayer.clearStats();
    }

    public Object getPmValue(int parmIndex, int intervalIndex)
        throws NoSuchInterface, WrongInterfaceType, InternalCommError
    {
        // Uses the same offsets as parmName, so a row's name and value come from the same
        // sub-layer.
        if (parmIndex < lineCount)
            return lineLayer.getPmValue(parmIndex, intervalIndex);

        parmIndex -= lineCount;
        if (parmIndex < pbitCount)
            return pbitLayer.getPmValue(parmIndex, intervalIndex);

        parmIndex -= pbitCount;
        return cpbitLayer.getPmValue(parmIndex, intervalIndex);
    }

    public void setModel(InterfaceModel m)
    {
        lineLayer.setModel(m);
        pbitLayer.setModel(m);
        cpbitLayer.setModel(m);
    }

    public void setNearEnd(boolean b)
    {
        lineLayer.setNearEnd(b);
        pbitLayer.setNearEnd(b);
        cpbitLayer.setNearEnd(b);
    }

    public boolean hasFarEnd()
    {
        // Far-end display is offered if any one sub-layer supports it.
        return lineLayer.hasFarEnd() || pbitLayer.hasFarEnd()
            || cpbitLayer.hasFarEnd();
    }

    public void setIntervalType(eIntervalType i)
    {
        lineLayer.setIntervalType(i);
        pbitLayer.setIntervalType(i);
        cpbitLayer.setIntervalType(i);
    }

    public void tossData()
    {
        lineLayer.tossData();
        pbitLayer.tossData();
        cpbitLayer.tossData();
        // This is reset along with the discarded data, and the next refreshPmStats recomputes it
        // from the sub-layers.
        fromPeerCard=false;
    }

    public void destroy()
    {
        lineLayer.destroy();
        pbitLayer.destroy();
        cpbitLayer.destroy();
        // The sub-layers are destroyed before the base-class teardown runs.
        super.destroy();
    }

}
