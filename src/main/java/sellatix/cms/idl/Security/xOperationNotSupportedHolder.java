/*
 * Carries an xOperationNotSupported value across CORBA out and inout parameters: _read and _write
 * pass the stream to xOperationNotSupportedHelper, and _type reports that helper's exception type
 * code.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xOperationNotSupportedHolder 
	implements Streamable {
	/**
	 * Stays null until it is assigned or filled by _read.
	 */
	public xOperationNotSupported value;
	
	public xOperationNotSupportedHolder() {
	}
	
	public xOperationNotSupportedHolder(xOperationNotSupported initialValue) {
		value = initialValue;
	}
	
	public TypeCode _type() {
		return xOperationNotSupportedHelper.type();
	}
	
	public void _read(InputStream i) {
		value = xOperationNotSupportedHelper.read(i);
	}
	
	public void _write(OutputStream o) {
		xOperationNotSupportedHelper.write(o, value);
	}
}
