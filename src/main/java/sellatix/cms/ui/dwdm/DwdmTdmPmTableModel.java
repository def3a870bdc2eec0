/*
 * PM table model for DWDM TDM lines. It overrides only the choice of the SONET line PM layer: the
 * physical layer when pci.is600() is true, and otherwise a SONET or SDH DWDM layer chosen by the
 * node's framing type.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.pm.PmLayer;
import sellatix.cms.ui.pm.PmLayerDwdmSdhTdmLine;
import sellatix.cms.ui.pm.PmLayerDwdmTdmLine;
import sellatix.cms.ui.pm.PmLayerSonetLinePhys;
import sellatix.cms.ui.sonet.TdmPmTableModel;

public class DwdmTdmPmTableModel extends TdmPmTableModel
{
	public DwdmTdmPmTableModel(TdmLineModel[] model, NodeModelDelegate nmd)
	{
		super(model, nmd);
	}

	protected PmLayer createPmLayerSonetLine(TdmLineModel lm)
	{
		PmLayer retVal;
		// When this check passes, the node's framing type is not consulted.
		if (pci.is600())
		{
			retVal = new PmLayerSonetLinePhys(this, lm, numRegisters);
		}
		else
		{
	        // framing type 0 is SONET, anything else uses the SDH layer
	        if (lm.getNodeModel().getFramingType()==0)
	        	retVal = new PmLayerDwdmTdmLine(this, lm, numRegisters);
	        else
	        	retVal = new PmLayerDwdmSdhTdmLine(this, lm, numRegisters);
		}
		return retVal;
	}
}
