/*
 * Per-node model for choosing the preferred of two cross-connect copies, named "Copy A" and "Copy
 * B". Each name maps to a fixed entity-table index, and getXcModel uses that index to find the
 * copy's module model. The candidates offered are the copies whose module is active, and setting
 * the preferred copy sends SWITCH_NORMAL to the chosen module. getCopyInfo reads the copy
 * information from the node reference through the Copy value and returns null if the read fails.
 * getInstance keeps one instance per NodeModelDelegate.
 */
package com.cisco.ctc600.model;

import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eModuleOp;
import sellatix.cms.idl.Node.sCopyInfo;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AlreadyLocked;
import sellatix.cms.model.Busy;
import sellatix.cms.model.DuplexLocked;
import sellatix.cms.model.DuplexUnlocked;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.ModelSingletonCollection;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;
import sellatix.cms.model.ProtectActive;
import sellatix.cms.model.ProtectFailedOrMissing;
import sellatix.cms.model.ProtectLocked;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.WorkingFailedOrMissing;
import sellatix.cms.model.WorkingLocked;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.omg.CORBA.UserException;

public class PreferredCopyModel extends sellatix.cms.model.Model {

    private NodeModelDelegate nmd = null;
    private Copy copy = null;

    // Scoping as for unique for each pci
    private static ModelSingletonCollection preferredCopyModelSingletons = null;

    /**
     * Synchronized lazy lookup: the first call for a delegate creates and stores the model, and
     * later calls return the same one.
     */
    public synchronized static PreferredCopyModel getInstance(NodeModelDelegate nodeModelDelegate) {
        PreferredCopyModel model = null;
        if (preferredCopyModelSingletons == null) {
            preferredCopyModelSingletons =
                ModelSingletonCollection.getMSCInstanceByName("PreferredCopyModel");
        }
        model = (PreferredCopyModel)preferredCopyModelSingletons.get(nodeModelDelegate);
        if (model == null) {
            model = new PreferredCopyModel(nodeModelDelegate);
            preferredCopyModelSingletons.add(nodeModelDelegate, model);
        }
        return model;
    }

    private PreferredCopyModel(NodeModelDelegate nmd) {
        super(nmd.getChildDebug(PreferredCopyModel.class));
        this.nmd = nmd;
        // Only the holder is created here; copy information is fetched from the node when
        // getCopyInfo runs.
        copy = new Copy(this.nmd, "PreferredCopyModel.copy");

        index = 0;
    }

    public void init() {
        super.init0();
    }

    public void dispose() {
        super.dispose();
    }

    public void destroy(){
        super.destroy();
    }

    public void update(Observable o, Object arg) {
    }

    public INodeModel getNodeModel() {
        return this.nmd;
    }

    // also do wrappers so that the NCV/CV isnt seen by the calLing objects
    public sCopyInfo getCopyInfo() {
        // Failures are logged to the debug channel instead of being thrown, so callers must handle
        // a null result.
        sCopyInfo returnObj = null;
        try {
            returnObj = (sCopyInfo)copy.get();
        }
        catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        } catch (Exception e1) {
            db.println("Caught exception in getCopyInfo");
        }
        return returnObj;
    }

    //------------------------------------------------------------------------
    //  CV of the class's very own .
    class Copy extends NonCachedValue {
        public Copy (NodeModelDelegate host, String stringName)  {
            super (host, stringName);
        }

        protected Object getValue() throws UserException {
            // Each read is a remote call to the node; nothing here keeps the result.
            return getNode().getNodeRef().getCopyInfo();
        }
    }


    public void setPreferredCopy(String newLKG)
    throws ProtectFailedOrMissing,
    WorkingFailedOrMissing,
    AlreadyLocked,
    ProtectLocked,
    WorkingLocked,
    ProtectActive,
    InvalidState,
    DuplexLocked,
    DuplexUnlocked,
    ProvisionError,
    Busy    {
        // newLKG must be "Copy A" or "Copy B" and its module must exist, because doCommand is
        // called directly on the result of getXcModel.
        getXcModel(newLKG).doCommand(eModuleOp.SWITCH_NORMAL);
    }


    public String[] getPreferredCopyCandidates() {
        // The fixed order keeps "Copy A" ahead of "Copy B" in the result.
        String[] candidates = { "Copy A", "Copy B" };
        List returnList = null;
        returnList = new ArrayList();

        for ( int i = 0 ; i < candidates.length; i++ ) {
            ModuleModel xc = getXcModel(candidates[i]);
            // Missing or non-active copies are skipped, so the result can be empty; for example,
            // if only B is active the result is {"Copy B"}.
            if (xc != null) {
                if ( xc.getState().equals(eEqState.ACTIVE)) {
                    returnList.add(candidates[i]);
                }
            }
        }
        // Passing a zero-length array makes toArray return a String array sized to the list.
        return (String[])returnList.toArray(new String[]{});
    }

    /**
     * Names are compared exactly, including case; any other name gives -1, which getXcModel treats
     * as no module.
     */
    private int getXcIndex(String candidate) {
        int index = -1;
        if (candidate.equals("Copy A")) {
            index = 786433;
        }
        else if (candidate.equals("Copy B")) {
            index = 1048577;
        }
        return index;
    }
    /**
     * Reverses getXcIndex; any other index gives the empty string.
     */
    private String getCopyName(int inIndex) {
        String name = "";
        if (inIndex == 786433) {
            name = "Copy A";
        }
        else if (inIndex == 1048577) {
            name = "Copy B";
        }
        return name;
    }

    /** Get the XC module model for the given copy name, or null if none. */
    public ModuleModel getXcModel(String copy)  {
        ModuleModel em = null;
        int index = getXcIndex(copy);
        if (index != -1 ) {
            try{
                // A missing entity is logged only when debug output is on, and the method then
                // returns null.
                em = (ModuleModel)nmd.getEntityTableModel().getEntityModelByIndex(index);
            }
            catch(AbstractCmsNoSuchEntityException e){
                if(db.on())db.println(e.toString());
            }
        }
        return em;
    }

}
