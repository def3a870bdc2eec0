/*
 * Provisioning pane for the E4 lines of an STM1E card, built on the general line provisioning pane
 * with a reduced column set and a refresh that reloads every current E4-mode line.
 */
package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.TdmLineTableModel;
import sellatix.util.SDebug;

import java.util.Arrays;
import java.util.Observable;

/**
 * Provisioning Pane for E4 ports on STM1E Card 
 * <code>STM1ECardTabbedView</code>
 * Shows only the ports that are currently in E4 mode.
 *
 */
public class STM1EE4LineProvPane 
	extends STM1ELineProvPane {

	public STM1EE4LineProvPane(
			String title,
			TabbedView parentTabbedView,
			TdmLineModel[] lineModels,
			TdmLineTableModel dataModel) {
				super(title,parentTabbedView,lineModels,dataModel);
	}
	protected void prepareColumns() {
	
		// Drops columns by index through the inherited removeColumn, then gives the SF and SD BER
		// level columns combo-box editors.
		removeColumn(7);
		removeColumn(20);
		removeColumn(16);
		removeColumn(15);
		removeColumn(2);
		removeColumn(18);
		removeColumn(14);
		removeColumn(9);
		removeColumn(10);
		removeColumn(11);
		removeColumn(12);
		removeColumn(13);
		setAttrCellEditor(5, "declareSfBerLevel");
		setAttrCellEditor(6, "declareSdBerLevel");
	}
	
	protected void refreshLine(Observable o) {
	
		int changeIndex=-1;
		// Only a model held in lineModels triggers a refresh; any other observable is logged and
		// ignored.
		changeIndex = Arrays.asList(lineModels).indexOf(o);
		if (changeIndex != -1) {
		// refreshes all lines of the current mode, not just the changed row
			if (db.on()) db.println("Refreshing Line " +changeIndex);
			dataModel.refreshMyLines(this.getCurrentModeModels());
		} else {
			if (db.on()) db.println("In STM1EE4LineProvPane changeMessage cannot find Model "+o);
		}
	}

	protected TdmLineModel[] getCurrentModeModels() {
		// Needs the parent view to be an STM1ECardTabbedView; the E4 list is recomputed on each
		// call, so mode changes show up.
		return (((STM1ECardTabbedView)getParentView()).getE4ModeModels());

	}
	public CSHelpID getHelpID() {
		return CSHelpConst.STM1E12E4LineProvPane;
	}
	private static final SDebug db = new SDebug("STM1EE4LineProvPane");
}
