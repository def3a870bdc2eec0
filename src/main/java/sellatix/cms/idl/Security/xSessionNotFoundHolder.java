/*
 * Streamable holder that lets an xSessionNotFound travel as a CORBA out or inout parameter; value
 * starts null unless passed in, and _read, _write and _type delegate to xSessionNotFoundHelper.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xSessionNotFoundHolder 
	implements Streamable {
	public xSessionNotFound value;
	
	public xSessionNotFoundHolder() {
	}
	
	public xSessionNotFoundHolder(xSessionNotFound initialValue) {
		value = initialValue;
	}
	
	public TypeCode _type() {
		return xSessionNotFoundHelper.type();
	}
	
	public void _read(InputStream i) {
		value = xSessionNotFoundHelper.read(i);
	}
	
	public void _write(OutputStream o) {
		xSessionNotFoundHelper.write(o, value);
	}
}
