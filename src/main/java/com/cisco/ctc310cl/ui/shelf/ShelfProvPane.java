/*
 * Provisioning pane for the shelf that adds no tabs of its own but supplies a timing pane and a
 * title-to-position map. getSppTimingPane builds the timing pane from the chassis model's sync and
 * element models, and getTabMap returns null until initPositions has filled the map.
 */
package com.cisco.ctc310cl.ui.shelf;

import sellatix.cms.model.IChassisModel;
import sellatix.cms.ui.IGuestPaneFactory;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.shelf.AbstractShelfProvPane;
import sellatix.cms.ui.shelf.AbstractSppTimingProvPane;
import sellatix.cms.ui.shelf.SonetSppTimingProvPane;

import java.util.HashMap;
import java.util.Map;

public class ShelfProvPane extends AbstractShelfProvPane
{
	private HashMap tabMap;

	public ShelfProvPane(String name, TabbedView container, IGuestPaneFactory guestPaneFactory)
	{
		super(name, container, guestPaneFactory);
	}

	protected void localInit()
	{
		// Nothing to do for this platform.
	}

	protected AbstractSppTimingProvPane getSppTimingPane(String name, TabbedView cont)
	{
		// The UI model must be an IChassisModel, or this cast throws ClassCastException.
		IChassisModel cm = (IChassisModel) getUiModel();
		return new SonetSppTimingProvPane(name, cont, cm.getSyncModel(), cm.getElementModels());
	}

	protected Map getTabMap()
	{
		return tabMap;
	}

	protected void initPositions()
	{
		// Ten titles at positions 0 to 9; note that "Timing" sits at 7 here, not 8 as in the
		// maintenance map.
		tabMap = new HashMap();
		tabMap.put("General", new Integer(0));
		tabMap.put("Network", new Integer(1));
		tabMap.put("OSI", new Integer(2));
		tabMap.put("Protection", new Integer(3));
		tabMap.put("Security", new Integer(4));
		tabMap.put("SNMP", new Integer(5));
		tabMap.put("Comm Channels", new Integer(6));
		tabMap.put("Timing", new Integer(7));
		tabMap.put("Alarm Profiles", new Integer(8));
		tabMap.put("Defaults", new Integer(9));
	}

}
