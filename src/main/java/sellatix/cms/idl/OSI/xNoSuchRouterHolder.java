/*
 * Holds an xNoSuchRouter for CORBA out and inout parameters via Streamable. Both directions
 * delegate to the helper, and each _read call replaces the stored value.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xNoSuchRouterHolder implements Streamable{
	public sellatix.cms.idl.OSI.xNoSuchRouter value;

	public xNoSuchRouterHolder() {
	}

	public xNoSuchRouterHolder(xNoSuchRouter xnosuchrouter_out) {
		value = xnosuchrouter_out;
	}

	public TypeCode _type() {
		return xNoSuchRouterHelper.type();
	}

	public void _read(InputStream _input) {
		value = xNoSuchRouterHelper.read(_input);
	}

	public void _write(OutputStream _output) {
		xNoSuchRouterHelper.write(_output, value);
	}
}
