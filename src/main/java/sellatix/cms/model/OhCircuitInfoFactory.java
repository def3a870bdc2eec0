/*
 * Converts overhead circuit info both ways between the model's IOhCircuitInfo and the IDL struct
 * sOverheadCircuitInfo, handing each circuit end to OhCircuitEndFactory and mapping the int
 * circuit type through eOverheadCircuitType.
 */
package sellatix.cms.model;

import sellatix.cms.idl.OverheadCircuits.eOverheadCircuitType;
import sellatix.cms.idl.OverheadCircuits.sOverheadCircuitInfo;

public class OhCircuitInfoFactory {
    /**
     * The int circuit type is mapped with from_int, so it must be one of the enum's values, and
     * the reverse method restores it with value().
     */
    public static sOverheadCircuitInfo getOhCircuitInfo(IOhCircuitInfo info) {
	return new sOverheadCircuitInfo(OhCircuitEndFactory
					.getOhCircuitEnd(info.getSrcPoint()),
					OhCircuitEndFactory
					.getOhCircuitEndArray(info.getDestPoints()),
					eOverheadCircuitType
					.from_int(info.getCircuitType()),
					info.getCircuitName());
    }

    public static IOhCircuitInfo getIOhCircuitInfo(sOverheadCircuitInfo info) {
	return new OhCircuitInfo(OhCircuitEndFactory
				 .getIOhCircuitEnd(info.srcPoint),
				 OhCircuitEndFactory
				 .getIOhCircuitEndArray(info.destPoints),
				 info.circuitType.value(),
				 info.circuitName);
    }
}
