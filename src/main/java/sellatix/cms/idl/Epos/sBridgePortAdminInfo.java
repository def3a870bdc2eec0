/*
 * Plain data carrier with six public fields. The full constructor assigns each argument to the
 * field of the same name, and the empty one leaves Java defaults, with cir null.
 */
package sellatix.cms.idl.Epos;

/**
 *	Generated from IDL definition of struct "sBridgePortAdminInfo"
 */

public final class sBridgePortAdminInfo
	implements org.omg.CORBA.portable.IDLEntity
{
	public boolean portEnabled;
	/**
	 * Travels as a single octet, so values above 127 are held as negative bytes; 200 reads back as
	 * -56.
	 */
	public byte stpPriority;
	public int stpPathCost;
	public byte queuingPriority;
	public short broadcastLimit;
	public sellatix.cms.idl.Epos.sCIR cir;
	public sBridgePortAdminInfo ()
	{
	}
	public sBridgePortAdminInfo (
		boolean portEnabled,
		byte stpPriority,
		int stpPathCost,
		byte queuingPriority,
		short broadcastLimit,
		sellatix.cms.idl.Epos.sCIR cir)
	{
		this.portEnabled = portEnabled;
		this.stpPriority = stpPriority;
		this.stpPathCost = stpPathCost;
		this.queuingPriority = queuingPriority;
		this.broadcastLimit = broadcastLimit;
		this.cir = cir;
	}
}
