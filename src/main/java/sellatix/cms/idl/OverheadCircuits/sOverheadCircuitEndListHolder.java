/*
 * Wraps an array of circuit ends so it can serve as an out or inout parameter, handing streaming
 * and the TypeCode to the list helper. The array starts null and is replaced by a new one on each
 * _read.
 */
package sellatix.cms.idl.OverheadCircuits;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sOverheadCircuitEndListHolder implements Streamable {
	public sOverheadCircuitEnd[] value = null;

	public sOverheadCircuitEndListHolder() {}

	public sOverheadCircuitEndListHolder(sOverheadCircuitEnd[] initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = sOverheadCircuitEndListHelper.read(i);
	}

	public void _write(OutputStream o) {
		sOverheadCircuitEndListHelper.write(o, value);
	}

	public TypeCode _type() {
		return sOverheadCircuitEndListHelper.type();
	}

}
