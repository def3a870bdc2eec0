/*
 * Joins two overhead channels, a and b, each a nested sOverheadChannel encoded one after the
 * other.
 */
package sellatix.cms.idl.SonetMedia;

public final class sOverheadXcon
	implements org.omg.CORBA.portable.IDLEntity
{
	public sOverheadChannel a;
	public sOverheadChannel b;

	public sOverheadXcon ()
	{
	}

	public sOverheadXcon (
		final sOverheadChannel a,
		final sOverheadChannel b)
	{
		this.a = a;
		this.b = b;
	}
}
