package sellatix.cms.idl.SonetTopology;

// <interface YCable>
public interface YCableOperations  extends sellatix.cms.idl.SonetTopology.ElementOperations
{

  /**
   * Read-only provisioning attribute; the skeleton answers it under the "_get_provision" operation
   * name.
   */
  sYCableProvision provision ();

	/**
	 * @return eProtectionOp					the current protection operation
	 */
  sellatix.cms.idl.SonetTopology.eProtectionOp protectionOp ();
  /**
   * Attribute setter sent as "_set_protectionOp"; unlike setProtectionOp it declares no user
   * exceptions, so the reply can never carry xInvalidProtectionOp.
   */
  void protectionOp (sellatix.cms.idl.SonetTopology.eProtectionOp eProtectionOp_val);

	/**
	 * @param newProtcetOp				the new protection operation
	 * @exception xInternalCommError	if there is an internal communication error
	 * @exception xInvalidProtectionOp	if the provided protect operation is invalid
	 */
  void setProtectionOp (sellatix.cms.idl.SonetTopology.eProtectionOp newProtcetOp) throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.SonetTopology.xInvalidProtectionOp;

  /**
   * Declares no user exceptions, so a failure here reaches the caller only as a CORBA system
   * exception.
   */
  void setReversion (sellatix.cms.idl.Common.sRevertiveBehavior setting);

  /**
   * The only failure a caller can tell apart is xProvisionError; anything else becomes a system
   * exception.
   */
  void setBidirectional (boolean newState) throws sellatix.cms.idl.OnsError.xProvisionError;

  /**
   * xBusy is the only declared failure, so a caller can retry on it and treat other errors as
   * fatal.
   */
  void destroy () throws sellatix.cms.idl.SonetTopology.xBusy;

} // interface YCableOperations
