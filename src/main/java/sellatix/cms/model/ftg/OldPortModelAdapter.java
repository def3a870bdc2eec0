/*
 * Presents an existing port model as IPortModel, forwarding state, loopback, optical and
 * admin-state calls to the wrapped port. The interface model is wrapped through
 * InterfaceModelAdapterFactory, and high-order path lookup takes a HoNum, uses its IDL STS number,
 * and wraps the wrapped port's STS model in an OldSonetStsModelAdapter. The public STS-number
 * lookup throws DeprecatedMethodCalled, and low-order paths, port numbering, mutability and split
 * routing throw FeatureNotSupported.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.DeprecatedMethodCalled;
import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.ISonetStsModel;
import sellatix.cms.model.ITdmHoModel;
import sellatix.cms.model.ITdmLoModel;
import sellatix.cms.model.InvalidLoopbackProvision;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.LoopbackActive;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SyncProvError;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;

public class OldPortModelAdapter extends OldEntityModelAdapter implements IPortModel {

    public OldPortModelAdapter(IPortModel oldPortModel,
                               OldNodeModelDelegateAdapter nodeModelDelegate) {
        super(oldPortModel, nodeModelDelegate);
    }

    IPortModel getOldPortModel() {
        return (IPortModel) getOldEntityModel();
    }

    public IInterfaceModel getInterfaceModel() {
        return InterfaceModelAdapterFactory.createAdapter(getOldPortModel()
                        .getInterfaceModel(),
                getNodeModelAdapter());
    }

    public boolean isOptical() {
        return getOldPortModel().isOptical();
    }

    public boolean hasOpticalProtection() {
        return getOldPortModel().hasOpticalProtection();
    }

    public boolean isInLoopback() {
        return getOldPortModel().isInLoopback();
    }

    /**
     * A null HoNum is looked up as IDL value 0, and the long value is cast to int for the lookup;
     * a null STS model stays null instead of being wrapped.
     */
    public ITdmHoModel getTdmHoModel(IHoNum hoNum) {
        long idlHoNum = hoNum == null ? 0 : hoNum.getIdlHoNum();
        ISonetStsModel oldModel = _getSonetStsModel((int) idlHoNum);
        return oldModel == null ? null : new OldSonetStsModelAdapter(oldModel,
                getNodeModelAdapter());
    }

    /**
     * Private route to the wrapped port's STS lookup, needed because this class's public
     * getSonetStsModel throws DeprecatedMethodCalled.
     */
    private ISonetStsModel _getSonetStsModel(int idlHoNum) {
        return getOldPortModel().getSonetStsModel(idlHoNum);
    }

    public ISonetStsModel getSonetStsModel(int arg0) {
        throw new DeprecatedMethodCalled("FTG deprecated IPortModel.getSonetStsModel()");
    }

    public boolean supportsMonitorCircuits() {
        return getOldPortModel().supportsMonitorCircuits();
    }

    public int getAdminState() throws NoSuchInterface {
        return getOldPortModel().getAdminState();
    }

    public int getServiceStateType() throws NoSuchInterface {
        return getOldPortModel().getServiceStateType();
    }

    /**
     * Scope and customer id go through unchanged, and the boolean result and declared exceptions
     * come straight from the wrapped port.
     */
    public boolean maybeSetAdminState(int adminState, int cPScope,
                                      int cPCustomerId) throws NoSuchInterface, InvalidLoopbackProvision,
            LoopbackActive, UnsupportedOperation, SyncProvError, InvalidState {
        return getOldPortModel().maybeSetAdminState(adminState,
                cPScope, cPCustomerId);
    }

    public boolean setAdminState(int zzzAdminState) throws Exception {
        return getOldPortModel().setAdminState(zzzAdminState);
    }

    public ITdmLoModel getTdmLoModel(ILoNum loNum) {
        throw new FeatureNotSupported("getTdmLoModel is not supported");
    }

    public int[] getPortNum() {
        throw new FeatureNotSupported("getPortNum is not supported");
    }

    public boolean isMutable() {
        throw new FeatureNotSupported("isMutable is not supported");
    }

    public boolean isPortNumUnique() {
        throw new FeatureNotSupported("isPortNumUnique is not supported");
    }

    public boolean supportsSplitRouting() {
        throw new FeatureNotSupported("supportsSplitRouting is not supported");
    }


}
