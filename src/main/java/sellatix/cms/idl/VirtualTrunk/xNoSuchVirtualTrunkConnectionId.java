/*
 * CORBA user exception with no fields; the no-argument constructor passes the helper's repository
 * id to the superclass as its reason.
 */
package sellatix.cms.idl.VirtualTrunk;

public final class xNoSuchVirtualTrunkConnectionId extends org.omg.CORBA.UserException {

    public xNoSuchVirtualTrunkConnectionId() {
        super(xNoSuchVirtualTrunkConnectionIdHelper.id());
    }

    public xNoSuchVirtualTrunkConnectionId(String $reason) {
        super($reason);
    }

}
