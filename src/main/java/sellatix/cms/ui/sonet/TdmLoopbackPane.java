/*
 * Groups maintenance views for a set of line models into tabs. The "Port" tab holds a
 * TdmLineMaintenancePane, and a second tab holds a TdmHoMaintenancePane titled "VC4" when the
 * node's framing type is 1, otherwise "SONET STS". Either pane can be swapped through its factory
 * method. An OcnLineUpdate replaces the stored line array without rebuilding the tabs.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;
import javax.swing.SwingConstants;

public class TdmLoopbackPane extends AbstractSubTabbedPane implements ITabName {
	protected InterfaceModel[] lines;

	public TdmLoopbackPane(String title, TabbedView parent, InterfaceModel[] lines) {
		super(title, parent);
		this.lines = lines;
		super.registerWithModel();
	}

	protected void createSubTabs() {
		subTabs.setTabPlacement(SwingConstants.TOP);

		subTabs.add("Port", getLineMaintPane("Port", subTabs, lines));
		String title = ((getUiModel()).getNodeModel().getFramingType() == 1) ? "VC4"
				: "SONET STS";
		subTabs.add(title, getHoMaintPane(title, subTabs, lines, 1));
	}

	protected Pane getLineMaintPane(String title, TabbedView parent, InterfaceModel[] lines) {
		// The cast needs the array's runtime type to be TdmLineModel[]; an InterfaceModel[]
		// holding line models still throws ClassCastException.
		return new TdmLineMaintenancePane(title, parent, (TdmLineModel[]) lines);
	}

	protected Pane getHoMaintPane(String title, TabbedView parent, InterfaceModel[] lines, int direction) {
		return new TdmHoMaintenancePane(title, parent, lines, direction);
	}

	// Handle OcnLineUpdates - just change the internal array
	protected void refreshMyLines(Object newModel) {
		if (newModel instanceof OcnLineUpdate) {
			if (dbg.on())
				dbg.println("Received OcnLineUpdate...");
			// Only the field changes here; tabs already created are not rebuilt.
			lines = (TdmLineModel[]) ((OcnLineUpdate) newModel).getModels();
		} else {
			if (dbg.on())
				dbg.println("refreshMyLines received " + newModel);
		}
	}

	// Debug
	private static final SDebug dbg = new SDebug("TdmLoopbackPane");
}
