/*
 * Wraps an sDccTunnelXc array so it can travel as a CORBA out or inout argument, delegating type
 * code lookup, reading and writing to sDccTunnelXcListHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;


public final class sDccTunnelXcListHolder
	implements Streamable
{

	/**
	 * Starts null, and _write with a null value fails when the helper takes its length.
	 */
	public sDccTunnelXc value[] = null;

	public sDccTunnelXcListHolder() {
	}

	public sDccTunnelXcListHolder(sDccTunnelXc[] initialValue) {
		value = initialValue;
	}

	public TypeCode _type() {
		return sDccTunnelXcListHelper.type();
	}

	public void _read(InputStream in) {
		value = sDccTunnelXcListHelper.read(in);
	}

	public void _write(OutputStream out) {
		sDccTunnelXcListHelper.write(out, value);
	}

}
