/*
 * Lets an sGreTunnel array travel as a CORBA out or inout argument; the type code and both stream
 * directions come from sGreTunnelListHelper.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sGreTunnelListHolder implements Streamable {
	public sGreTunnel[] value;

	public sGreTunnelListHolder() {
	}

	public sGreTunnelListHolder(sGreTunnel[] value) {
		this.value = value;
	}

	public TypeCode _type() {
		return sGreTunnelListHelper.type();
	}

	public void _read(InputStream input) {
		value = sGreTunnelListHelper.read(input);
	}

	/**
	 * The value field must be non-null before writing, since the helper uses its length.
	 */
	public void _write(OutputStream output) {
		sGreTunnelListHelper.write(output, value);
	}
}
