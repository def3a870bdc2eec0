/*
 * Holder for an eBitsFacility out or inout argument; the ORB reads and writes the public value
 * through eBitsFacilityHelper, and value must be non-null before _write.
 */
package sellatix.cms.idl.Synchronization;

public final class eBitsFacilityHolder implements org.omg.CORBA.portable.Streamable {
	public eBitsFacility value;
	
	public eBitsFacilityHolder() {
	}
	
	public eBitsFacilityHolder(eBitsFacility _value) {
		value = _value;
	}
	
	public org.omg.CORBA.TypeCode _type() {
		return eBitsFacilityHelper.type();
	}
	
	public void _read(org.omg.CORBA.portable.InputStream _in) {
		value = eBitsFacilityHelper.read(_in);
	}
	
	public void _write(org.omg.CORBA.portable.OutputStream _out) {
		eBitsFacilityHelper.write(_out, value);
	}

}
