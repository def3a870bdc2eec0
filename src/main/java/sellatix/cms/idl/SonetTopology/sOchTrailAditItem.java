/*
 * Plain IDL struct that groups an OchTrailAdit reference with its circuit identity, paths and
 * state; sOchTrailAditItemHelper streams it. The full constructor stores each argument as given,
 * sharing the caller's paths array. The empty constructor leaves references null, objIndex zero
 * and inUse false.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sServiceState;

final public class sOchTrailAditItem implements org.omg.CORBA.portable.IDLEntity
{
	public sOchTrailAditItem() {}
	public sOchTrailAditItem (OchTrailAdit _adit, int _objIndex, sCircuitId _circuitId, eConnectionType _connectionType, sOchncPathDef[] _paths, boolean _inUse, eAdminState _adminState, String _name, sServiceState _serviceState)
	{
		adit = _adit;
		objIndex = _objIndex;
		circuitId = _circuitId;
		connectionType = _connectionType;
		paths = _paths;
		inUse = _inUse;
		adminState = _adminState;
		name = _name;
		serviceState = _serviceState;
	}
//instance variables
	public OchTrailAdit adit;
	/**
	 * Sent as an unsigned long on the wire, so values of 2^31 or more appear here as negative
	 * ints.
	 */
	public int objIndex;
	public sCircuitId circuitId;
	public eConnectionType connectionType;
	public sOchncPathDef[] paths;
	public boolean inUse;
	public eAdminState adminState;
	public String name; //tCktName
	public sServiceState serviceState;
}
