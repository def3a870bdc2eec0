/*
 * Plain data record of four short settings plus a timers array, which sTarpConfigHelper encodes in
 * declaration order.
 */
package sellatix.cms.idl.OSI;

final public class sTarpConfig
	implements org.omg.CORBA.portable.IDLEntity
{
	public short tarpFu;
	public short ldbEntryTimer;
	public short ldbFlushTimer;
	public short type4PduOnStartup;
	/**
	 * sTarpConfigHelper reads exactly four entries into this array and refuses to write fewer than
	 * four.
	 */
	public short[] timers;

	public sTarpConfig ()
	{
	}

	public sTarpConfig (short tarpFu, short ldbEntryTimer, short ldbFlushTimer, short type4PduOnStartup, short[] timers)
	{
		this.tarpFu = tarpFu;
		this.ldbEntryTimer = ldbEntryTimer;
		this.ldbFlushTimer = ldbFlushTimer;
		this.type4PduOnStartup = type4PduOnStartup;
		this.timers = timers;
	}

}
