/*
 * Plain data struct for a circuit: one source end, an array of destination ends, a circuit type
 * and a name. The no-argument constructor leaves the three object fields null and the name empty,
 * so those fields must be set before writing.
 */
package sellatix.cms.idl.OverheadCircuits;

import org.omg.CORBA.portable.IDLEntity;

public final class sOverheadCircuitInfo implements IDLEntity {
	public sOverheadCircuitEnd srcPoint = null;
	public sOverheadCircuitEnd[] destPoints = null;
	public eOverheadCircuitType circuitType = null;
	public String circuitName = "";

	public sOverheadCircuitInfo() {}

	public sOverheadCircuitInfo(sOverheadCircuitEnd _srcPoint, sOverheadCircuitEnd[] _destPoints, eOverheadCircuitType _circuitType, String _circuitName) {
		srcPoint = _srcPoint;
		destPoints = _destPoints;
		circuitType = _circuitType;
		circuitName = _circuitName;
	}

}
