/*
 * Builds the shelf provisioning view's alarm extender and orderwire tabs, and supplies a timing
 * pane and a tab-position map to the base class. Each tab draws its data from descendants of the
 * chassis model. Alarm extenders get every environment alarm and control model. Orderwire gets the
 * first orderwire model, or an unimplemented placeholder pane when there is none. initPositions
 * fills the title-to-index map that getTabMap returns.
 */
package com.cisco.ctc310ma.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.OrderwireModel;
import sellatix.cms.ui.IGuestPaneFactory;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.UnimplementedPane;
import sellatix.cms.ui.shelf.AbstractShelfProvPane;
import sellatix.cms.ui.shelf.AbstractSppTimingProvPane;
import sellatix.cms.ui.shelf.SonetSppTimingProvPane;

import com.cisco.ctc310ma.ui.shelf.alarmExt.AlarmExtProvPane;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class encapsulates the rack provisioning user interface.
 * It contains the tabs for General, Network, Security and other
 * provisionable tabs.
 *
 */
public class ShelfProvPane extends AbstractShelfProvPane {

	/**
	 * Title-to-index map for the tabs; it stays null until initPositions runs.
	 */
	private HashMap tabMap;

	public ShelfProvPane(String headerLabel, TabbedView parentTab, IGuestPaneFactory guestPaneFactory) {
		super(headerLabel, parentTab, guestPaneFactory);
	}


	protected void localInit() {
		// The alarm extender pane receives arrays that may be empty if the chassis has no
		// environment alarm or control equipment.
		newTab("Alarm Extenders", new AlarmExtProvPane("Alarm Extenders", subTabs, getAlarmInput(), getControlOutput()));

		newTab("Orderwire", getOrderwireProvPane("Orderwire", subTabs, getOrderwireModel()));
	}

	//timing pane
	protected AbstractSppTimingProvPane getSppTimingPane(String tabTitle, TabbedView parentView) {
		IChassisModel uiModel = (IChassisModel) getUiModel();
		// The timing pane is built from the chassis model's sync model and its element models.
		return new SonetSppTimingProvPane(tabTitle, parentView, uiModel.getSyncModel(), uiModel.getElementModels());
	}



	private EnvAlarmModel[] getAlarmInput() {
    List   orderList = ((EntityModel)((IChassisModel)this.getUiModel())).getDescendantsOfType(eEqType.ENVIRONMENT_ALARM);
		// Passing a zero-length array lets toArray allocate one of the right size and type.
		EnvAlarmModel[] result = (EnvAlarmModel[])orderList.toArray(new EnvAlarmModel[0]);
		return result;
	}


	private EnvControlModel[] getControlOutput() {
    List   orderList = ((EntityModel)((IChassisModel)this.getUiModel())).getDescendantsOfType(eEqType.ENVIRONMENT_CONTROL);
		EnvControlModel[] result = (EnvControlModel[])orderList.toArray(new EnvControlModel[0]);
		return result;
	}

	protected Pane getOrderwireProvPane(String tabName, TabbedView parentView, OrderwireModel owModel) {
		// A missing orderwire model still yields a tab, shown as an UnimplementedPane under the
		// same title.
		return owModel != null ? (Pane)new OrderwireProvPane(tabName, getParentView(), owModel) : new UnimplementedPane(tabName, getParentView());
	}


	protected OrderwireModel getOrderwireModel() {

		// Only the first orderwire descendant is used, and null is returned when the chassis has
		// none.
		OrderwireModel[] owModels = (OrderwireModel[])((EntityModel)((IChassisModel)this.getUiModel())).getDescendantsOfType(eEqType.ORDER_WIRE).toArray(new OrderwireModel[0]);
		if(owModels != null && owModels.length > 0)
			return owModels[0];
		else
			return null;
	}

	protected Map getTabMap() {
		return tabMap;
	}

	protected void initPositions() {
		tabMap = new HashMap();
		// Titles here must match those given to newTab; for example, "Orderwire" goes to index 8
		// and "Alarm Extenders" to index 9.
		tabMap.put("General",  new Integer(0));
		tabMap.put("Network",  new Integer(1));
		tabMap.put("OSI",  new Integer(2));
		tabMap.put("Protection",  new Integer(3));
		tabMap.put("Security",  new Integer(4));
		tabMap.put("SNMP",  new Integer(5));
		tabMap.put("Comm Channels",  new Integer(6));
		tabMap.put("Timing",  new Integer(7));
		tabMap.put("Orderwire",  new Integer(8));
		tabMap.put("Alarm Extenders",  new Integer(9));
		tabMap.put("Alarm Profiles",  new Integer(10));
		tabMap.put("Defaults",  new Integer(11));
	 }

}
