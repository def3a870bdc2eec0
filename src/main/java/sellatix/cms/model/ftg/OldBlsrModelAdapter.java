/*
 * Presents a BLSR model through IBlsrModel by forwarding nearly every call to the wrapped model
 * held by the OldElementModelAdapter base. Values and checked exceptions pass through unchanged,
 * with two exceptions. Entity models are handed to EntityModelAdapterFactory together with the
 * node model adapter, so callers receive adapted objects. setRingName is refused outright. No
 * state is kept here beyond what the base class holds.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.BlsrSpanSwitched;
import sellatix.cms.model.Busy;
import sellatix.cms.model.DuplicateNodeId;
import sellatix.cms.model.DuplicateRingId;
import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.IBlsrModel;
import sellatix.cms.model.IBlsrProtectionOp;
import sellatix.cms.model.IBlsrProvision;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.IRipTblEntry;
import sellatix.cms.model.ISquelchTblEntry;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.InvalidProtectionOp;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.UnsupportedOperation;

public class OldBlsrModelAdapter extends OldElementModelAdapter implements IBlsrModel {
  
  /**
   * The node adapter goes to the base class and is reused whenever an entity model from this
   * adapter is wrapped.
   */
  public OldBlsrModelAdapter(IBlsrModel oldModel,OldNodeModelDelegateAdapter adapter) {
    super(oldModel,adapter);
  }
  
  /**
   * The constructor passes an IBlsrModel to the base class, and this cast relies on that.
   */
  IBlsrModel getOldModel() {
    return (IBlsrModel)getOldElementModel();
  }
  
  public IRevertiveBehavior getRingReversion() {
    return getOldModel().getRingReversion();
  }
  
  /**
   * Busy raised by the wrapped model reaches the caller unchanged. Nothing is cached here, so a
   * later getRingReversion reads the wrapped model again.
   */
  public void setRingReversion(IRevertiveBehavior ringReversion) throws Busy {
    getOldModel().setRingReversion(ringReversion);
  }
  
  public IRevertiveBehavior getSpanReversion() {
    return getOldModel().getSpanReversion();
  }
  
  public void setSpanReversion(IRevertiveBehavior spanReversion) throws Busy {
    getOldModel().setSpanReversion(spanReversion);
  }
  
  /**
   * The four state getters return the wrapped model's Integer objects as they are, so a null from
   * the wrapped model reaches the caller.
   */
  public Integer getEastMainState() {
    return getOldModel().getEastMainState();
  }
  
  public Integer getWestMainState() {
    return getOldModel().getWestMainState();
  }
  
  public Integer getEastProtState() {
    return getOldModel().getEastProtState();
  }
  
  public Integer getWestProtState() {
    return getOldModel().getWestProtState();
  }
  
  /**
   * Protection operations are returned and accepted as the wrapped model's own objects, without
   * any adaptation.
   */
  public IBlsrProtectionOp getBlsrEastProtectionOp() {
    return getOldModel().getBlsrEastProtectionOp();
  }
  
  public IBlsrProtectionOp getBlsrWestProtectionOp() {
    return getOldModel().getBlsrWestProtectionOp();
  }
  
  public void setBlsrEastProtectionOp(IBlsrProtectionOp op) throws
      InvalidProtectionOp,InternalCommError {
    getOldModel().setBlsrEastProtectionOp(op);
  }
  
  public void setBlsrWestProtectionOp(IBlsrProtectionOp op) throws
      InvalidProtectionOp,InternalCommError {
    getOldModel().setBlsrWestProtectionOp(op);
  }
  
  /**
   * The wrapped model's lookup runs first, so AbstractCmsNoSuchEntityException escapes before the
   * factory is called. Its result is passed to EntityModelAdapterFactory.createAdapter together
   * with the node model adapter.
   */
  public sellatix.cms.model.IEntityModel getEastEntityModel() throws
      sellatix.cms.model.AbstractCmsNoSuchEntityException {
    return EntityModelAdapterFactory.createAdapter(
      getOldModel().getEastEntityModel(),getNodeModelAdapter()
    );
  }
  
  /**
   * Same wrapping as the east getter, applied to the west entity model.
   */
  public sellatix.cms.model.IEntityModel getWestEntityModel() throws
      sellatix.cms.model.AbstractCmsNoSuchEntityException {
    return EntityModelAdapterFactory.createAdapter(
      getOldModel().getWestEntityModel(),getNodeModelAdapter()
    );
  }
  
  /**
   * Same wrapping for the east protect entity model.
   */
  public sellatix.cms.model.IEntityModel getEastProtectEntityModel() throws
      sellatix.cms.model.AbstractCmsNoSuchEntityException {
    return EntityModelAdapterFactory.createAdapter(
      getOldModel().getEastProtectEntityModel(),getNodeModelAdapter()
    );
  }
  
  /**
   * Same wrapping for the west protect entity model.
   */
  public sellatix.cms.model.IEntityModel getWestProtectEntityModel() throws
      sellatix.cms.model.AbstractCmsNoSuchEntityException {
    return EntityModelAdapterFactory.createAdapter(
      getOldModel().getWestProtectEntityModel(),getNodeModelAdapter()
    );
  }
  
  public int getType() {
    return getOldModel().getType();
  }
  
  /**
   * DuplicateNodeId and BlsrSpanSwitched come only from the wrapped model; the id is forwarded as
   * given.
   */
  public void setNodeId(short nodeId) throws DuplicateNodeId,BlsrSpanSwitched {
    getOldModel().setNodeId(nodeId);
  }
  
  public void setRingId(short ringId) throws UnsupportedOperation {
    getOldModel().setRingId(ringId);
  }
  
  /**
   * Throws FeatureNotSupported on every call, whatever the argument. The wrapped model is never
   * reached, and DuplicateRingId is never thrown from here.
   */
  public void setRingName(String ringName) throws DuplicateRingId {
    //FIXME,throw UnsupportedOperation instead
    throw new FeatureNotSupported("setRingName(ringName)");
  }
  
  /**
   * Both masks and the span reversion are forwarded unchanged.
   */
  public void upgrade2FiberTo4Fiber(int ewStsMask,int propMask,
      IRevertiveBehavior spanReversion) throws Busy,ProvisionError {
    getOldModel().upgrade2FiberTo4Fiber(ewStsMask,propMask,spanReversion);
  }
  
  /**
   * After a successful delete this adapter still refers to the same wrapped model.
   */
  public void delete() throws Busy {
    getOldModel().delete();
  }
  
  public IBlsrProvision getBlsrProvision() {
    return getOldModel().getBlsrProvision();
  }
  
  public boolean referencesEntityIndex(int idx) {
    return getOldModel().referencesEntityIndex(idx);
  }
  
  /**
   * The squelch and RIP tables are returned exactly as the wrapped model gives them, with no
   * adaptation of the entries.
   */
  public ISquelchTblEntry[] getISquelchTbl() {
    return getOldModel().getISquelchTbl();
  }
  
  public IRipTblEntry[] getIRipTbl() {
    return getOldModel().getIRipTbl();
  }

  public boolean hasPCAConnections() {
    return getOldModel().hasPCAConnections();
  }
  
  public boolean hasDriConnections() {
    return getOldModel().hasDriConnections();
  }
  
  public boolean isClear(int mask) {
    return getOldModel().isClear(mask);
  }
  
  /**
   * Two overloads: this one maps a given entity index, while the no-argument one may throw
   * AbstractCmsIOException. Both forward the wrapped model's answer.
   */
  public int getProtectEntityIndex(int entityIndex) {
    return getOldModel().getProtectEntityIndex(entityIndex);
  }
  
  /**
   * The force and clear operations forward the mask unchanged, and the wrapped model's exceptions
   * pass through.
   */
  public void setForceRing(int mask) throws
      InvalidProtectionOp,InternalCommError {
    getOldModel().setForceRing(mask);
  }
  
  public void setForceSpan(int mask) throws
      InvalidProtectionOp,InternalCommError {
    getOldModel().setForceSpan(mask);
  }
  
  public void setClear(int mask) throws
      InvalidProtectionOp,InternalCommError {
    getOldModel().setClear(mask);
  }
  
  public int getProtectEntityIndex() throws AbstractCmsIOException {
    return getOldModel().getProtectEntityIndex();
  }
  
  public int getMainEntityIndex() throws AbstractCmsIOException {
    return getOldModel().getMainEntityIndex();
  }
  
}
