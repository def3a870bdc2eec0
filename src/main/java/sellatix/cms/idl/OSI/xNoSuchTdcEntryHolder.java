/*
 * Carries an xNoSuchTdcEntry through CORBA out or inout parameters as a Streamable. _read and
 * _write call the helper, and a read replaces whatever value was stored before.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xNoSuchTdcEntryHolder implements Streamable{
	public sellatix.cms.idl.OSI.xNoSuchTdcEntry value;

	public xNoSuchTdcEntryHolder() {
	}

	public xNoSuchTdcEntryHolder(xNoSuchTdcEntry xnosuchtdcentry_out) {
		value = xnosuchtdcentry_out;
	}

	public TypeCode _type() {
		return xNoSuchTdcEntryHelper.type();
	}

	public void _read(InputStream _input) {
		value = xNoSuchTdcEntryHelper.read(_input);
	}

	public void _write(OutputStream _output) {
		xNoSuchTdcEntryHelper.write(_output, value);
	}
}
