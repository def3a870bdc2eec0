/*
 * Maintenance table model for the AICI environmental alarm inputs, able to reload its rows from
 * the card view. Only the TabbedView constructor records that view, which updateModel uses to
 * fetch freshly sorted alarm models. setModels resets the per-line arrays after every reload.
 */
package sellatix.cms.ui.aici;

import sellatix.cms.idl.Equipment.sEnvAlrmInputConfig;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.aic.AicEnvAlarmMaintTableModel;
import sellatix.util.SDebug;

public class AiciEnvAlarmMaintTableModel
	extends AicEnvAlarmMaintTableModel
{
    private AiciCardTabbedView tabbedView;
    /** Constructor keeping the tabbed view used to reload the models.
     */
    public AiciEnvAlarmMaintTableModel(INodeModel nodeModel,
	EnvAlarmModel models[], TabbedView parent) {
	// The same array serves as both the shown models and the store models.
	this(nodeModel, models, models);
        tabbedView = (AiciCardTabbedView)parent;
    } // AiciEnvAlarmMaintTableModel(INodeModel, EnvAlarmModel[], TabbedView)

    /** Constructor with separate alarm store models.
     */
    public AiciEnvAlarmMaintTableModel(INodeModel nodeModel,
	EnvAlarmModel models[], EnvAlarmModel storeModels[]) {
	super(nodeModel, models, storeModels);
    } // AiciEnvAlarmMaintTableModel(INodeModel, EnvAlarmModel[], EnvAlarmModel[])

    /** Updates the model (works only when called through table)
     */
    public synchronized void updateModel() {
        if (db.on()) db.println("updateModel");
        try {
            // Fetches the sorted alarm inputs from the card view, then refreshes. Any exception,
            // including one from a missing view, is only logged.
            setModels(tabbedView.getAlarmInput());
            refreshFromModel();
        } catch (Exception e) {
            if (db.on()) SDebug.printStackTrace(e);
            else db.println("Caught exception in updateModel");
        }
    } // updateModel

    /** Override called from constructor.
     */
    public synchronized void setModels(IModel models[]) {
	// The per-line arrays below are sized by numLines after the superclass has taken the new
	// models.
	super.setModels(models);
	this.provModels = (EnvAlarmModel[])models;
	// Provisioning and store models share one array, as in the first constructor.
	this.alarmStoreModels = (EnvAlarmModel[])models;
	
	// Initialize databases
	alarmType = new Attribute[numLines];
	severity = new Attribute[numLines];
	alarmSeverity = new int[numLines];
	virtualWire = new Attribute[numLines];
	raised = new boolean[numLines];
	settings = new sEnvAlrmInputConfig[numLines];
	// Every line starts not raised; the other arrays keep null entries until filled.
	for (int i = 0; i < numLines; i++)
	    raised[i] = false;
    } // setModels

    //////////////////////////////////////////
    // Debugging
    //////////////////////////////////////////
    
    private final static SDebug db =
	new SDebug("AiciEnvAlarmMaintTableModel");


} // AiciEnvAlarmMaintTableModel
