/*
 * Builds the maintenance view for a CTX card by adding four CTX-specific sub-tabs to a combo-card
 * maintenance pane. The full constructor stores the alarm-input and control-output models,
 * registers with the model and sets myIfs. createSubTabs lets the parent add its tabs first, then
 * appends External Alarms, External Controls, Virtual Wires and Overhead Termination. Each of
 * these is built by a private factory method from the stored arrays and the shared subTabs
 * container.
 */
package sellatix.cms.ui.ctx;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ComboCardMaintPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.aic.AicEnvAlarmPane;
import sellatix.cms.ui.aic.AicEnvControlPane;
import sellatix.cms.ui.aic.AicOhTermPane;
import sellatix.util.SDebug;

/**
 * Maintenance pane for the CTX card.
 */

public class CtxMaintPane extends ComboCardMaintPane implements ITabName {
    // EnvAlarm objects index by alarm input port
    protected EnvAlarmModel[] alarmInputs;
    // EnvControl objects index by control port
    protected EnvControlModel[] controlOutputs;

    /**
     * Passes only the OC-12 lines to the parent; alarmInputs and controlOutputs stay null and
     * registerWithModel is not called here.
     */
    public CtxMaintPane(final String name,
            final CardTabbedView tabbedView, 
            final TdmLineModel[] oc12Lines) {
        super(name, tabbedView, oc12Lines);
    }
    
    public CtxMaintPane(final String name,
            final CardTabbedView tabbedView,
            final Ds123LineModel[] ds1Lines,
            final Ds123LineModel[] ds3Lines,
            final TdmLineModel[] ec1Lines,
            final TdmLineModel[] ocnLines,
            final EnvAlarmModel[] alarmInputs,
            final EnvControlModel[] controlOutputs) {
        super(name, tabbedView, ds1Lines, ds3Lines, ec1Lines, ocnLines);
    	this.alarmInputs = alarmInputs;
    	this.controlOutputs = controlOutputs;
        // Called only after both arrays are stored, so the fields are already set when the pane
        // registers.
        registerWithModel();
        myIfs = 30;
    }

    @Override
    protected void createSubTabs() {
        // The parent's tabs are added first, so the CTX tabs come after them.
        super.createSubTabs();
        if (dbg.on()) {
            dbg.info("Creating CTX SubTabs");
        }
        subTabs.addTab("External Alarms", getExtAlarmsTab("External Alarms"));
        subTabs.addTab("External Controls",
                getExtControlsTab("External Controls"));
        subTabs.addTab("Virtual Wires", getVirtualWireTab());
        subTabs.addTab("Overhead Termination",
                getOhTerminationTab("Overhead Termination"));
    }

    // private pane views

    private Pane getExtAlarmsTab(final String name) {
        return new AicEnvAlarmPane(name, subTabs, alarmInputs,
                alarmInputs, 1);
    }

    private Pane getExtControlsTab(final String name) {
        return new AicEnvControlPane(name, subTabs, 
        		controlOutputs, 1);
    }

    private Pane getVirtualWireTab() {
        return (Pane) uiToolkit.getGuestPane(5, 
                subTabs);
    }

    private Pane getOhTerminationTab(final String name) {
        return new AicOhTermPane(name, subTabs);
    }

    /**
     * One static logger is shared by all instances; each message above is guarded by dbg.on(), so
     * no text is built when debugging is off.
     */
    private static final SDebug dbg = new SDebug("CtxMaintPane");

}
