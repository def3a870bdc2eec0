/*
 * Builds the tabs of the shelf maintenance view and sets the position each titled tab takes.
 * localInit adds a software guest pane, cross-connect, overhead cross-connect, alarm extenders, a
 * nested Network tab and test access. The alarm extender tab gets the environment alarm and
 * control models found below the chassis model. initPositions fills the map from tab title to
 * index, and getTabMap returns it; the map stays null until initPositions has run.
 */
package com.cisco.ctc310ma.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.alarmExt.AlarmExtMaintPane;
import sellatix.cms.ui.shelf.AbstractShelfMaintenancePane;
import sellatix.cms.ui.shelf.OhXConnectionPane;
import sellatix.cms.ui.shelf.SmpRipRoutingPane;
import sellatix.cms.ui.shelf.SmpRoutingPane;
import sellatix.cms.ui.shelf.SmpTestAccessPane;
import sellatix.cms.ui.shelf.SmpXcPane;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShelfMaintenancePane extends  AbstractShelfMaintenancePane {

	/**
	 * Maps a tab title to its index and is assigned only in initPositions.
	 */
	private HashMap tabMap;


	public ShelfMaintenancePane(String name, TabbedView view) {
		super(name, view);
	}


	protected void localInit() {
		// The UI model must be both a chassis model and an entity model, or the casts here and in
		// the alarm extender line throw ClassCastException.
		IChassisModel uiModel = (IChassisModel) getUiModel();

		// 4 selects the software guest pane
		newTab("Software", uiToolkit.getGuestPane(4, subTabs));
		newTab("Cross-Connect", new SmpXcPane("Cross-Connect", subTabs));
		newTab("Overhead XConnect", new OhXConnectionPane("Overhead XConnect", subTabs));
		newTab("Alarm Extenders",new AlarmExtMaintPane("Alarm Extenders", subTabs, getAlarmInput((EntityModel)uiModel), getControlOutput((EntityModel)uiModel)));

		// An anonymous subclass whose createSubTabs fills the Network tab with a routing table
		// pane and a RIP routing table pane.
		newTab("Network", new AbstractSubTabbedPane("Network", subTabs) {

			public void createSubTabs() {
				subTabs.add(new SmpRoutingPane("Routing Table", subTabs));
				subTabs.add(new SmpRipRoutingPane("RIP Routing Table", subTabs));
			}

		});

		newTab("Test Access", new SmpTestAccessPane("Test Access", subTabs));
	}

	private EnvAlarmModel[] getAlarmInput(EntityModel uiModel) {
		List   orderList = uiModel.getDescendantsOfType(eEqType.ENVIRONMENT_ALARM);
		// The presized array is filled in list order, and an empty list gives an empty array. Any
		// descendant that is not an EnvAlarmModel makes toArray throw ArrayStoreException.
		EnvAlarmModel[] result = (EnvAlarmModel[])orderList.toArray(new EnvAlarmModel[orderList.size()]);
		return result;
	}

	private EnvControlModel[] getControlOutput(EntityModel uiModel) {
		List   orderList = uiModel.getDescendantsOfType(eEqType.ENVIRONMENT_CONTROL);
		EnvControlModel[] result = (EnvControlModel[])orderList.toArray(new EnvControlModel[orderList.size()]);
		return result;
	}

	protected Map getTabMap() {
		return tabMap;
	}

	protected void initPositions() {
		tabMap = new HashMap();
		// Keys must match the titles given to newTab exactly; for example, "Software" is placed at
		// index 4.
		tabMap.put("Database",  new Integer(0));
		tabMap.put("Network",  new Integer(1));
		tabMap.put("OSI",  new Integer(2));
		tabMap.put("Protection",  new Integer(3));
		tabMap.put("Software",  new Integer(4));
		tabMap.put("Cross-Connect",  new Integer(5));
		tabMap.put("Overhead XConnect",  new Integer(6));
		tabMap.put("Alarm Extenders",  new Integer(7));
		tabMap.put("Diagnostic",  new Integer(8));
		tabMap.put("Timing",  new Integer(9));
		tabMap.put("Audit",  new Integer(10));
		tabMap.put("Test Access",  new Integer(11));
	 }


}
