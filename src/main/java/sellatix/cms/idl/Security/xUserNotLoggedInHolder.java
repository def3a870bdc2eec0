/*
 * Holder that passes an xUserNotLoggedIn through CORBA out and inout parameters; each Streamable
 * method forwards to xUserNotLoggedInHelper, so reading replaces value with a new exception
 * object.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xUserNotLoggedInHolder 
	implements Streamable {
	public xUserNotLoggedIn value;
	
	public xUserNotLoggedInHolder() {
	}
	
	public xUserNotLoggedInHolder(xUserNotLoggedIn initialValue) {
		value = initialValue;
	}
	
	public TypeCode _type() {
		return xUserNotLoggedInHelper.type();
	}
	
	public void _read(InputStream i) {
		value = xUserNotLoggedInHelper.read(i);
	}
	
	public void _write(OutputStream o) {
		xUserNotLoggedInHelper.write(o, value);
	}
}
