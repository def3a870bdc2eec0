/*
 * Operations a OnePlusOne servant must implement, on top of those inherited from
 * ElementOperations. OnePlusOnePOA dispatches requests to these methods, and OnePlusOnePOATie
 * forwards them to a delegate.
 */
package sellatix.cms.idl.SonetTopology;

public interface OnePlusOneOperations  extends sellatix.cms.idl.SonetTopology.ElementOperations
{
  void setRecoveryGuardTimer (sellatix.cms.idl.SonetTopology.eRecoveryGuardTimer recoveryGuard) throws sellatix.cms.idl.OnsError.xProvisionError;
  void setProtectionOp (sellatix.cms.idl.SonetTopology.eProtectionOp operationReq) throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.SonetTopology.xInvalidProtectionOp, sellatix.cms.idl.SonetTopology.xForceToPrimaryNotAllowed;
  /**
   * The int carries an IDL unsigned long read with read_ulong, so values above 2147483647 arrive
   * negative.
   */
  sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSide getOptimized1P1Side (int sonetInterface) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Only a getter exists, and the POA maps just _get_pool to it; pool has no setter.
   */
  sellatix.cms.idl.SonetMedia.Pool pool ();
  void setVerifyGuardTimer (sellatix.cms.idl.SonetTopology.eVerifyGuardTimer verifyGuard) throws sellatix.cms.idl.OnsError.xProvisionError;
  void setDetectionGuardTimer (sellatix.cms.idl.SonetTopology.eDetectionGuardTimer dectecionGuard) throws sellatix.cms.idl.OnsError.xProvisionError;
  sellatix.cms.idl.SonetTopology.sOnePlusOneProvision provision ();
  void destroy () throws sellatix.cms.idl.SonetTopology.xBusy;
  void setReversion (sellatix.cms.idl.Common.sRevertiveBehavior reversion) throws sellatix.cms.idl.SonetTopology.xRevertiveNotAllowed;
  /**
   * This getter and the setter below back the protectionOp attribute, reached as _get_protectionOp
   * and _set_protectionOp.
   */
  sellatix.cms.idl.SonetTopology.eProtectionOp protectionOp ();
  void protectionOp (sellatix.cms.idl.SonetTopology.eProtectionOp protectionOp);
  void setBidirectional (boolean bidirectional) throws sellatix.cms.idl.SonetTopology.xUniDirectionalNotSupported;
} // interface OnePlusOneOperations
