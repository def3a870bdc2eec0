/*
 * Pairs two sOwireId ends, a and b; the empty constructor leaves both null.
 */
package sellatix.cms.idl.SonetTopology;

final public class sOwireTunnelXc implements org.omg.CORBA.portable.IDLEntity
{
	public  sOwireTunnelXc ()
	{
	}

	public  sOwireTunnelXc (
	sOwireId _a,
	sOwireId _b
	)
	{
	a = _a;
	b = _b;
	}

	public sOwireId a;
	public sOwireId b;
}
