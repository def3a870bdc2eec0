package sellatix.cms.model;

import sellatix.cms.idl.Circuits.sCircuitEnd;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;

/**
 *	The static class CircuitEndFactory contains static methods for converting
 * 	back and forth between CircuitEnd and sCircuitEnd.
 */
public class CircuitEndFactory {

	/**
	 * Returns a sCircuitEnd struct that wraps the ICircuitEnd specified.
	 */
	public static sCircuitEnd getCircuitEnd(ICircuitEnd circuitEnd) {
		IHoLoNum holo = circuitEnd.getHoLoNum();
		// This assumes holo is non-null, which setHoLoNum(null) can break.
		IHoNum hoNum = holo.getHoNum();
		ILoNum loNum = holo.getLoNum();
		return new sCircuitEnd(
				circuitEnd.getNodeId(), 
				circuitEnd.getPortNum(), 
				hoNum == null ? 0 : hoNum.getIdlHoNum(), 
				loNum == null ? 0 : loNum.getIdlFlatNum(), 
				(short) circuitEnd.getPathIdentifier(), 
				circuitEnd.getDropProt());
	}

	/**
	 * Returns an ICircuitEnd model object based on the sCircuitEnd and the enclosing circuit rate and size info.
	 */
	public static ICircuitEnd getICircuitEnd(sCircuitEnd circuitEnd, int rate, int size) {
		// A zero STS or VT number means that part is absent and becomes null.
		IHoNum hoNum = circuitEnd.stsNum == 0 ? null : HoLoFactory.idlSts2HoNum(rate, circuitEnd.stsNum);
		ILoNum loNum;
		// A low-order number is decoded only when the circuit size counts as low-order for this
		// rate; otherwise vtNum is ignored.
		loNum = 
			!CircuitSize.getCircuitSize(size).isLo(rate) ? null : 
				circuitEnd.vtNum == 0 ? null : HoLoFactory.idlVt2LoNum(rate, size, circuitEnd.vtNum);
		return new CircuitEnd(circuitEnd.nodeId, circuitEnd.portNum, hoNum, loNum, circuitEnd.dropProt, circuitEnd.memberNumber);
	}

}
