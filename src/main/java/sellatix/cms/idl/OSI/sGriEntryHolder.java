package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder for one sGriEntry, letting it be passed as an out or inout parameter; marshalling goes
 * through sGriEntryHelper.
 */
public final class sGriEntryHolder implements Streamable {
	public sGriEntry value;

	public sGriEntryHolder() {
	}

	public sGriEntryHolder(sGriEntry value) {
		this.value = value;
	}

	public TypeCode _type() {
		return sGriEntryHelper.type();
	}

	public void _read(InputStream input) {
		value = sGriEntryHelper.read(input);
	}

	public void _write(OutputStream output) {
		sGriEntryHelper.write(output, value);
	}
}
