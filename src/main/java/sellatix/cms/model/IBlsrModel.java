/*
 * Declares the operations on one BLSR of a node: reading and changing its provisioning, reversion,
 * node id, ring id and name; reading the main and protect states and entities of its east and west
 * sides; and issuing ring or span protection commands per side or per entity index. Most changes
 * declare checked exceptions, such as Busy, InvalidProtectionOp, DuplicateRingId or
 * BlsrSpanSwitched, that callers must handle.
 */
package sellatix.cms.model;

import java.util.Observer;

/**
 * A BLSR provisioned on a node: its ports, states and protection operations.
 */
public interface IBlsrModel extends IElementModel
{
    public void delete() throws Busy;
    public IBlsrProtectionOp getBlsrEastProtectionOp();
    public IBlsrProvision getBlsrProvision();
    public IBlsrProtectionOp getBlsrWestProtectionOp();
    /**
     * Each entity getter may throw AbstractCmsNoSuchEntityException when no entity is found for
     * that side.
     */
    public IEntityModel getEastEntityModel() throws AbstractCmsNoSuchEntityException, sellatix.cms.model.AbstractCmsNoSuchEntityException;
    public Integer getEastMainState();
    public Integer getEastProtState();
    public IEntityModel getEastProtectEntityModel() throws AbstractCmsNoSuchEntityException, sellatix.cms.model.AbstractCmsNoSuchEntityException;
    public IRipTblEntry[] getIRipTbl();
    public ISquelchTblEntry[] getISquelchTbl();
    /**
     * Takes a working entity index and returns an int index, the form that isClear and the set
     * commands below take.
     */
    public int getProtectEntityIndex(int workingIndex);
    public IRevertiveBehavior getRingReversion();
    public IRevertiveBehavior getSpanReversion();
    public IEntityModel getWestEntityModel() throws AbstractCmsNoSuchEntityException, sellatix.cms.model.AbstractCmsNoSuchEntityException;
    public Integer getWestMainState();
    public Integer getWestProtState();
    public IEntityModel getWestProtectEntityModel() throws AbstractCmsNoSuchEntityException, sellatix.cms.model.AbstractCmsNoSuchEntityException;
    public boolean hasDriConnections();
    public boolean hasPCAConnections();
    /**
     * isClear, setClear, setForceRing and setForceSpan address a span by entity index, whereas the
     * east and west protection op setters take a whole IBlsrProtectionOp for one side.
     */
    public boolean isClear(int entityIndex);
    public boolean referencesEntityIndex(int entityIndex);
    public void setBlsrEastProtectionOp(IBlsrProtectionOp protectionOp) throws InvalidProtectionOp, InternalCommError;
    public void setBlsrWestProtectionOp(IBlsrProtectionOp protectionOp) throws InvalidProtectionOp, InternalCommError;
    public void setClear(int entityIndex) throws InvalidProtectionOp, InternalCommError;
    public void setForceRing(int entityIndex) throws InvalidProtectionOp, InternalCommError;
    public void setForceSpan(int entityIndex) throws InvalidProtectionOp, InternalCommError;
    /**
     * setNodeId and setRingName can be refused with BlsrSpanSwitched, besides the duplicate checks
     * named in their exceptions.
     */
    public void setNodeId(short nodeId) throws DuplicateNodeId, BlsrSpanSwitched;
    public void setRingId(short ringId) throws UnsupportedOperation;
    public void setRingName(String ringName) throws DuplicateRingId, BlsrSpanSwitched;
    public void setRingReversion(IRevertiveBehavior rev) throws Busy;
    public void setSpanReversion(IRevertiveBehavior rev) throws Busy;
    /**
     * Takes the east and west entity indexes and the reversion behavior for the upgraded ring, and
     * may fail with Busy or ProvisionError.
     */
    public void upgrade2FiberTo4Fiber(int eastIndex, int westIndex, IRevertiveBehavior IRbehavior) throws Busy, ProvisionError;
}
