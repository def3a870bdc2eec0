/*
 * CORBA user exception with no members; the no-argument constructor sets its message to the
 * repository id.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.UserException;

public final class xSerialPortIdNotSupported
	extends UserException {
	public xSerialPortIdNotSupported() {
		super(xSerialPortIdNotSupportedHelper.id());
	}

	public xSerialPortIdNotSupported(String reason) {
		super(reason);
	}
}
