/*
 * Holds an sGrcbEntry array as a CORBA Streamable for out and inout parameters, delegating the
 * type code and both stream directions to sGrcbEntryListHelper.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sGrcbEntryListHolder implements Streamable {
	public sGrcbEntry[] value;

	public sGrcbEntryListHolder() {
	}

	public sGrcbEntryListHolder(sGrcbEntry[] value) {
		this.value = value;
	}

	public TypeCode _type() {
		return sGrcbEntryListHelper.type();
	}

	public void _read(InputStream input) {
		value = sGrcbEntryListHelper.read(input);
	}

	/**
	 * A holder left at its default null value cannot be written, because the helper reads the
	 * array length.
	 */
	public void _write(OutputStream output) {
		sGrcbEntryListHelper.write(output, value);
	}
}
