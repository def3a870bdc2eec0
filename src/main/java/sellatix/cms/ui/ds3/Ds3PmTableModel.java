/*
 * PM table model for DS3 lines whose far-end support comes from pci whenever pci gives an answer.
 */
package sellatix.cms.ui.ds3;

import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.PmTableModel;

public class Ds3PmTableModel extends PmTableModel {
    public Ds3PmTableModel(InterfaceModel[] m,
			   NodeModelDelegate d) {
	super(m, d);
    }

    public boolean hasFarEnd(){
		// There are three outcomes: TRUE or FALSE from pci is returned directly, and null falls
		// back to the superclass.
		Boolean hasFET = pci.ds3HasFarEnd();
		// pci gives no answer, use the default
		if (hasFET==null) return super.hasFarEnd();

		return hasFET.booleanValue();
    }
}
