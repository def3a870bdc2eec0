/*
 * Wraps one sPwrMonVoltage for CORBA out and inout parameters, delegating to sPwrMonVoltageHelper;
 * _read replaces value with a new instance.
 */
package sellatix.cms.idl.Node;

public final class sPwrMonVoltageHolder implements org.omg.CORBA.portable.Streamable {

	public sPwrMonVoltage value;
	public sPwrMonVoltageHolder() {}
	public sPwrMonVoltageHolder(sPwrMonVoltage value) {
		this.value = value;
	}

	public org.omg.CORBA.TypeCode _type() {
		return sellatix.cms.idl.Node.sPwrMonVoltageHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream istream) {
		value = sellatix.cms.idl.Node.sPwrMonVoltageHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream) {
		sellatix.cms.idl.Node.sPwrMonVoltageHelper.write(ostream,value);
	}

} // class sPwrMonVoltageHolder
