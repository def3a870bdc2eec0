/*
 * Names a port on an overhead channel. The channel is a nested sOverheadChannel held by reference,
 * and port is an unsigned index.
 */
package sellatix.cms.idl.SonetMedia;

public final class sOverheadTerm
	implements org.omg.CORBA.portable.IDLEntity
{
	public sOverheadChannel channel;
	public int port;

	public sOverheadTerm ()
	{
	}

	public sOverheadTerm (
		final sOverheadChannel channel,
		final int port)
	{
		this.channel = channel;
		this.port = port;
	}
}
