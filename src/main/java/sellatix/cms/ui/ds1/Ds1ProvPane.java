/*
 * Builds the provisioning sub-tabs for a group of DS1 lines: line provisioning, line thresholds,
 * electrical path thresholds, a SONET or SDH threshold tab and, when requested, alarm profiles.
 * Each tab's pane is wrapped in a ProtCardDualPane bound to the UI model cast to ModuleModel. The
 * help IDs are picked from the equipment type of the first line's module, found by getModuleType,
 * and for the path tab so is the pane class. The constructor stores the lines and the alarm flag,
 * and createSubTabs reads both.
 */
package sellatix.cms.ui.ds1;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds1e1.Ds1E1PathPmThresholdsPane;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

public class Ds1ProvPane extends AbstractSubTabbedPane implements ITabName {

	protected Ds123LineModel[] lineModels = null;
	/**
	 * Decides whether createSubTabs adds the Alarm Profiles tab; the three-argument constructor
	 * sets it to true.
	 */
	protected boolean includeAlarmingPane;

	public Ds1ProvPane(String title, TabbedView parent, Ds123LineModel lineModels[]) {
		this(title, parent, lineModels, true);
	}

	public Ds1ProvPane(String title, TabbedView parent, Ds123LineModel lineModels[], boolean includeAlarming) {
		super(title, parent);
		this.lineModels = lineModels;
		this.includeAlarmingPane = includeAlarming;
		// Registration comes last, so both fields are already assigned when it runs.
		registerWithModel();
	}

	protected void createSubTabs() {
		if (dbg.on())
			dbg.info("Creating SubTabs");
		subTabs.addTab("Line", getLineProvTab());
		subTabs.addTab("Line Thresholds", getLineThreshold());
		subTabs.addTab("Elect Path Thresholds", getPathThreshold());
		INodeModel nodeModel = getUiModel().getNodeModel();
		// This combined title is kept when the framing type lookup throws, so the tab is still
		// added.
		String title = "SONET Thresholds/SDH Thresholds";
		try {
			if (Model.getFramingType(nodeModel).isSonet())
				title = "SONET Thresholds";
			else
				title = "SDH Thresholds";
		} catch (AnnotatedException nfe) {
			dbg.println("Could not determine framingType for CtxProvPane!");
			if (dbg.on()) {
				dbg.printStackTrace(nfe);
			}
		}
		subTabs.addTab(title, getSonetThreshold());
		if (includeAlarmingPane)
			subTabs.addTab("Alarm Profiles", CardTabbedView.getCardProvAlarmsPane(subTabs, true));
	}

	protected Pane getLineThreshold() {
		CSHelpID helpID = CSHelpConst.Ds1LineThresholdsPane;
		// Only the first line's module is examined, so the array must hold at least one line. Type
		// 47 picks the Xtc help ID and 157, 233 or 234 the Ctx one; any other value, including -1,
		// keeps the default.
		int equipType = getModuleType(lineModels[0]);
		if (equipType == 47)
			helpID = CSHelpConst.XtcDs1LineThresholdsPane;
		else if (equipType == 157 || equipType == 234 || equipType == 233)
			helpID = CSHelpConst.CtxDs1LineThresholdsPane;
		return new ProtCardDualPane(subTabs, (ModuleModel) getUiModel(), new Ds1LinePmThresholdsPane("Line Thresholds", getParentView(), lineModels, helpID));
	}

	protected Pane getPathThreshold() {
		AbstractPane ret;
		CSHelpID helpID = CSHelpConst.Ds1ElectPathThresholdsPane;
		int equipType = getModuleType(lineModels[0]);
		// Types 233 and 234 keep the default help ID, so only 47 and 157 change it.
		switch (equipType) {
		case 47:
			helpID = CSHelpConst.XtcDs1ElectPathThresholdsPane;
			break;
		case 233:
		case 234:
			helpID = CSHelpConst.Ds1ElectPathThresholdsPane;
			break;
		case 157:
			helpID = CSHelpConst.CtxDs1ElectPathThresholdsPane;
			break;
		}
		// Types 233 and 234 get Ds1E1PathPmThresholdsPane; every other type, including -1 from a
		// failed lookup, gets Ds1PathPmThresholdsPane.
		switch (equipType) {
		case 233:
		case 234:
			ret = new Ds1E1PathPmThresholdsPane("Elect Path Thresholds", getParentView(), lineModels, helpID);
			break;
		default:
			ret = new Ds1PathPmThresholdsPane("Elect Path Thresholds", getParentView(), lineModels, helpID);
			break;
		}
		return new ProtCardDualPane(subTabs, (ModuleModel) getUiModel(), ret);
	}

	protected Pane getLineProvTab() {
		CSHelpID helpID = CSHelpConst.Ds1LineProvPane;
		// Type 157 and types 233 and 234 all map to the Ctx help ID, and 47 maps to the Xtc one.
		switch (getModuleType(lineModels[0])) {
		case 47:
			helpID = CSHelpConst.XtcDs1LineProvPane;
			break;
		case 157:
			helpID = CSHelpConst.CtxDs1LineProvPane;
			break;
		case 233:
		case 234:
			helpID = CSHelpConst.CtxDs1LineProvPane;
			break;
		}
		return new ProtCardDualPane(subTabs, (ModuleModel) getUiModel(), new Ds1LineProvPane("DS1 Line", getParentView(), lineModels, helpID));
	}

	private Pane getSonetThreshold() {
		return new ProtCardDualPane(subTabs, (ModuleModel) getUiModel(), new Ds1SonetPmThresholdsPane("SONET Thresholds", getParentView(), lineModels));
	}

	// Helper methods

	private int getModuleType(InterfaceModel line) {
		// Any exception returns -1, which matches no case in the callers' checks, so the default
		// help IDs and panes are used.
		try {
			return line.getModuleModel().getEqType();
		} catch (Exception e) {
			if (db.on()) {
				db.printStackTrace(e);
			}
			return -1;
		}
	}
	private static final SDebug dbg = new SDebug("Ds1ProvPane");
}
