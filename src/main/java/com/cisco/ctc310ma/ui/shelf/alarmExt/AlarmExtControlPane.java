/*
 * Supplies the external-control pane and registers its control-type labels in the shared attribute
 * defaults when the class loads, so getAttributes can later find them through the same terminology
 * map.
 */
package com.cisco.ctc310ma.ui.shelf.alarmExt;

import sellatix.cms.idl.Equipment.eEnvCtrlType;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.aic.AicEnvControlPane;
import sellatix.util.SONETTDMTerminology;

public class AlarmExtControlPane extends AicEnvControlPane {
    /**
     * Index 0 is null and indexes 1 to 9 hold the labels, ten entries in all.
     */
    protected static final String[] ctrlTypes = new String[]{null, "Air conditioning", "Engine", "Fan", "Generator", "Heat", "Light", "Miscellaneous", "Sprinkler", "Audible"};

    /**
     * Stores ctrlTypes under a key built from eEnvCtrlType's class name; the static block runs
     * this at class load.
     */
    public static void initElementDefaults() { ElementDefaults.addMap(ElementDefaults.getAttributeMap(true, SONETTDMTerminology.instance()), "AICControl." + eEnvCtrlType.class.getName(), ctrlTypes); }

    protected Attribute[] getAttributes(String name) {
        return ElementDefaults.getAttributeMap(true, SONETTDMTerminology.instance()).getAttributeArray(name); }

    public AlarmExtControlPane(String title, TabbedView view, EnvControlModel[] models, int mode) {
        super(title, view, models, mode); }

    static  { initElementDefaults(); }
}
