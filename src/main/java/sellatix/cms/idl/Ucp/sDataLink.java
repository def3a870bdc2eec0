/*
 * Three integer identifiers, each sent over CORBA as an unsigned 32-bit number, so values above
 * 2147483647 appear negative here.
 */
package sellatix.cms.idl.Ucp;

/**
 *	Generated from IDL definition of struct "sDataLink"
 */

public final class sDataLink
	implements org.omg.CORBA.portable.IDLEntity
{
	public int index;
	public int localIfId;
	public int remoteIfId;
	public sDataLink ()
	{
	}
	public sDataLink (
		final int index,
		final int localIfId,
		final int remoteIfId)
	{
		this.index = index;
		this.localIfId = localIfId;
		this.remoteIfId = remoteIfId;
	}
}
