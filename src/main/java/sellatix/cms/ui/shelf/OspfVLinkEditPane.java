package sellatix.cms.ui.shelf;

import sellatix.cms.model.OspfLanConfigModel;
import sellatix.util.SDebug;

/**
 * Provides a user interface for editing an existing OSPF virtual link.
 * This pane is Button controled and is displayed in its own dialog.
 */
public class OspfVLinkEditPane extends OspfVLinkAttributesPane {

	public OspfVLinkEditPane(String name) {
		// No node model yet; the dialog supplies it afterwards through setNodeModel.
		super(name,null);
	}
	/** some initialization is implemented here */
	protected void customInit()
	{
		super.customInit();

		// make the pane editable
		setEditOnly();
	}

	public void refreshFromModel() throws Exception {
		super.refreshFromModel();

		// Fills the confirmation field with the loaded key so an unchanged key still matches its
		// confirmation.
		confirmKeyPF.setText(new String(authKeyPF.getPassword()));
	}

	public void applyChangesToModel() throws Exception {
		if (db.on()) db.println("applyChangesToModel: start");
		// Without a link there is nothing to write, so the model is left untouched.
		if (getVLink() == null) {
			if (db.on()) db.println("applyChangesToModel: IOspfVLink is null");
			return;
		}
		OspfLanConfigModel ospfLanConfigModel = (OspfLanConfigModel) nodeModel.getOspfLanConfigModel();
		if (ospfLanConfigModel != null) {
			ospfLanConfigModel.setOspfVLink(getVLink());
		} else {
			if (db.on()) db.println("applyChangesToModel: ospfLanConfigModel is null");
		}
		if (db.on()) db.println("applyChangesToModel: finish");
	}
	private static SDebug db = new SDebug("OspfVLinkEditPane");
}
