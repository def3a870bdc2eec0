/*
 * Wraps an AreaAddress byte array for out and inout parameters; _read replaces value with a newly
 * read array, and _write sends the current array through AreaAddressHelper.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AreaAddressHolder implements Streamable {
	public byte [] value;
	public AreaAddressHolder() {}
	public AreaAddressHolder(byte [] initialValue) {
		value = initialValue;
	}
	public void _read (InputStream _in) {
		value = AreaAddressHelper.read (_in);
	}
	public void _write (OutputStream _out) {
		AreaAddressHelper.write (_out,value);
	}
	public TypeCode _type () {
		return AreaAddressHelper.type ();
	}
}
