package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder for one sGreTunnel, letting it be passed as an out or inout parameter; marshalling goes
 * through sGreTunnelHelper.
 */
public final class sGreTunnelHolder implements Streamable {
	public sGreTunnel value;

	public sGreTunnelHolder() {
	}

	public sGreTunnelHolder(sGreTunnel value) {
		this.value = value;
	}

	public TypeCode _type() {
		return sGreTunnelHelper.type();
	}

	public void _read(InputStream input) {
		value = sGreTunnelHelper.read(input);
	}

	public void _write(OutputStream output) {
		sGreTunnelHelper.write(output, value);
	}
}
