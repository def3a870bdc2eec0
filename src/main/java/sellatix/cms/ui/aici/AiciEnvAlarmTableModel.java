package sellatix.cms.ui.aici;

import sellatix.cms.idl.Equipment.sEnvAlrmInputConfig;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.aic.AicEnvAlarmTableModel;
import sellatix.util.SDebug;

/**
 * Env Alarm Provisioning Table for the AICI card. It sets up the various
 * constants for the different alarm formats.
 */
public class AiciEnvAlarmTableModel
    extends AicEnvAlarmTableModel   
{

    // ///////////////////////////////////////////////////////////////
    // Constants
    // /////////////////////

    /** Items in the External Alarm Expansion Panel. */
    public final static int EXT_INPUTS = 32;
    /** Items in the ANSI Internal Input Panel. */
    public final static int ANSI_I_INPUTS = 16;
    /** Items in the ANSI Internal Output Panel. */
    public final static int ANSI_O_INPUTS = 12;
    /** Items in the ETSI Internal Input Panel. */
    public final static int ETSI_I_INPUTS = 20;
    /** Items in the ETSI Internal Output Panel. */
    public final static int ETSI_O_INPUTS = 16;

    //////////////////////////////////////////
    // Constructor
    //////////////////////////////////////////

    /** Constructor for Table. */
    public AiciEnvAlarmTableModel(INodeModel nodeModel, EnvAlarmModel[] models) {
        
        super(nodeModel, models);
    } // AiciEnvAlarmTableModel

    /** Constructor for Table keeping the tabbed view used to reload the models. */
    public AiciEnvAlarmTableModel(INodeModel nodeModel,
            EnvAlarmModel[] models, TabbedView parent) {
        // The one-argument-shorter constructor leaves tabbedView null, so updateModel then ends in
        // the caught exception.
        this(nodeModel, models);
        tabbedView = (AiciCardTabbedView)parent;
    } // AiciEnvAlarmTableModel

    /** Updates the model (works only when called through table) */
    public synchronized void updateModel() {
        if (db.on()) db.println("updateModel");
        try {
            // Sorted alarm inputs are fetched again so that added or removed entities show up.
            setModels(tabbedView.getAlarmInput());
            refreshFromModel();
        } catch (Exception e) {
            if (db.on()) SDebug.printStackTrace(e);
            else db.println("Caught exception in updateModel");
        }
    } // updateModel

    /**
     * Override called from constructor.
     */
    public synchronized void setModels(IModel models[]) {
        super.setModels(models);
        this.provModels = (EnvAlarmModel[]) models;
        this.alarmStoreModels = (EnvAlarmModel[]) models;

        // Initialize databases

        alarmType = new Attribute[numLines];
        severity = new Attribute[numLines];
        alarmSeverity = new int[numLines];
        virtualWire = new Attribute[numLines];
        raised = new boolean[numLines];
        settings = new sEnvAlrmInputConfig[numLines];
        for (int i = 0; i < numLines; i++) {
            raised[i] = false;
        }
    } // setModels

    //////////////////////////////////////////
    // Debugging
    //////////////////////////////////////////
    private AiciCardTabbedView tabbedView;
    private final static SDebug db = new SDebug(
            "AiciEnvAlarmTableModel");

} // AiciEnvAlarmTableModel
