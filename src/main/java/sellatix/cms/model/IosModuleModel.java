/*
 * Models an IOS-capable module and creates its config and access submodels on first request.
 * getIosConfig and getIosAccess are synchronized, so two first calls at the same moment create
 * only one instance each. Both create a submodel only while supportsIOS() is true, which this
 * class always returns. dispose() releases the submodels before the module, while destroy()
 * destroys the module first. The console queries read the node's shell access state from its
 * SecurityModel.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.SDebug;

public class IosModuleModel extends ModuleModel implements IIosModule {

    public IosModuleModel(NodeModelDelegate nodeModel, Entity idl, int entityIndex, eEqType type, eClass eclass, int simId) {
        this(nodeModel, idl, entityIndex, type, eclass, simId, nodeModel.getChildDebug(IosModuleModel.class));
    }

    public IosModuleModel(NodeModelDelegate nodeModel, Entity idl, int entityIndex, eEqType type, eClass eclass, int simId, SDebug db) {
        super(nodeModel, idl, entityIndex, type, eclass, simId, db);
    }
    /**
     * Stay null until first requested; dispose() and destroy() skip them if they were never
     * created.
     */
    private IosConfigModel iosConfigModel;
    private IosAccessModel iosAccessModel;

    public synchronized IosConfigModel getIosConfig() {
        if (supportsIOS() && null == iosConfigModel) {
            iosConfigModel = new IosConfigModel(node, entityIndex);
        }
        return iosConfigModel;
    }

    public synchronized IosAccessModel getIosAccess() {
        if (supportsIOS() && null == iosAccessModel) {
            iosAccessModel = new IosAccessModel(node, entityIndex);
        }
        return iosAccessModel;
    }

    public void dispose() {

        if (null != iosConfigModel) {
            iosConfigModel.dispose();
        }
        if (null != iosAccessModel) {
            iosAccessModel.dispose();
        }
        super.dispose();
    }

    public void destroy() {
        super.destroy();
        if (iosConfigModel != null) {
            iosConfigModel.destroy();
        }
        if (iosAccessModel != null) {
            iosAccessModel.destroy();
        }
    }

    public boolean supportsIOS() {
        return true;
    }

    private AccessState getShellAccessState() {
        return ((SecurityModel) getNodeModel().getSecurityModel()).getAccessState(AccessMechanism.SHELL_ACCESS);
    }

    public boolean isConsoleEnabled() {
        // Any state other than DISABLED counts as enabled, so SECURE returns true here as well.
        if (getShellAccessState().intValue() != AccessState.DISABLED.intValue()) {
            return true;
        }
        return false;
    }

    public boolean isConsoleSecure() {
        // True only for the SECURE state.
        if (getShellAccessState().intValue() == AccessState.SECURE.intValue()) {
            return true;
        }
        return false;
    }
}
