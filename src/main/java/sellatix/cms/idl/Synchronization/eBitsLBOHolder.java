/*
 * Box for an eBitsLBO out or inout parameter; marshalling goes through eBitsLBOHelper, and value
 * must be non-null when _write runs.
 */
package sellatix.cms.idl.Synchronization;

public final class eBitsLBOHolder implements org.omg.CORBA.portable.Streamable {
	public eBitsLBO value;
	
	public eBitsLBOHolder() {
	}
	
	public eBitsLBOHolder(eBitsLBO _value) {
		value = _value;
	}
	
	public org.omg.CORBA.TypeCode _type() {
		return eBitsLBOHelper.type();
	}
	
	public void _read(org.omg.CORBA.portable.InputStream _in) {
		value = eBitsLBOHelper.read(_in);
	}
	
	public void _write(org.omg.CORBA.portable.OutputStream _out) {
		eBitsLBOHelper.write(_out, value);
	}

}
