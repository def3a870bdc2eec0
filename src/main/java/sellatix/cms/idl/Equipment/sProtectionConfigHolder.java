/*
 * Streamable wrapper that passes one sProtectionConfig as a CORBA out or inout parameter; _read
 * replaces value with a fresh object built by sProtectionConfigHelper, and _write marshals the
 * current value.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class sProtectionConfigHolder implements Streamable {
	public sProtectionConfig  value;

	public sProtectionConfigHolder() {
	}

	public sProtectionConfigHolder(sProtectionConfig val) {
		value = val;
	}

	public TypeCode _type() {
		return sProtectionConfigHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = sProtectionConfigHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		sProtectionConfigHelper.write(out, value);
	}
}
