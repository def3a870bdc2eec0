/*
 * Maintenance table model for the AICI control outputs. It rebuilds one EnvCtrlSetting per output
 * line each time its models are set. Only the TabbedView constructor records the card view that
 * updateModel uses to reload sorted outputs.
 */
package sellatix.cms.ui.aici;

import sellatix.cms.model.EnvControlModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.aic.AicEnvControlMaintTableModel;
import sellatix.cms.ui.aic.EnvCtrlSetting;
import sellatix.util.SDebug;

public class AiciEnvControlMaintTableModel
	extends AicEnvControlMaintTableModel
{

    private AiciCardTabbedView tabbedView;
    //////////////////////////////////////////
    // Constructor
    //////////////////////////////////////////

    /** Constructor for Table */
    public AiciEnvControlMaintTableModel(INodeModel nodeModel,
					 EnvControlModel[] models) {
	super(nodeModel, models);
    } // AiciEnvControlMaintTableModel

    /** Constructor for Table */
    public AiciEnvControlMaintTableModel(
	EnvControlModel models[], TabbedView parent) {
	// The node model comes from the parent view's UI model.
	this(parent.getUiModel().getNodeModel(), models);
        tabbedView = (AiciCardTabbedView)parent;
    } // AiciEnvControlMaintTableModel

    /** Updates the model (works only when called through table)
     */
    public synchronized void updateModel() {
        if (db.on()) db.println("updateModel");
        try {
            // Failures while reloading are only logged.
            setModels(tabbedView.getControlOutput());
            refreshFromModel();
        } catch (Exception e) {
            if (db.on()) SDebug.printStackTrace(e);
            else db.println("Caught exception in updateModel");
        }
    } // updateModel
    
    public synchronized void setModels(IModel models[]) {
	super.setModels(models);
	this.models = (EnvControlModel[]) models;
	// One setting per line, built from the matching model, so the models array must hold at least
	// numLines entries.
	settings = new EnvCtrlSetting[numLines];
	for (int i = 0; i < numLines; i++) {
	    settings[i] = new EnvCtrlSetting(
		this.models[i]);
	}
    } // setModels

    //////////////////////////////////////////
    // Debugging
    //////////////////////////////////////////
    
    private final static SDebug db =
	new SDebug("AiciEnvControlMaintTableModel");


} // AiciEnvControlMaintTableModel
