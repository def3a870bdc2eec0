/*
 * A port of a card, seen as an entity model. It gives the port's interface, port numbers, admin
 * and service state, loopback and optical status, and its TDM HO and LO models, looked up by
 * IHoNum and ILoNum.
 */
package sellatix.cms.model;

import sellatix.util.ILoNum;

import sellatix.util.IHoNum;

import java.util.List;
import java.util.Observer;

/**
 * A port of a card.
 */
public interface IPortModel extends IEntityModel
{
    public int getAdminState() throws NoSuchInterface;
    public IInterfaceModel getInterfaceModel();
    public int[] getPortNum();
    public int getServiceStateType() throws NoSuchInterface;
    public ISonetStsModel getSonetStsModel(int stsId);
    public boolean hasOpticalProtection();
    public boolean isInLoopback();
    public boolean isMutable();
    public boolean isOptical();
    public boolean isPortNumUnique();
    /**
     * Conditional form of setAdminState that also takes a policy and a circuit count. It names its
     * failures, loopback ones included, where setAdminState declares any Exception.
     */
    public boolean maybeSetAdminState(int adminState, int policy, int theNumberOfCircuits) throws NoSuchInterface, LoopbackActive, UnsupportedOperation, SyncProvError, InvalidState, InvalidLoopbackProvision;
    public boolean setAdminState(int adminState) throws Exception;
    public boolean supportsMonitorCircuits();
    public boolean supportsSplitRouting();
    public ITdmHoModel getTdmHoModel(IHoNum stsId);
    public ITdmLoModel getTdmLoModel(ILoNum tu) throws WrongPortType;
}
