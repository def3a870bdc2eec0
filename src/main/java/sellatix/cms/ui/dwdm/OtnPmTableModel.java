/*
 * Reuses DwdmPmTableModel unchanged, except that trunk lines get OTN PM layers.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.pm.PmLayer;
import sellatix.cms.ui.pm.PmLayerOTN;
import sellatix.util.SDebug;

/**
 * PM table model that uses OTN layers for the trunk lines.
 */
public class OtnPmTableModel extends DwdmPmTableModel
{
	public OtnPmTableModel(AbstractDwdmLineModel[] lines, NodeModelDelegate nodeModel) {
		super(lines, nodeModel);
        if (db.on()) {
            db.println("<init> ( " + lines + " )");
        }
		
		
	}
	
	/**
	 * Overrides the base factory, so each trunk line gets a PmLayerOTN that is bound to this table
	 * model and uses the inherited numRegisters.
	 */
	protected PmLayer createPmLayerDwdmTrkLine(DwdmTrkLineModel model) {
		return new PmLayerOTN (this, model, numRegisters);
	}


    private static final SDebug db = new SDebug("OtnPmTableModel");
}
