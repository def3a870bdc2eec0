/*
 * Lets one eVerifyGuardTimer be passed as a CORBA out or inout argument. _read overwrites the held
 * value from the stream and _write sends the current one, both through eVerifyGuardTimerHelper.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL enum "eVerifyGuardTimer".
 */
public final class eVerifyGuardTimerHolder
	implements org.omg.CORBA.portable.Streamable
{
	public eVerifyGuardTimer value;
	public eVerifyGuardTimerHolder() {
	}
	public eVerifyGuardTimerHolder(eVerifyGuardTimer __arg) {
		value = __arg;
	}
	public org.omg.CORBA.TypeCode _type() {
		return eVerifyGuardTimerHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = eVerifyGuardTimerHelper.read(in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream out) {
		eVerifyGuardTimerHelper.write(out,value);
	}

}
