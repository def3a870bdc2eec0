/*
 * Builds a loopback view with two sub-tabs over the same module's lines: a port tab that edits the
 * ether lines and a high-order tab that shows the POS lines. The constructor stores both line
 * arrays, and createSubTabs later hands them to the two panes. An EtherLineUpdate replaces both
 * stored arrays together.
 */
package com.cisco.ctc600.ui.asap;

import sellatix.cms.model.AsapEtherLineModel;
import sellatix.cms.model.AsapPosLineModel;
import sellatix.cms.model.EtherLineUpdate;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.TdmHoMaintenancePane;
import sellatix.util.SDebug;

import javax.swing.SwingConstants;

public class AsapEtherLoopbackTabbedPane extends AbstractSubTabbedPane implements ITabName {

	protected AsapEtherLineModel[] etherLineModels = null;
	protected AsapPosLineModel[] posLineModels = null;

	public AsapEtherLoopbackTabbedPane(String name, TabbedView tabs, AsapEtherLineModel[] etherLineModels, AsapPosLineModel[] posLineModels) {
		super(name, tabs);
		this.etherLineModels = etherLineModels;
		this.posLineModels = posLineModels;
		// The arrays are assigned before registration, so they are already in place when the
		// superclass registration runs.
		super.registerWithModel();
	}	


	protected void createSubTabs() {
		subTabs.setTabPlacement(SwingConstants.TOP);

		String tabName = "Port";
		subTabs.add(tabName, getLineMaintPane(tabName, subTabs, etherLineModels));
		// framing type 1 uses the VC4 naming
		String STSname = getUiModel().getNodeModel().getFramingType() == 1 ? "VC4" : "SONET STS";
		subTabs.add(STSname, getHoMaintPane(STSname, subTabs, posLineModels, 1));
	}


	/**
	 * Because the result is returned as a Pane, createSubTabs adds it without knowing the concrete
	 * type, and a subclass can override this to supply another pane.
	 */
	protected Pane getLineMaintPane(String name, TabbedView tabs, AsapEtherLineModel[] asapModels) {
		return (new AsapEtherLineMaintPane(name, tabs, asapModels));
	}


	protected Pane getHoMaintPane(String name, TabbedView tabs, AsapPosLineModel[] asapModels, int sliceMapping) {
		// The array cast relies on Java array covariance; the runtime element type stays
		// AsapPosLineModel.
		return (new TdmHoMaintenancePane(name, tabs, (InterfaceModel[]) asapModels, sliceMapping));
	}


	/** Updates this pane with the supplied EtherLine info.
     * @param data - the data.
	 */
	protected void refreshMyLines(Object data) {

		if (data instanceof EtherLineUpdate) {
			if (dbg.on())
				dbg.println("Received EtherLineUpdate...");

			// Panes that are already built keep the arrays they were given; only this object's
			// fields change.
			etherLineModels = (AsapEtherLineModel[])((EtherLineUpdate)data).getEtherLineModels();
			posLineModels = (AsapPosLineModel[])((EtherLineUpdate)data).getPosLineModels();

		} else {
			if (dbg.on())
				dbg.println("refreshMyLines received " + data);
		}
	}

	private static final SDebug dbg = new SDebug("AsapEtherLoopbackTabbedPane");

}
