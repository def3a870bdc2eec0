/*
 * Mutable Streamable box holding a General reference for out and inout parameters; all marshalling
 * and the type code go through GeneralHelper.
 */
package sellatix.cms.idl.Security;

public final class GeneralHolder
	implements org.omg.CORBA.portable.Streamable
{
	public General value;
	public GeneralHolder() { }
	public GeneralHolder(General s) { value = s; }
	public org.omg.CORBA.TypeCode _type() { return GeneralHelper.type(); }
	public void _read(org.omg.CORBA.portable.InputStream in) { value = GeneralHelper.read(in); }
	public void _write(org.omg.CORBA.portable.OutputStream out) { GeneralHelper.write(out, value); }
}
