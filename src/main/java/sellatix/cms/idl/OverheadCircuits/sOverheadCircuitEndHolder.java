/*
 * Wraps one circuit-end struct so it can serve as an out or inout parameter, handing streaming and
 * the TypeCode to the matching helper. The value starts null and is replaced, not filled in, on
 * each _read.
 */
package sellatix.cms.idl.OverheadCircuits;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sOverheadCircuitEndHolder implements Streamable {
	public sOverheadCircuitEnd value = null;

	public sOverheadCircuitEndHolder() {}

	public sOverheadCircuitEndHolder(sOverheadCircuitEnd initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = sOverheadCircuitEndHelper.read(i);
	}

	public void _write(OutputStream o) {
		sOverheadCircuitEndHelper.write(o, value);
	}

	public TypeCode _type() {
		return sOverheadCircuitEndHelper.type();
	}

}
