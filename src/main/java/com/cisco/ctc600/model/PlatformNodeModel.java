package com.cisco.ctc600.model;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractEntityModelFactory;
import sellatix.cms.model.AbstractSlotPolicy;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.DataReceiveJob;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IDatabaseManagementModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.MfgEntityModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.nedefaults.NeDefaultsModel;
import sellatix.util.KDebug;
import sellatix.util.job.IJobControl;
import sellatix.util.job.IJobProgressControl;

import com.cisco.ctc600.Platform;
import com.cisco.ctc600.model.nedefaults.Ne600DefaultsModel;

import java.net.UnknownHostException;
import java.util.List;

public class PlatformNodeModel extends NodeModelDelegate {

    public PlatformNodeModel( INodeModel nodeModel, KDebug db, String name, int nodeId )
        throws UnknownHostException, CTCUserException {
        super( nodeModel, db, name, nodeId );
        pci = getPlatform();
    }
    
    public IPlatform getPlatform() {
        return Platform.instance();
    }
    
     // Return the factory to create EntityModels.
    public AbstractEntityModelFactory getEntityModelFactory() {
        return EntityModelFactory.getInstance(this);
    }
    
     //Return the policy which determines which modules can be downloaded to which slots.
     //@return the AbstractSlotPolicy
    public AbstractSlotPolicy getSlotPolicy() {
        // A fresh SlotPolicy is built on every call rather than cached.
        return new SlotPolicy(this);
    }
    
    public NeDefaultsModel getNeDefaultsModel() {
        return Ne600DefaultsModel.getInstance(this);
    }

    // ***********************************************************************************
    // DataTransfer
    // ***********************************************************************************    
    /**
     * Create jobs.  The job knows what to do for a given job type.
     */
    public IJobControl createDataTransferJob( String opName, int op, IJobProgressControl progress  ) {
        return this.createDataTransferJob(opName, op, progress, null );
    }    
    public IJobControl createDataTransferJob( String opName, int op, IJobProgressControl progress, int[] selection ) {
        IJobControl job = null;
        // Operations 1 and 6 receive data; all others transfer.
        if (op != 1 && op != 6) {
            job = new DataTransferJob600(this, opName, op, progress);
        }
        else {
            job = new DataReceiveJob(this, op ,opName, progress);
        }
        // A null selection leaves any earlier user selection in the database model unchanged.
        if ( selection != null ) {
           getDatabaseManagementModel().setUserSelection(selection);
        }
        return job;
    }
    
    // ***********************************************************************************
    // Models per node
    // ***********************************************************************************    
    private final int TSCA = 5;
    private final int TSCB = 10;
    public CxcDiagnosticsModel getCxcDiagnosticsModel() {
        return CxcDiagnosticsModel.getInstance((NodeModelDelegate)this);
    }
    public InternalSubnetModel getInternalSubnetModel() {
        return InternalSubnetModel.getInstance((NodeModelDelegate)this);
    }
    public SystemResetModel getSystemResetModel() {
        return SystemResetModel.getInstance((NodeModelDelegate)this);
    }
    public PreferredCopyModel getPreferredCopyModel() {
        return PreferredCopyModel.getInstance(this);
    }    
    public IDatabaseManagementModel getDatabaseManagementModel() {
        return (IDatabaseManagementModel) DatabaseManagementModel.getInstance((NodeModelDelegate)this);
    }
        
    
    // ***********************************************************************************
    // Models lifecycle methods
    // ***********************************************************************************
    protected void localInit(){
        // Initialization order here; destroy and dispose below walk the same models in the same
        // order.
        getCxcDiagnosticsModel().init();
        ((DatabaseManagementModel)getDatabaseManagementModel()).init();
        getSwUpgradeModel().init();
        getInternalSubnetModel().init();
        getSystemResetModel().init();
        getPreferredCopyModel().init();
    }
   
    
    
    /**
     * {@inheritDoc}
     */
    protected Exception localDestroyAllModels() {
        destroyModel(getCxcDiagnosticsModel());
        destroyModel(getDatabaseManagementModel());
        destroyModel(getSwUpgradeModel());
        destroyModel(getInternalSubnetModel());
        destroyModel(getSystemResetModel());
        // Only the exception from the last model is returned; results from the earlier
        // destroyModel calls are dropped.
        return destroyModel(getPreferredCopyModel());
    }
    protected Exception localDisposeAllModels() {
        disposeModel(getCxcDiagnosticsModel());
        disposeModel(getDatabaseManagementModel());
        disposeModel(getSwUpgradeModel());
        disposeModel(getInternalSubnetModel());
        disposeModel(getSystemResetModel());
        // As with destroy, only the last disposeModel result is returned.
        return disposeModel(getPreferredCopyModel());
    }


    /**
     * Returns the user's database type selection as a String, with the selected
     * values between '?' characters.
     */
     public String getDbTypes() {
        StringBuffer buf = new StringBuffer();
        // Assumes a selection was set; a null selection throws NullPointerException. Values are
        // joined with no separator, so {1, 23} gives "?123?", the same as {12, 3}.
        int[] selection = ((DatabaseManagementModel)getDatabaseManagementModel()).getUserSelection();
        buf.append("?");
        for (int i = 0; i < selection.length; i++) {
            buf.append(String.valueOf(selection[i]));
        }
        buf.append("?");
        return buf.toString();
    }
    
    /**
     * Convenience method to ask if a passed in operation is allowed at this time.
     * @see SwUpgradeModel#isOperationAllowed(int operation)
     * @param operation the operation to check
     * @return boolean if operation is allowed
     */
    public boolean isOperationAllowed(int operation) {
        return getSwUpgradeModel().isOperationAllowed(operation);
    }
    
      /* Check if it is safe to perform upgrade load.
    *       
    * Looks at the TSC cards in slots TSCA and TSCB of the first
    * backplane. Returns false when the card in TSCA is active and
    * the card in TSCB is standby, otherwise true.
    */
    public boolean isSafeToUpgrade() {
        boolean retVal = true;
        
        List backplanes = 
            ((EntityModel)getNcChassis()).
                    getChildrenOfType(eClass.BACKPLANE);
        // Only the first backplane is checked; an empty list throws IndexOutOfBoundsException.
        EntityModel backplane = (EntityModel)backplanes.get(0);
        List cards = backplane.getChildren();
        MfgEntityModel tscA = null;
        MfgEntityModel tscB = null;
        for (int i = 0; i < cards.size(); i++) {
            EntityModel card = (EntityModel)cards.get(i);
            if (card.getChildren().size() > 0) {
                // The first child of each populated card entity is taken as its manufacturing
                // model.
                MfgEntityModel mfgCard =         (MfgEntityModel)card.getChildren().get(0);
                // Only cards of equipment type 89 are considered.
                if (mfgCard.getEqType() == eEqType._TSC_CARD) {
                    if (mfgCard.getSlot() == TSCA) {
                        tscA = mfgCard;
                    } else if (mfgCard.getSlot() == TSCB) {
                        tscB = mfgCard;
                        // Scanning stops once the TSCB card is found, so a TSCA card listed after
                        // it is never seen.
                        break;
                    } 
                }
            }
        }
        // Upgrade is refused only in the exact state TSCA active and TSCB standby; a missing card
        // in either slot counts as safe.
        if ((tscA != null) && (tscA.getState() == eEqState.ACTIVE)) {
            if ((tscB != null) && (tscB.getState() == eEqState.STANDBY)) {
                retVal = false;
            }
        }
        return retVal;
    }
    
 }
