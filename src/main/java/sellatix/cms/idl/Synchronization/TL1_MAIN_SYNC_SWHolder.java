/*
 * Mutable box for passing TL1_MAIN_SYNC_SW as an out or inout parameter; _read and _write marshal
 * the boxed value through TL1_MAIN_SYNC_SWHelper, and _type reports its TypeCode.
 */
package sellatix.cms.idl.Synchronization;

public final class TL1_MAIN_SYNC_SWHolder implements org.omg.CORBA.portable.Streamable {
	public TL1_MAIN_SYNC_SW value;
	
	public TL1_MAIN_SYNC_SWHolder() {
	}
	
	public TL1_MAIN_SYNC_SWHolder(TL1_MAIN_SYNC_SW _value) {
		value = _value;
	}
	
	public org.omg.CORBA.TypeCode _type() {
		return TL1_MAIN_SYNC_SWHelper.type();
	}
	
	public void _read(org.omg.CORBA.portable.InputStream _in) {
		value = TL1_MAIN_SYNC_SWHelper.read(_in);
	}
	
	/**
	 * value must be set first, because the helper calls value() on it.
	 */
	public void _write(org.omg.CORBA.portable.OutputStream _out) {
		TL1_MAIN_SYNC_SWHelper.write(_out, value);
	}

}
