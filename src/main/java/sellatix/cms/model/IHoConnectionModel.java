/*
 * Declares a high order cross-connect on a node. It covers output paths, connection and intended
 * types, forward and reverse protection operations, and UPSR settings: reversion, SD and SF BER
 * levels, and PDI-P switching. It also handles STP enabling and switch counts. Outputs are added
 * and removed as IHoPathDefModel values, and teardown goes through localDestroy. The boolean
 * overload of localDestroy declares extra failures for topology upgrade and VCAT membership.
 */
package sellatix.cms.model;

import java.util.Observer;

/**
 * A high order cross-connect of a node.
 */
public interface IHoConnectionModel extends IHoCircuitPartModel
{
    /**
     * Declares DropsExceedMax, which the low order connection's addOutput does not.
     */
    public void addOutput(IHoPathDefModel path) throws InvalidPath, PathInUse, ConnectionTypeError, DropsExceedMax, PathNotSupported, CTCUserException;
    public void changeIntendedType(int type) throws ConnectionTypeError;
    public IHoPathDefModel[] getActivePaths();
    public IBridgePortInfo[] getBridgePortInfoList() throws NoSuchInterface;
    public int getConnectionType();
    public int getDriNodeType();
    public int getIntendedType();
    public IEntityModel[] getPathEntities();
    public IHoPathDefModel[] getPaths();
    public int getProtectionOp();
    public int getReverseProtectionOp();
    public boolean getStpEnabled();
    public int getSwitchCount(int type, short move);
    public short getUpsrBerLevel();
    public IRevertiveBehavior getUpsrReversion();
    public boolean hasXcLoopback() throws AbstractCmsNoSuchEntityException, InvalidPath;
    public boolean isUnstitchedEthernet();
    public void localDestroy() throws Busy, ConnectionInRoll, ConnectionInTestAccess;
    public void localDestroy(boolean forceDestroy) throws Busy, ConnectionInRoll, ConnectionInTestAccess, ConnectionInTopologyUpgrade, VcatMemberNotOutOfGroup;
    public void removeOutput(IHoPathDefModel path) throws InvalidPath, DeleteInstead, ConnectionTypeError;
    public void setCircuitId(ICircuitId cid);
    /**
     * Only the forward setter declares ConnectionInLoopback, ConnectionTypeError and
     * ConnectionInTestAccess; setReverseProtectionOp declares just InvalidProtectionOp and
     * InternalCommError.
     */
    public void setProtectionOp(int protectionOp) throws InvalidProtectionOp, InternalCommError, ConnectionInLoopback, ConnectionTypeError, ConnectionInTestAccess;
    public void setReverseProtectionOp(int protectionOp) throws InvalidProtectionOp, InternalCommError;
    /**
     * Enabling STP may fail with NoMoreSpanningTree or VlanSpanningTreeViolation, the same
     * exceptions the Ethernet bridge's circuit calls declare.
     */
    public void setStpEnabled(boolean stpEnabled) throws NoMoreSpanningTree, VlanSpanningTreeViolation;
    public void setUpsrReversion(IRevertiveBehavior revertiveBehavior);
    /**
     * The SD and SF levels have separate setters, but the only level getter here is
     * getUpsrBerLevel, which returns a single short.
     */
    public void setUpsrSdBerLevel(short level);
    public void setUpsrSfBerLevel(short level);
    public void setUpsrSwitchOnPdiP(boolean on) throws ConnectionTypeError;
}
