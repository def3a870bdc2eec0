/*
 * Field-less CORBA user exception; when built without arguments, its message is the repository id.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.UserException;

public final class xNoSuchSubnet extends UserException {
	public xNoSuchSubnet() {
		super(xNoSuchSubnetHelper.id());
	}

	public xNoSuchSubnet(String _reason) {
		super(_reason);
	}
}
