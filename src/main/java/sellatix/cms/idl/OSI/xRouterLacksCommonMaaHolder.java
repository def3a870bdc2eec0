/*
 * Wraps an xRouterLacksCommonMaa in a public field so it can act as a CORBA out or inout parameter
 * through Streamable. Encoding and decoding are delegated to the helper, and _read replaces the
 * current value with the decoded one.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xRouterLacksCommonMaaHolder implements Streamable{
	public sellatix.cms.idl.OSI.xRouterLacksCommonMaa value;

	public xRouterLacksCommonMaaHolder() {
	}

	public xRouterLacksCommonMaaHolder(xRouterLacksCommonMaa xrouterlackscommonmaa_out) {
		value = xrouterlackscommonmaa_out;
	}

	public TypeCode _type() {
		return xRouterLacksCommonMaaHelper.type();
	}

	public void _read(InputStream _input) {
		value = xRouterLacksCommonMaaHelper.read(_input);
	}

	public void _write(OutputStream _output) {
		xRouterLacksCommonMaaHelper.write(_output, value);
	}
}
