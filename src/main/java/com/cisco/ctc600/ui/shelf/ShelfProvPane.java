/*
 * Builds the shelf provisioning tabs: a ring tab and an alarm extender tab fed with the chassis's
 * environment alarm inputs and control outputs. It also supplies a SONET timing pane built from
 * the chassis sync and element models. initPositions fixes the index of each known tab name, and
 * getTabMap exposes that map.
 */
package com.cisco.ctc600.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.ui.IGuestPaneFactory;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.alarmExt.AlarmExtProvPane;
import sellatix.cms.ui.shelf.AbstractShelfProvPane;
import sellatix.cms.ui.shelf.AbstractSppTimingProvPane;
import sellatix.cms.ui.shelf.SonetSppTimingProvPane;
import sellatix.cms.ui.shelf.SppRingPane;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShelfProvPane extends AbstractShelfProvPane
{
    /** Creates a new instance of ShelfProvPane */
    public ShelfProvPane(String name, TabbedView parent, IGuestPaneFactory uiToolkit)
    {
        super (name, parent, uiToolkit);
    }
    
    protected void localInit()
    {
       newTab(RING_TAB, new SppRingPane(RING_TAB, subTabs));

 
        newTab("Alarm Extenders", new AlarmExtProvPane("Alarm Extenders", subTabs, 
                getAlarmInput(), getControlOutput()));


    }
    
    protected AbstractSppTimingProvPane getSppTimingPane(String label, TabbedView subTabs)
    {
        IChassisModel nmdl = (IChassisModel) getUiModel();

        // The timing pane takes the chassis's sync model and its element models, so the UI model
        // must be an IChassisModel.
        return new SonetSppTimingProvPane(label, subTabs, nmdl.getSyncModel(), nmdl.getElementModels());
    }

    private EnvAlarmModel[] getAlarmInput()
    {
        // The UI model must be both an IChassisModel and an EntityModel, or a ClassCastException
        // follows.
        EntityModel eModel = (EntityModel) (IChassisModel) getUiModel();
        List list = eModel.getDescendantsOfType(eEqType.ENVIRONMENT_ALARM);

        // Passing a zero-length array makes toArray allocate a right-sized EnvAlarmModel array. An
        // empty list gives an empty array.
        return (EnvAlarmModel[])list.toArray(new EnvAlarmModel[0]);
    }

    private EnvControlModel[] getControlOutput()
    {
        EntityModel eModel = (EntityModel) (IChassisModel) getUiModel();
        List list = eModel.getDescendantsOfType(eEqType.ENVIRONMENT_CONTROL);
        
        // Same pattern as getAlarmInput, but for environment control outputs.
        return (EnvControlModel[])list.toArray(new EnvControlModel[0]);
    }


    /** This method returns a Map containing all the tabs that the component
     * contains as keys, and which tab number each component has as values <p>
     *
     * @return Map containing tab names and tab numbers
     */
    protected Map getTabMap()
    {
        return tabMap;
    }
    
    /**
     * Maps 12 tab names to indices 0 to 11. getTabMap returns null until this runs.
     */
    protected void initPositions()
    {
        tabMap = new HashMap();
        tabMap.put("General", new Integer(0));
        tabMap.put("Network", new Integer(1));
        tabMap.put("OSI", new Integer(2));
        tabMap.put(RING_TAB, new Integer(3));
        tabMap.put("Protection", new Integer(4));
        tabMap.put("Security", new Integer(5));
        tabMap.put("SNMP", new Integer(6));
        tabMap.put("Comm Channels", new Integer(7));
        tabMap.put("Timing", new Integer(8));
        tabMap.put("Alarm Profiles", new Integer(9));
        tabMap.put("Alarm Extenders", new Integer(10));
        tabMap.put("Defaults", new Integer(11));
        
    }
    
    private HashMap tabMap;
    
}
