package sellatix.cms.idl.Common;

// Time zone.
// The offsets are in seconds. Positive means behind UTC, negative means ahead.
// The name is text, such as "PST".

public final class sTimeZone implements org.omg.CORBA.portable.IDLEntity
{

	//  fields
	public int secondsBehindUtc;
	/**
	 * Offset used while daylight saving is in effect, with the same sign rule as secondsBehindUtc.
	 */
	public int secondsDstBehindUtc;
	/**
	 * The strings default to empty, so an instance built with the empty constructor has no null
	 * strings to marshal.
	 */
	public String standardTzName = "";
	public String dstTzName = "";
	public String timeZoneID = "";
	public String dstStart = "";
	public String dstEnd = "";
	/**
	 * Says whether the DST fields apply.
	 */
	public boolean usingDst;

	//  constructor

	public sTimeZone (
			final int a_secondsBehindUtc,
			final int a_secondsDstBehindUtc,
			final String a_standardTzName,
			final String a_dstTzName,
			final String a_timeZoneID,
			final String a_dstStart,
			final String a_dstEnd,
			final boolean a_usingDst
	)
	{
		this.secondsBehindUtc = a_secondsBehindUtc;
		this.secondsDstBehindUtc = a_secondsDstBehindUtc;
		this.standardTzName = a_standardTzName;
		this.dstTzName = a_dstTzName;
		this.timeZoneID = a_timeZoneID;
		this.dstStart = a_dstStart;
		this.dstEnd = a_dstEnd;
		this.usingDst = a_usingDst;
	}

	//  empty constructor

	public sTimeZone()
	{
	}

}
