/*
 * Plain IDL struct that pairs an OchTrailConnection reference with its circuit identity, path
 * array and state, streamed by sOchTrailConnectionItemHelper. The full constructor keeps each
 * argument as passed, sharing the caller's paths array. The empty constructor leaves references
 * null and objIndex zero.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sServiceState;

final public class sOchTrailConnectionItem implements org.omg.CORBA.portable.IDLEntity
{
	public sOchTrailConnectionItem() {}
	public sOchTrailConnectionItem (OchTrailConnection _ochTrailConn, int _objIndex, sCircuitId _circuitId, eConnectionType _connectionType, sOchTrailPathDef[] _paths, eAdminState _adminState, String _name, sServiceState _serviceState)
	{
		ochTrailConn = _ochTrailConn;
		objIndex = _objIndex;
		circuitId = _circuitId;
		connectionType = _connectionType;
		paths = _paths;
		adminState = _adminState;
		name = _name;
		serviceState = _serviceState;
	}
//instance variables
	public OchTrailConnection ochTrailConn;
	/**
	 * Crosses the wire as an unsigned long, so values of 2^31 or more read back as negative ints.
	 */
	public int objIndex;
	public sCircuitId circuitId;
	public eConnectionType connectionType;
	public sOchTrailPathDef[] paths;
	public eAdminState adminState;
	public String name; //tCktName
	public sServiceState serviceState;
}
