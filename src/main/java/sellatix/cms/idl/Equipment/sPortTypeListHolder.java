/*
 * Carries an eEqType array through CORBA out and inout parameters. The TypeCode, reading and
 * writing all go to sPortTypeListHelper, so the array's wire form is defined in one place.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class sPortTypeListHolder implements Streamable {
	public eEqType  value[];

	public sPortTypeListHolder() {
	}

	public sPortTypeListHolder(eEqType[] val) {
		value = val;
	}

	public TypeCode _type() {
		return sPortTypeListHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = sPortTypeListHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		sPortTypeListHelper.write(out, value);
	}
}
