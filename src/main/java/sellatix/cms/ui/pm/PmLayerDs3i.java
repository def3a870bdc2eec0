/*
 * Combines DS3 line, P-bit and C-bit sub-layers into one flat list of PM rows. The constructor
 * builds the sub-layers through setLayers and caches their parameter counts. parmName and
 * getPmValue then subtract those counts in order to find the sub-layer and local row. Model,
 * near-end and interval settings, refresh, discard and destroy go to all three sub-layers, while
 * clearing goes through the line layer alone.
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

public class PmLayerDs3i extends PmLayer
{
    protected int        numParms;

    protected PmLayer    lineLayer;
    protected int        lineCount;

    protected PmLayer    pbitLayer;
    protected int        pbitCount;

    protected PmLayer    cpbitLayer;
    protected int        cpbitCount;

    public PmLayerDs3i(PmTableModel tm, Ds123LineModel m, int n)
    {
	super();
        // setLayers is overridable and runs before the counts below are read, so an override must
        // assign all three layer fields. It also runs before any subclass field initializers.
        setLayers(tm, m, n);

	lineCount = lineLayer.parmCount();
	pbitCount = pbitLayer.parmCount();
	cpbitCount = cpbitLayer.parmCount();

        // With the default sub-layers this is 4 + 6 + 5 = 15 rows.
        numParms = lineCount + pbitCount + cpbitCount;
    }
    
    protected void setLayers(PmTableModel tm, Ds123LineModel m, int n) {
        lineLayer = new PmLayerDs3iLine(tm, m, n);
        pbitLayer = new PmLayerDs3iPbit(tm, m, n);
        cpbitLayer = new PmLayerDs3iCpbit(tm, m, n);
    }

    public String parmName(int i)
    {
	// Example: index 7 is not below 4, becomes 3, and 3 is below 6, so it is P-bit row 3. Index 12
	// becomes 8, then 2, so it is C-bit row 2.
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
        return "DS3I";
    }

    public void refreshPmStats(int i)
        throws NoSuchInterface, WrongInterfaceType, InternalCommError
    {
	lineLayer.refreshPmStats(i);
	pbitLayer.refreshPmStats(i);
	cpbitLayer.refreshPmStats(i);

	// The composite counts as peer-card data when any sub-layer does, and the || stops at the
	// first true.
	fromPeerCard = lineLayer.isFromPeerCard()
	    || pbitLayer.isFromPeerCard()
	    || cpbitLayer.isFromPeerCard();
    }

    public void clearStats()
        throws NoSuchInterface, WrongInterfaceType, InternalCommError, 
               ConfigError, UnsupportedOperation
    {
	// Only the line layer is asked to clear. Its clearStats calls model.clearStats with the
	// near-end flag and interval type and names no stats type.
	lineLayer.clearStats();
    }

    public Object getPmValue(int parmIndex, int intervalIndex)
        throws NoSuchInterface, WrongInterfaceType, InternalCommError
    {
	// Uses the same offsets as parmName, so a row's name and value come from the same sub-layer.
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
	// Resets the composite's own flag, which refreshPmStats recomputes from the sub-layers.
	fromPeerCard=false;
    }

    public void destroy()
    {
	lineLayer.destroy();
	pbitLayer.destroy();
	cpbitLayer.destroy();
        super.destroy();
    }

}
