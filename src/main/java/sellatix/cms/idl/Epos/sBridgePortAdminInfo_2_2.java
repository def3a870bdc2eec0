/*
 * Holds the same six fields as sBridgePortAdminInfo followed by stpEnabled and encapType. It is a
 * separate class rather than a subclass, so converting between the two means copying the fields
 * one by one.
 */
package sellatix.cms.idl.Epos;

/**
 *	Generated from IDL definition of struct "sBridgePortAdminInfo_2_2"
 */

public final class sBridgePortAdminInfo_2_2
	implements org.omg.CORBA.portable.IDLEntity
{
	public boolean portEnabled;
	public byte stpPriority;
	public int stpPathCost;
	public byte queuingPriority;
	public short broadcastLimit;
	public sellatix.cms.idl.Epos.sCIR cir;
	public boolean stpEnabled;
	/**
	 * Left null by the empty constructor. Writing the struct in that state fails when the helper
	 * calls value() on it.
	 */
	public sellatix.cms.idl.Epos.eEncapsulationType encapType;
	public sBridgePortAdminInfo_2_2 ()
	{
	}
	public sBridgePortAdminInfo_2_2 (
		boolean portEnabled,
		byte stpPriority,
		int stpPathCost,
		byte queuingPriority,
		short broadcastLimit,
		sellatix.cms.idl.Epos.sCIR cir,
		boolean stpEnabled,
		sellatix.cms.idl.Epos.eEncapsulationType encapType)
	{
		this.portEnabled = portEnabled;
		this.stpPriority = stpPriority;
		this.stpPathCost = stpPathCost;
		this.queuingPriority = queuingPriority;
		this.broadcastLimit = broadcastLimit;
		this.cir = cir;
		this.stpEnabled = stpEnabled;
		this.encapType = encapType;
	}
}
