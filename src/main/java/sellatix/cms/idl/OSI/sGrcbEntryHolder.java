package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder for one sGrcbEntry, letting it be passed as an out or inout parameter; marshalling goes
 * through sGrcbEntryHelper.
 */
public final class sGrcbEntryHolder implements Streamable {
	public sGrcbEntry value;

	public sGrcbEntryHolder() {
	}

	public sGrcbEntryHolder(sGrcbEntry value) {
		this.value = value;
	}

	public TypeCode _type() {
		return sGrcbEntryHelper.type();
	}

	public void _read(InputStream input) {
		value = sGrcbEntryHelper.read(input);
	}

	public void _write(OutputStream output) {
		sGrcbEntryHelper.write(output, value);
	}
}
