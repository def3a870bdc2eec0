/*
 * Wraps an xSerialPortIdNotSupported so it can be passed as a CORBA out or inout parameter; _read,
 * _write and _type all delegate to xSerialPortIdNotSupportedHelper, so the wire form is the
 * helper's id-only encoding.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xSerialPortIdNotSupportedHolder 
	implements Streamable {
	public xSerialPortIdNotSupported value;
	
	public xSerialPortIdNotSupportedHolder() {
	}
	
	public xSerialPortIdNotSupportedHolder(xSerialPortIdNotSupported initialValue) {
		value = initialValue;
	}
	
	public TypeCode _type() {
		return xSerialPortIdNotSupportedHelper.type();
	}
	
	public void _read(InputStream i) {
		value = xSerialPortIdNotSupportedHelper.read(i);
	}
	
	public void _write(OutputStream o) {
		xSerialPortIdNotSupportedHelper.write(o, value);
	}
}
