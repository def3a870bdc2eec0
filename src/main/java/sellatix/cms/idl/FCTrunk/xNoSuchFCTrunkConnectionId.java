package sellatix.cms.idl.FCTrunk;

/**
 * @generated from IDL exception "xNoSuchFCTrunkConnectionId"
 */

public final class xNoSuchFCTrunkConnectionId extends org.omg.CORBA.UserException {
  //
  // IDL:FCTrunk/xNoSuchFCTrunkConnectionId:1.0
  //

  public xNoSuchFCTrunkConnectionId() {
    super(xNoSuchFCTrunkConnectionIdHelper.id());
  }

  public xNoSuchFCTrunkConnectionId(String $reason) {
    super($reason);
  }

}
