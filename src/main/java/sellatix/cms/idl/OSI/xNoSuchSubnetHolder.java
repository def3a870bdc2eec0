/*
 * Wraps an xNoSuchSubnet so CORBA can fill or send it as an out or inout parameter. The helper
 * performs the encoding, and _read overwrites the previous value.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xNoSuchSubnetHolder implements Streamable{
	public sellatix.cms.idl.OSI.xNoSuchSubnet value;

	public xNoSuchSubnetHolder() {
	}

	public xNoSuchSubnetHolder(xNoSuchSubnet xnosuchsubnet_out) {
		value = xnosuchsubnet_out;
	}

	public TypeCode _type() {
		return xNoSuchSubnetHelper.type();
	}

	public void _read(InputStream _input) {
		value = xNoSuchSubnetHelper.read(_input);
	}

	public void _write(OutputStream _output) {
		xNoSuchSubnetHelper.write(_output, value);
	}
}
