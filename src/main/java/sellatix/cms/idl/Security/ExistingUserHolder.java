/*
 * Mutable Streamable box for an ExistingUser, used for out and inout parameters; reading, writing
 * and its type code all go through ExistingUserHelper.
 */
package sellatix.cms.idl.Security;

/**
 * A user with the same name already exists.
 **/

public final class ExistingUserHolder
	implements org.omg.CORBA.portable.Streamable
{
	public ExistingUser value;
	public ExistingUserHolder() { }
	public ExistingUserHolder(ExistingUser s) { value = s; }
	public org.omg.CORBA.TypeCode _type() { return ExistingUserHelper.type(); }
	public void _read(org.omg.CORBA.portable.InputStream in) { value = ExistingUserHelper.read(in); }
	public void _write(org.omg.CORBA.portable.OutputStream out) { ExistingUserHelper.write(out, value); }
}
