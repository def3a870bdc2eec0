/*
 * Declares a low order cross-connect that parallels the high order one but uses ILoDefModel paths.
 * It covers adding and removing outputs, connection and intended types, forward and reverse
 * protection operations, UPSR reversion and BER levels, and local teardown.
 */
package sellatix.cms.model;

/**
 * A low order cross-connect of a node.
 */
public interface ILoConnectionModel extends IConnectionModel
{
    public void addOutput(ILoDefModel pathDef) throws InvalidPath, PathInUse, ConnectionTypeError, PathNotSupported, CTCUserException;
    public void changeIntendedType(int intendedType) throws ConnectionTypeError;
    public ILoDefModel[] getActivePaths();
    public int getConnectionType();
    public int getDriNodeType();
    public IEntityModel[] getPathEntities();
    /**
     * Only getPaths declares CmsObjectNotExistException; getActivePaths declares none.
     */
    public ILoDefModel[] getPaths() throws CmsObjectNotExistException;
    public int getProtectionOp();
    public int getReverseProtectionOp();
    public int getSwitchCount(int intervalType, short endpoint);
    public IRevertiveBehavior getUpsrReversion();
    public short getUpsrSdBerLevel();
    public short getUpsrSfBerLevel();
    public void localDestroy() throws Busy;
    /**
     * The boolean overload adds ConnectionInTopologyUpgrade and VcatMemberNotOutOfGroup to the
     * Busy that the plain form declares.
     */
    public void localDestroy(boolean localOnly) throws Busy, ConnectionInTopologyUpgrade, VcatMemberNotOutOfGroup;
    public void removeOutput(ILoDefModel path) throws InvalidPath, DeleteInstead, ConnectionTypeError;
    public void setCircuitId(ICircuitId circuitIdVal);
    /**
     * The forward setter also declares ConnectionTypeError; the reverse setter does not.
     */
    public void setProtectionOp(int protOp) throws InvalidProtectionOp, InternalCommError, ConnectionTypeError;
    public void setReverseProtectionOp(int protOp) throws InvalidProtectionOp, InternalCommError;
    public void setUpsrReversion(IRevertiveBehavior revBehavior);
    public void setUpsrSdBerLevel(short val);
    public void setUpsrSfBerLevel(short val);
    public void setUpsrSwitchOnPdiP(boolean switchOnPdiP) throws ConnectionTypeError;
}
