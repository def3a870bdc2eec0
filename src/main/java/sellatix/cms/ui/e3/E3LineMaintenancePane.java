/*
 * Reuses the E13 line maintenance pane for E3 lines, changing only the attribute lookup prefix and
 * the help ID.
 */
package sellatix.cms.ui.e3;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.e13.E13LineMaintenancePane;

public class E3LineMaintenancePane extends E13LineMaintenancePane {

	public E3LineMaintenancePane(String paneName, TabbedView tabbedView,
								 Ds123LineModel models[]) {
		super(paneName, tabbedView, models);
	}

	/**
	 * Looks up attributes under "E3_LINE_CARD." plus the fully qualified class name.
	 */
	protected Attribute[] getAttributeArray(Class cl) {
		return getAttributeMap().getAttributeArray(
			"E3_LINE_CARD." + cl.getName());
	}

	public CSHelpID getHelpID() {
		return CSHelpConst.E3LineMaintenancePane;
	}
}
