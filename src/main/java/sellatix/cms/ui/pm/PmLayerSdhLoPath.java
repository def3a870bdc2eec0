/*
 * Provides the SDH low-order path table: nine rows whose names are built per instance from the
 * owning node's terminology. A lookup refreshes an interval's statistics and returns a renderer
 * for one row. Rows 0 to 5 are plain counts, including fc at row 2, and rows 6 to 8 are ratio
 * rows. The names in initParmName and the cases in getPmValue share row indexes.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Common.sPmStatRatio;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.TdmLoModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmRendererStatRatio;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.TDMTerminology;

public class PmLayerSdhLoPath extends PmLayerLoPath {

	public PmLayerSdhLoPath(
			PmTableModel model,
			TdmLoModel sdhLoModel,
			int layer) {
		super(model, sdhLoModel, layer);
	}

	public Object getPmValue(int parmNumber, int intervalNumber) 
		throws NoSuchInterface, WrongInterfaceType, InternalCommError {

		// Unmatched rows fall through the switch and render these invalid defaults.
		sPmStat pmValue = PM_STATS_INVALID;
		sPmStatRatio pmRatio = PM_STATS_RATIO_INVALID;
	    boolean renderAsRatio = false;
		
		if (db.on)
			db.println("entering getPmValue - row = " + parmNumber +
					   ", interval = " + intervalNumber);

		// Refreshes statsVal[intervalNumber] before it is read.
		refreshPmStats(intervalNumber);
		
		switch (parmNumber) {
		case 0:
			pmValue = statsVal[intervalNumber].cv;
			break;
		case 1:
			pmValue = statsVal[intervalNumber].es;
			break;
		case 2:
			pmValue = statsVal[intervalNumber].fc;
			break;
		case 3:
			pmValue = statsVal[intervalNumber].ses;
			break;
		case 4:
			pmValue = statsVal[intervalNumber].uas;
			break;
		case 5:
			pmValue = statsVal[intervalNumber].bbe;
			break;
		// Ratio rows set renderAsRatio so that a PmRendererStatRatio is returned; for example, row
		// 7 wraps sesr.
		case 6:
	        pmRatio = statsVal[intervalNumber].esr;
	        renderAsRatio = true;
	        break;
		case 7:
	        pmRatio = statsVal[intervalNumber].sesr;
	        renderAsRatio = true;
	        break;
		case 8:
	        pmRatio = statsVal[intervalNumber].bber;
	        renderAsRatio = true;
	        break;
		}
		
		if (renderAsRatio)
		    return new PmRendererStatRatio(pmRatio);
		else
	        return new PmRendererStat(pmValue);
	}

	protected void initParmName() {
	    parmNames = new String [9];

	    // Unlike the high-order path classes, which use a fixed terminology instance, names here
	    // come from the node model and so follow that node's terminology. model and its node model
	    // must therefore be non-null when this runs.
	    TDMTerminology tdmTerminology = model.getNodeModel().getTDMTerminology();
	    parmNames[0] = tdmTerminology.createPmColumnName(
	    		3,
	    		1);
	    
	    parmNames[1] = tdmTerminology.createPmColumnName(
	    		3,
	    		2);
		
	    parmNames[2] = tdmTerminology.createPmColumnName(
	    		3,
	    		0);
	    		
	    parmNames[3] = tdmTerminology.createPmColumnName(
	    		3,
	    		3);
	    
	    parmNames[4] = tdmTerminology.createPmColumnName(
	    		3,
	    		9);
	    
	    parmNames[5] = tdmTerminology.createPmColumnName(
	    		3,
	    		5);

	    parmNames[6] = tdmTerminology.createPmColumnName(
	    		3,
	    		6);

	    parmNames[7] = tdmTerminology.createPmColumnName(
	    		3,
	    		7);

	    parmNames[8] = tdmTerminology.createPmColumnName(
	    		3,
	    		8);

	}
}
