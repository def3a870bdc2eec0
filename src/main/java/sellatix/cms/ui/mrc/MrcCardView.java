/*
 * Lays out the pluggable port module slots of a multi-rate card as views in a grid, two per row.
 * addPorts builds one PpmSlotView for each non-null PluggableSlotModel in the inherited ppmSlots
 * array and places it by its position in the parent.
 */
package sellatix.cms.ui.mrc;

import sellatix.cms.model.PluggableCarrierModel;
import sellatix.cms.model.PluggableSlotModel;
import sellatix.cms.ui.AbstractMrcCardView;
import sellatix.cms.ui.ppm.PpmSlotView;
import sellatix.util.SDebug;

import java.awt.GridBagConstraints;

public class MrcCardView extends AbstractMrcCardView {

    private static final int MAX_PER_ROW = 2;
    private static final SDebug db = new SDebug("MrcCardView");
    
	public MrcCardView(PluggableCarrierModel entityModel) {
		super(entityModel, db);
		if (db.on()) {
			db.println("MrcCardView: " + entityModel.getEqLabel() +
					"\tNum of children: " + entityModel.getChildren().size());
		}
	}
	// prepares and adds ppmSlotView entities
	// EntityViews should be added in the order defined by their position in parent
	protected void addPorts(boolean addShots, GridBagConstraints gridBagConstraints) {
		try {
			// ppmSlotViews is indexed like ppmSlots, so skipped entries leave null views.
			for (int i = 0; i < ppmSlots.length; i++) {
				if (ppmSlots[i] != null) {
					if (ppmSlots[i] instanceof PluggableSlotModel) {
						ppmSlotViews[i] = new PpmSlotView(ppmSlots[i]);
						calcPortPosition(ppmSlots[i].getPositionInParent(), false, gridBagConstraints);
						add(ppmSlotViews[i], gridBagConstraints);
					} else {
						if (db.on()) {
							db.println("Entity is NOT PluggableSlotModel");
						}
					}
				}
			}
		} catch (Exception ex) {
			if (db.on()) {
				db.println("MrcCardView:createChildren:Exception");
				SDebug.printStackTrace(ex);
			}
		}
	}

	// 2 per row
	protected int getPortCount() {
		return MAX_PER_ROW;
	}

}
