/*
 * Holds an xRouterNotEnabled so it can be passed as a CORBA out or inout parameter via Streamable.
 * The helper handles both directions, and each call to _read replaces the stored value.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xRouterNotEnabledHolder implements Streamable{
	public sellatix.cms.idl.OSI.xRouterNotEnabled value;

	public xRouterNotEnabledHolder() {
	}

	public xRouterNotEnabledHolder(xRouterNotEnabled xrouternotenabled_out) {
		value = xrouternotenabled_out;
	}

	public TypeCode _type() {
		return xRouterNotEnabledHelper.type();
	}

	public void _read(InputStream _input) {
		value = xRouterNotEnabledHelper.read(_input);
	}

	public void _write(OutputStream _output) {
		xRouterNotEnabledHelper.write(_output, value);
	}
}
