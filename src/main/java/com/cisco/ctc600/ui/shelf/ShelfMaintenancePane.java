/*
 * Builds the maintenance tabs for the shelf. It gathers environment alarm inputs and control
 * outputs among the UI model's descendants and passes them to the alarm extender tab. It then adds
 * Software, Preferred Copy, ring, Network and Test Access tabs. Factory methods give the 600
 * variants of the diagnostic and database panes. initPositions maps tab names to fixed indices,
 * and getTabMap exposes that map.
 */
package com.cisco.ctc600.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.alarmExt.AlarmExtMaintPane;
import sellatix.cms.ui.shelf.AbstractShelfMaintenancePane;
import sellatix.cms.ui.shelf.AbstractSmpDiagnosticPane;
import sellatix.cms.ui.shelf.SmpDBPane;
import sellatix.cms.ui.shelf.SmpRingPane;
import sellatix.cms.ui.shelf.SmpRoutingPane;
import sellatix.cms.ui.shelf.SmpTestAccessPane;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShelfMaintenancePane extends AbstractShelfMaintenancePane
{
    /** Creates a new instance of ShelfMaintenancePane */
    public ShelfMaintenancePane(String name, TabbedView parent)
    {
        super (name, parent);
    }
    
     /** Adds the shelf maintenance tabs */
    protected void localInit()
    {
        IChassisModel nmdl = (IChassisModel)super.getUiModel();
      
        EnvAlarmModel [] alarms = getAlarmInput((EntityModel)super.getUiModel());
       
        EnvControlModel [] controls = getControlOutput((EntityModel)super.getUiModel());

        // The Software tab's content comes from the toolkit's guest pane factory rather than a
        // pane built here.
        newTab("Software", uiToolkit.getGuestPane(4, subTabs)); 

        
        newTab("Alarm Extenders", new AlarmExtMaintPane("Alarm Extenders", subTabs,
                alarms, controls));
        
        newTab("Preferred Copy", new SmpPreferredCopyPane("Preferred Copy", subTabs));
        newTab(RING_TAB, new SmpRingPane(RING_TAB, subTabs));

        // The tab is keyed "Network", matching the tabMap entry, while the pane itself is titled
        // "Routing Table".
        newTab("Network", new SmpRoutingPane("Routing Table", subTabs));
        
        newTab("Test Access", new SmpTestAccessPane("Test Access", subTabs));
       

    }
    
    public AbstractSmpDiagnosticPane getSmpDiagnosticPane(String label, TabbedView subTabs)
    {
    	return new SmpDiagnosticPane600(label, subTabs);
    }

    protected SmpDBPane getSmpDBPane(String label, TabbedView subTabs)
    {
        return new SmpDBPane600(label, subTabs);
    }
    
    private EnvAlarmModel[] getAlarmInput(EntityModel eModel)
    {
        // An empty list gives an empty array. The cast and toArray need every element to be an
        // EnvAlarmModel, or toArray throws ArrayStoreException.
        List list = eModel.getDescendantsOfType(eEqType.ENVIRONMENT_ALARM);
        
        return (EnvAlarmModel[])list.toArray(new EnvAlarmModel[list.size()]);
    }

    private EnvControlModel[] getControlOutput(EntityModel eModel)
    {
        List list = eModel.getDescendantsOfType(eEqType.ENVIRONMENT_CONTROL);
        
        return (EnvControlModel[])list.toArray(new EnvControlModel[list.size()]);
    }
    protected Map getTabMap()
    {
        return tabMap;
    }
    
    /**
     * Maps 12 tab names to indices 0 to 11, including names that localInit doesn't add. getTabMap
     * returns null until this has run.
     */
    protected void initPositions()
    {
        tabMap = new HashMap();
        tabMap.put("Database", new Integer(0));
        tabMap.put("Network", new Integer(1));
        tabMap.put("OSI", new Integer(2));
        tabMap.put(RING_TAB, new Integer(3));
        tabMap.put("Protection", new Integer(4));
        tabMap.put("Software", new Integer(5));
        tabMap.put("Diagnostic", new Integer(6));
        tabMap.put("Timing", new Integer(7));
        tabMap.put("Audit", new Integer(8));
        tabMap.put("Test Access", new Integer(9));
        tabMap.put("Alarm Extenders", new Integer(10));
        tabMap.put("Preferred Copy", new Integer(11));
        
    }
    
    private HashMap tabMap;
    
}
