/*
 * Plain data record for a node's ring provisioning: four port indices, a global ring id, a ring
 * name, two flags, a node id and two reversion settings. It has no behavior of its own, and
 * sBlsrProvisionHelper fixes the order in which the fields travel.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBlsrProvision implements org.omg.CORBA.portable.IDLEntity {

	public sBlsrProvision() {}

	public int eastPort;
	public int westPort;
	public int eastProtectPort;
	public int westProtectPort;
	public int globalRingId;
	public String ringName;
	public boolean ringMapAutoGen;
	public boolean extendedRing;
	/**
	 * Travels as an unsigned 16-bit value, so ids above 32767 appear negative here; for example,
	 * 40000 reads as -25536.
	 */
	public short nodeId;
	public sellatix.cms.idl.Common.sRevertiveBehavior ringReversion;
	public sellatix.cms.idl.Common.sRevertiveBehavior spanReversion;

	public sBlsrProvision(
			int _eastPort,
			int _westPort,
			int _eastProtectPort,
			int _westProtectPort,
			int _globalRingId,
			String _ringName,
			boolean _ringMapAutoGen,
			boolean _extendedRing,
			short _nodeId,
			sellatix.cms.idl.Common.sRevertiveBehavior _ringReversion,
			sellatix.cms.idl.Common.sRevertiveBehavior _spanReversion
	) {
		eastPort = _eastPort;
		westPort = _westPort;
		eastProtectPort = _eastProtectPort;
		westProtectPort = _westProtectPort;
		globalRingId = _globalRingId;
		ringName = _ringName;
		ringMapAutoGen = _ringMapAutoGen;
		extendedRing = _extendedRing;
		nodeId = _nodeId;
		ringReversion = _ringReversion;
		spanReversion = _spanReversion;
	}

}
