package sellatix.cms.idl.SonetTopology;

/**
 * Names one overhead wire sub-channel by line index and sub-channel.
 */
final public class sOwireId implements org.omg.CORBA.portable.IDLEntity
{
	public  sOwireId ()
	{
	}
	public  sOwireId (
	int _line,
	eOwireSubChannel _owSubChannel
	)
	{
	line = _line;
	owSubChannel = _owSubChannel;
	}

	/**
	 * Sent as an unsigned long, so the signed int wraps above 2^31-1.
	 */
	public int line;
	public eOwireSubChannel owSubChannel;
}
