/*
 * Wraps one circuit-info struct so it can serve as an out or inout parameter, handing streaming
 * and the TypeCode to the info helper. The value starts null and is replaced on each _read.
 */
package sellatix.cms.idl.OverheadCircuits;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sOverheadCircuitInfoHolder implements Streamable {
	public sOverheadCircuitInfo value = null;

	public sOverheadCircuitInfoHolder() {}

	public sOverheadCircuitInfoHolder(sOverheadCircuitInfo initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = sOverheadCircuitInfoHelper.read(i);
	}

	public void _write(OutputStream o) {
		sOverheadCircuitInfoHelper.write(o, value);
	}

	public TypeCode _type() {
		return sOverheadCircuitInfoHelper.type();
	}

}
