package sellatix.cms.idl.FCTrunk;

/**
 * @generated from IDL exception "xUnsupportFCTrunkMapping"
 */

public final class xUnsupportFCTrunkMapping extends org.omg.CORBA.UserException {
  //
  // IDL:FCTrunk/xUnsupportFCTrunkMapping:1.0
  //

  public xUnsupportFCTrunkMapping() {
    super(xUnsupportFCTrunkMappingHelper.id());
  }

  public xUnsupportFCTrunkMapping(String $reason) {
    super($reason);
  }

}
