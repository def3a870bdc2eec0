/*
 * CORBA user exception with no fields; the no-argument constructor passes the helper's repository
 * id to the superclass as its reason.
 */
package sellatix.cms.idl.VirtualTrunk;

public final class xUnsupportVirtualTrunkMapping extends
        org.omg.CORBA.UserException {

    public xUnsupportVirtualTrunkMapping() {
        super(xUnsupportVirtualTrunkMappingHelper.id());
    }

    public xUnsupportVirtualTrunkMapping(String $reason) {
        super($reason);
    }

}
