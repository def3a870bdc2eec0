/*
 * Plain data carrier with nine public fields and no behaviour. The full constructor assigns each
 * argument to the field of the same name, and the empty constructor leaves numbers at zero and
 * references null.
 */
package sellatix.cms.idl.Epos;

/**
 *	Generated from IDL definition of struct "sBridgePortInfo"
 */

public final class sBridgePortInfo
	implements org.omg.CORBA.portable.IDLEntity
{
	public short portId;
	public sellatix.cms.idl.Epos.eBridgePortState portState;
	public sellatix.cms.idl.Common.sEtherMacAddr macAddr;
	public short spanningTreeInstance;
	/**
	 * Both bridge-id fields are sBridgeId values, whose helper writes exactly eight octets and
	 * rejects shorter arrays.
	 */
	public sellatix.cms.idl.Epos.sBridgeId stpDesignatedRoot;
	public int stpDesignatedCost;
	public sellatix.cms.idl.Epos.sBridgeId stpDesignatedBridge;
	public short stpDesignatedPort;
	public int stpForwardTransitions;
	public sBridgePortInfo ()
	{
	}
	public sBridgePortInfo (
		short portId,
		sellatix.cms.idl.Epos.eBridgePortState portState,
		sellatix.cms.idl.Common.sEtherMacAddr macAddr,
		short spanningTreeInstance,
		sellatix.cms.idl.Epos.sBridgeId stpDesignatedRoot,
		int stpDesignatedCost,
		sellatix.cms.idl.Epos.sBridgeId stpDesignatedBridge,
		short stpDesignatedPort,
		int stpForwardTransitions)
	{
		this.portId = portId;
		this.portState = portState;
		this.macAddr = macAddr;
		this.spanningTreeInstance = spanningTreeInstance;
		this.stpDesignatedRoot = stpDesignatedRoot;
		this.stpDesignatedCost = stpDesignatedCost;
		this.stpDesignatedBridge = stpDesignatedBridge;
		this.stpDesignatedPort = stpDesignatedPort;
		this.stpForwardTransitions = stpForwardTransitions;
	}
}
