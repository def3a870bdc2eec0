/*
 * Builds the DS3 card's provisioning pane as subtabs: Line, Line Thresholds, a SONET or SDH
 * thresholds tab chosen by the node's framing type, and optionally Alarm Profiles. The Line and
 * Line Thresholds tabs choose their help ID from the module equipment type of the first line
 * model. The line and threshold panes are each wrapped in a ProtCardDualPane over the card's
 * module model.
 */
package sellatix.cms.ui.ds3;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123LinePmThresholdsPane;
import sellatix.util.SDebug;

/**
 * Provisioning pane with the DS3 card subtabs.
 */
public class Ds3ProvPane extends NodeProvPane implements ITabName {
	Ds123LineModel lineModels[]=null;

	public Ds3ProvPane(String name, TabbedView parent,
		Ds123LineModel[] lineModels) {

		// Defaults to including the Alarm Profiles subtab.
		this(name, parent, lineModels, true); // applyAlarmProfiles
	}

	public Ds3ProvPane(String name, TabbedView parent,
		Ds123LineModel[] lineModels, boolean applyAlarmProfiles) {

		super(name, parent);

		INodeModel nm = parent.getUiModel().getNodeModel();
		nm.getTDMTerminology();
		// lineModels must be set before the subtabs are built, since each tab getter reads it.
		this.lineModels = lineModels;

		// subTabs is assigned before the getters run because they pass it as the dual pane's
		// parent.
		subTabs = new SubTabbedView(getUiModel(), parent);
		subTabs.addTab("Line", getLineProvTab());
		subTabs.addTab("Line Thresholds", getLineThreshold());

		// Both branches add the same Ds3SonetPmThresholdsPane, and only the tab title differs.
		if (FramingType.getFramingType(nm.getFramingType()).isSonet()) {
			subTabs.addTab("SONET Thresholds", getSonetThreshold());
		} else {
			subTabs.addTab("SDH Thresholds", getSonetThreshold());
		}

		if (applyAlarmProfiles) {
			subTabs.addTab("Alarm Profiles",
				CardTabbedView.getCardProvAlarmsPane(subTabs, true));
		}

		add(subTabs);
	}


	private Pane getLineProvTab() {
      	CSHelpID prId = CSHelpConst.Ds3LineProvPane;
      	// Reads lineModels[0], so the array needs at least one element; a -1 from a failed lookup
      	// keeps the default help ID.
      	if (getModuleType(lineModels[0])==47) {
          	prId = CSHelpConst.XtcDs3LineProvPane;
      	}
		return new ProtCardDualPane(subTabs,
			(ModuleModel) getUiModel(),
			new Ds3LineProvPane("Line", getParentView(), lineModels, prId));
	}

	private Pane getLineThreshold() {
      	CSHelpID prId = CSHelpConst.Ds3LineThresholdsPane;
      	if (getModuleType(lineModels[0])==47) {
         	prId = CSHelpConst.XtcDs3LineThresholdsPane;
      	}
		return new ProtCardDualPane(subTabs, (ModuleModel) getUiModel(),
			new Ds123LinePmThresholdsPane(
				"Line Thresholds", getParentView(), lineModels, prId));
	}

	private Pane getSonetThreshold() {
		return new ProtCardDualPane(subTabs, (ModuleModel) getUiModel(),
			new Ds3SonetPmThresholdsPane(
				"SONET Thresholds", getParentView(), lineModels));
	}

  /**
   * Returns -1 instead of throwing when the module model or its type cannot be read, printing the
   * stack trace only when debugging is on.
   */
  private int getModuleType(InterfaceModel lm) {
    try {
      return lm.getModuleModel().getEqType();
    } catch (Exception ex) {
      if (db.on()) SDebug.printStackTrace(ex);
      return -1;
    }
  }

	public boolean hasSubTabs() { // OVERRIDE
		return true;
	}

	private static final SDebug dbg = new SDebug("Ds3ProvPane");
}
