/*
 * Gives each node delegate its own cross-connect diagnostics model, handed out by a synchronized
 * factory that lazily creates a named singleton collection and stores each new model under its
 * delegate. A diagnostics request goes through a non-cached value holder, so each call reaches the
 * node's entity table again. Three specific user exceptions reach the caller; any other user
 * exception becomes a null result.
 */
package com.cisco.ctc600.model;

import sellatix.cms.idl.Equipment.sXconDiagInfo;
import sellatix.cms.idl.Equipment.xCommFail;
import sellatix.cms.idl.Equipment.xInUse;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModelSingletonCollection;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;

import java.util.Observable;

import org.omg.CORBA.UserException;

public class CxcDiagnosticsModel extends Model {

    private NodeModelDelegate nmd;
    private RunXconDiags runXconDiags;

    private static ModelSingletonCollection diagnosticSingletons = null;

    /**
     * Synchronized so the lookup and the add happen as one step, and two callers with the same
     * delegate cannot both build and register a model.
     */
    public static synchronized CxcDiagnosticsModel getInstance(NodeModelDelegate nmd) {
        CxcDiagnosticsModel diagMod = null;

        if (diagnosticSingletons == null)
            diagnosticSingletons = ModelSingletonCollection
                    .getMSCInstanceByName("CxcDiagnosticsModel");

        diagMod = (CxcDiagnosticsModel) diagnosticSingletons.get(nmd);

        if (diagMod == null) {
            diagMod = new CxcDiagnosticsModel(nmd);
            diagnosticSingletons.add(nmd, diagMod);
        }

        return diagMod;
    }

    private CxcDiagnosticsModel(NodeModelDelegate nmd) {
        super(nmd.getChildDebug(CxcDiagnosticsModel.class));
        this.nmd = nmd;
        index = 0;
        runXconDiags = new RunXconDiags(this.nmd, "CxcDiagnosticsModel.runXconDiags");
    }

    public void init() {
        super.init0();
    }

    public void dispose() {
        super.dispose();
    }

    public void destroy() {
        super.destroy();
    }

    /**
     * Observer notifications are ignored.
     */
    public void update(Observable obs, Object arg) {
    }

    // Run cross-connect diagnostics; other user exceptions yield null
    public sXconDiagInfo[] runXconDiags()
            throws xInUse,
                    xCommFail,
                    xProvisionError,
                    AbstractCmsIOException {
        sXconDiagInfo diagData[] = null;
        try {
            diagData = (sXconDiagInfo[]) runXconDiags.get();
        } catch (xInUse ix) {
            throw ix;
        } catch (xCommFail ix) {
            throw ix;
        } catch (xProvisionError ix) {
            throw ix;
        } catch (UserException ex) {
            return null;
        }
        return diagData;
    }

    public INodeModel getNodeModel() {
        return nmd;
    }

    class RunXconDiags extends NonCachedValue {
        public RunXconDiags(NodeModelDelegate nmd, String name) {
            super(nmd, name);
        }

        /**
         * Called by the holder each time a value is requested; it asks the entity table reference
         * from the node's IOR repository to run the diagnostics.
         */
        protected Object getValue()
                throws UserException {
            return node.getIorRepository().getEntityTableRef().runXconDiags();
        }
    }
}
