/*
 * Holds pathWidth and startingSts, each carried on the wire as an unsigned 16-bit value in a Java
 * short.
 */
package sellatix.cms.idl.SonetMedia;

public final class sPathInfo
	implements org.omg.CORBA.portable.IDLEntity
{
	public short pathWidth;
	public short startingSts;

	public sPathInfo ()
	{
	}

	public sPathInfo (
		final short pathWidth,
		final short startingSts)
	{
		this.pathWidth = pathWidth;
		this.startingSts = startingSts;
	}
}
