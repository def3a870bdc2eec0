/*
 * Builds the XTC card Maintenance pane as left-placed sub-tabs: DS1, DS3 when there are DS3 lines,
 * External Alarms, External Controls and Virtual Wires. The DS1 and DS3 panes come from the DS1
 * and DS3 card views. The other three are each wrapped in a ProtCardDualPane with the card's
 * module model. subTabs is created before any tab is added, and it is put into this pane only
 * after all the tabs are in place.
 */
package com.cisco.ctc327.ui.xtc;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.UnimplementedPane;
import sellatix.cms.ui.aic.AicEnvAlarmPane;
import sellatix.cms.ui.aic.EnvControlPanesFactory;
import sellatix.cms.ui.ds1.Ds1CardTabbedView;
import sellatix.cms.ui.ds3.Ds3CardTabbedView;

import javax.swing.JTabbedPane;

public class XtcMaintPane extends NodeProvPane implements ITabName {

    public XtcMaintPane( String name, CardTabbedView ctv, Ds123LineModel[] ds1Lines, Ds123LineModel[] ds3Lines, EnvAlarmModel[] alarmInputs, EnvAlarmModel[] alarmOutputs, EnvControlModel[] controlOutputs) {
        super( name, ctv);
        subTabs = new SubTabbedView( ctv.getUiModel(), ctv);
        ModuleModel mm = (ModuleModel) getUiModel();
        subTabs.addTab( "DS1", getDs1Tab( ctv, mm, ds1Lines));
        // ds3Lines must not be null, because its length is read. A card with no DS3 lines gets no
        // DS3 tab.
        if (ds3Lines.length > 0)
        	subTabs.addTab( "DS3", getDs3Tab( ctv, mm, ds3Lines));
        subTabs.addTab( "External Alarms", getExtAlarmsTab( alarmInputs, alarmOutputs));
        subTabs.addTab( "External Controls", getExtControlsTab( controlOutputs));
        subTabs.addTab( "Virtual Wires", getVirtualWireTab());

        subTabs.setTabPlacement( JTabbedPane.LEFT);

        this.add( subTabs);
    }

    private Pane getDs1Tab( CardTabbedView ctv, ModuleModel mm, Ds123LineModel[] lines) {
        return Ds1CardTabbedView.getDs1MaintPane( ctv, mm, lines);
    }

    private Pane getDs3Tab( CardTabbedView ctv, ModuleModel mm, Ds123LineModel[] lines) {
        return Ds3CardTabbedView.getDs3MaintPane( ctv, mm, lines);
    }

    /**
     * With no alarm inputs, the tab shows an UnimplementedPane. With inputs but null outputs, the
     * inputs are reused as the outputs.
     */
    private Pane getExtAlarmsTab( EnvAlarmModel[] alarmInputs, EnvAlarmModel[] alarmOutputs) {
        AbstractPane p = null;
        if( alarmInputs != null) {
            p = new AicEnvAlarmPane( "External Alarms", this.getParentView(), alarmInputs, ((alarmOutputs != null) ? alarmOutputs : alarmInputs), 1);
        } else {
            p = new UnimplementedPane( "External Alarms", this.getParentView());
        }
        return new ProtCardDualPane( getParentView(), (ModuleModel) getUiModel(), p);
    }

    /**
     * The maintenance pane for control outputs comes from the factory built on the given array.
     */
    private Pane getExtControlsTab( EnvControlModel[] controlOutputs) {
        EnvControlPanesFactory epf = new EnvControlPanesFactory( this.getParentView(), controlOutputs);

        return new ProtCardDualPane( getParentView(), (ModuleModel) getUiModel(),
        epf.getEnvControlMaintTab());
    }

    /**
     * The guest pane is cast to Pane, so the toolkit must return one or the cast throws
     * ClassCastException.
     */
    private Pane getVirtualWireTab() {
        // guest pane 5: virtual wire pane
        return new ProtCardDualPane( getParentView(), (ModuleModel)(getUiModel()),
                                     (Pane)(uiToolkit.getGuestPane( 5, getParentView())));
    }

    public boolean hasSubTabs() {
        return true;
    }


}
