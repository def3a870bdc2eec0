/*
 * Describes one interface with an interfaceType enum and two flags, channelized and
 * usableAsTimingSource; sInfoHelper marshals them in that order, enum first.
 */
package sellatix.cms.idl.Ds123Media;

/**
 *	IDL struct "sInfo"
 */

public final class sInfo
	implements org.omg.CORBA.portable.IDLEntity
{		
	public sellatix.cms.idl.Ds123Media.eInterfaceType interfaceType;
	public boolean channelized;
	public boolean usableAsTimingSource;

	public sInfo ()
	{
	} 

	public sInfo (
		sellatix.cms.idl.Ds123Media.eInterfaceType interfaceType,
		boolean channelized,
		boolean usableAsTimingSource)
	{
		this.interfaceType = interfaceType;
		this.channelized = channelized;
		this.usableAsTimingSource = usableAsTimingSource;
	}
}
