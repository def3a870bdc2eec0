/*
 * Pairs a line index with an overhead channel type. sOverheadChannelHelper writes line as an
 * unsigned 32-bit value, then type.
 */
package sellatix.cms.idl.SonetMedia;

public final class sOverheadChannel
	implements org.omg.CORBA.portable.IDLEntity
{
	public int line;
	public eOverheadChannelType type;

	public sOverheadChannel ()
	{
	}

	public sOverheadChannel (
		final int line,
		final eOverheadChannelType type)
	{
		this.line = line;
		this.type = type;
	}
}
