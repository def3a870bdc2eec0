/*
 * A single table row holding a manufactured port model plus its port number text, its equipment
 * type name and its manufacturing data, all read once when the object is built. The values are not
 * updated later; the data source builds new row objects instead.
 */
package sellatix.cms.ui;

import sellatix.cms.idl.Equipment.sMfgData_2_01;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.MfgPortModel;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.SDebug;

class CardInventoryRowObject {
    MfgPortModel port;
    String portNum;
    String eqType;
    sMfgData_2_01 mfgData;

    private static final SDebug db = new SDebug("CardInventoryRowObject");

    public CardInventoryRowObject(MfgPortModel port) {
	if (db.on()) {
	    db.println( "<init>");
	}
	this.port = port;
	portNum = PortHelper.getPortNumString(port);
	// The type name depends on the TDM terminology of the port's node.
	eqType = EntityModel.eqType2Name( this.port.getNodeModel().getTDMTerminology(),
					  this.port.getEqType());
	mfgData = this.port.getMfgData();
    }

}
