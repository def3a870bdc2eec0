/*
 * Wraps an xTarpRequestInitiated in a public field so it can serve as a CORBA out or inout
 * parameter through Streamable. _read and _write delegate to the helper, and _read replaces
 * whatever value the holder had before.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xTarpRequestInitiatedHolder implements Streamable{
	public sellatix.cms.idl.OSI.xTarpRequestInitiated value;

	public xTarpRequestInitiatedHolder() {
	}

	public xTarpRequestInitiatedHolder(xTarpRequestInitiated xtarprequestinitiated_out) {
		value = xtarprequestinitiated_out;
	}

	public TypeCode _type() {
		return xTarpRequestInitiatedHelper.type();
	}

	public void _read(InputStream _input) {
		value = xTarpRequestInitiatedHelper.read(_input);
	}

	public void _write(OutputStream _output) {
		xTarpRequestInitiatedHelper.write(_output, value);
	}
}
