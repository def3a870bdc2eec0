/*
 * Exposes an existing one-plus-one protection model through IOnePlusOneModel by forwarding calls
 * to the wrapped model held by OldElementModelAdapter. Queries such as clear state, direction,
 * entity indexes, reversion and name, and commands such as forced switches, clear, delete and
 * direction change, pass straight through with their declared exceptions, so callers see the
 * wrapped model's behaviour and errors. Reading or setting the protection value is not carried
 * over and throws FeatureNotSupported.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.Busy;
import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.ForceToPrimaryNotAllowed;
import sellatix.cms.model.IOnePlusOneModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.InvalidProtectionOp;
import sellatix.cms.model.UniDirectionalNotSupported;

public class OldOnePlusOneModelAdapter extends OldElementModelAdapter
        implements IOnePlusOneModel {

    public OldOnePlusOneModelAdapter(IOnePlusOneModel oldModel,
                                     OldNodeModelDelegateAdapter nodeModelDelegate) {
        super(oldModel, nodeModelDelegate);
    }

    /**
     * Narrows the base's stored element model, which holds because the constructor takes an
     * IOnePlusOneModel.
     */
    IOnePlusOneModel getOldModel() {
        return (IOnePlusOneModel) getOldElementModel();
    }

    public boolean isClear() {
        return getOldModel().isClear();
    }

    public boolean isBidirectional() {
        return getOldModel().isBidirectional();
    }

    public int getWorkingEntityIndex() {
        return getOldModel().getWorkingEntityIndex();
    }

    /**
     * No state is kept here, so the outcome of a forced switch shows only through later queries to
     * the wrapped model, such as isClear.
     */
    public void setForceSwitchToWorking()
            throws InvalidProtectionOp, ForceToPrimaryNotAllowed,
            InternalCommError {
        getOldModel().setForceSwitchToWorking();
    }

    public void setForceSwitchToProtect()
            throws InvalidProtectionOp, ForceToPrimaryNotAllowed,
            InternalCommError {
        getOldModel().setForceSwitchToProtect();
    }

    public void setClear()
            throws InvalidProtectionOp, InternalCommError {
        getOldModel().setClear();
    }

    public int getProtection() {
        throw new FeatureNotSupported("getProtection Feature not Supported");
    }

    public void delete() throws Busy, AbstractCmsIOException {
        getOldModel().delete();
    }

    public IRevertiveBehavior getReversion()
            throws AbstractCmsIOException {
        return getOldModel().getReversion();
    }

    public String getName() {
        return getOldModel().getName();
    }

    public void setBidirectional(boolean isBidriectional)
            throws UniDirectionalNotSupported, AbstractCmsIOException {
        getOldModel().setBidirectional(isBidriectional);
    }

    public int getProtectEntityIndex() throws AbstractCmsIOException {
        return getOldModel().getProtectEntityIndex();
    }

    public int getMainEntityIndex() throws AbstractCmsIOException {
        return getOldModel().getMainEntityIndex();
    }

    /**
     * Rejects every argument before the wrapped model is reached, so protection can only be
     * changed through the forced-switch and clear methods.
     */
    public void setProtection(int arg0) throws InvalidProtectionOp,
            ForceToPrimaryNotAllowed, InternalCommError {
        throw new FeatureNotSupported("setProtection Feature not Supported");
    }

}
