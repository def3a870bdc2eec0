/*
 * Attribute pane used by the create dialog. It is built with a node model and loads a virtual
 * link's values into the inherited fields. On apply it hands the link to the node's OSPF LAN
 * configuration model. The text fields, myVLink and nodeModel come from OspfVLinkAttributesPane.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOspfVLink;
import sellatix.cms.model.OspfLanConfigModel;
import sellatix.util.SDebug;

public class OspfVLinkCreatePane extends OspfVLinkAttributesPane {
	
    public OspfVLinkCreatePane(INodeModel nodeModel)
    {
    	super("CreatePane", nodeModel);
    }

	/** @return true, if this pane contains tabbed or other sub-panes. */
	public boolean hasSubTabs()
	{
		return true;
	}

	public void applyChangesToModel() throws Exception {
		OspfLanConfigModel ospfLanConfigModel = (OspfLanConfigModel)nodeModel.getOspfLanConfigModel();
		if (ospfLanConfigModel != null) {
			// If the node has no LAN config model, the link is not stored and the case is only
			// logged when debugging is on.
			ospfLanConfigModel.setOspfVLink(getVLink());
		} else {
		        if (db.on()) db.println("applyChangesToModel: ospfLanConfigModel is null");
		}
		if (db.on()) db.println("applyChangesToModel: finish");
	}

	public void setVLink(IOspfVLink myVLink) {
			this.myVLink = myVLink;
			// zero values are replaced by default settings

			if(this.myVLink.getTransitDelay() == 0) {
				transitTF.setText("1");
			} else {
				transitTF.setText(String.valueOf(this.myVLink.getTransitDelay()));
			}
			if(this.myVLink.getRetransitInterval() == 0) {
				retransitTF.setText("5");
			} else {
				retransitTF.setText(String.valueOf(this.myVLink.getRetransitInterval()));
			}
			if(this.myVLink.getHelloInterval() == 0) {
				helloTF.setText("10");
			} else {
				helloTF.setText(String.valueOf(this.myVLink.getHelloInterval()));
			}
			if(this.myVLink.getDeadInterval() == 0) {
				deadTF.setText("40");
			} else {
				deadTF.setText(String.valueOf(this.myVLink.getDeadInterval()));
			}
			// The stored auth type is used directly as the combo box index, so it must lie within
			// the combo's item range.
			authTypeCB.setSelectedIndex(this.myVLink.getAuthType());
			authKeyPF.setText(String.valueOf(this.myVLink.getAuthKey()));
	}

	private static final SDebug db = new SDebug("OspfVLinkCreatePane");
}
