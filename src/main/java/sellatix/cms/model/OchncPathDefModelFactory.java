/*
 * Converts between the IDL sOchncPathDef struct and OchncPathDefModel, one element at a time for
 * arrays. A null array maps to null in both directions.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.SonetTopology.sOchncPathDef;
import sellatix.util.SDebug;

public class OchncPathDefModelFactory {
	private static final SDebug db =
				new SDebug("OchncPathDefModelFactory");

	public static IOchncPathDefModel[] getIOchncPathDefArray(NodeModelDelegate node, sOchncPathDef[] db1) {
		IOchncPathDefModel[] cm = null;
		if (db1 == null) {
			return null;
		}
		// The array is created as OchncPathDefModel[], so storing any other IOchncPathDefModel
		// type in it throws ArrayStoreException.
		cm = new OchncPathDefModel[db1.length];
		for(int i = 0; i < db1.length;i++) {
			cm[i] = getIOchncPathDef(node,db1[i]);
		}
		return cm;
	}

	public static sOchncPathDef[] getOchncPathDefArray(IOchncPathDefModel[] md) {
		sOchncPathDef[] cd = null;
		if (md == null) {
			return null;
		}
		cd = new sOchncPathDef[md.length];
		for(int i=0; i <md.length; i++) {
			cd[i] = getOchncPathDef(md[i]);
		}
		return cd;
	}

	public static IOchncPathDefModel getIOchncPathDef(NodeModelDelegate node, sOchncPathDef db1) {
		// optChannel becomes the integer channel, endPortIdx becomes the port entity index, and
		// pathWidth becomes the circuit size.
		IOchncPathDefModel rv =	new OchncPathDefModel(node.getNodeModel(),
																	db1.optChannel.value(),
																	db1.endPortIdx,
																	db1.pathWidth);
		return rv;
	}

	public static sOchncPathDef getOchncPathDef(IOchncPathDefModel dm) {
		// Reverses the mapping above, rebuilding the wavelength enum from the channel integer with
		// from_int.
		return new sOchncPathDef(eWavelength.from_int(dm.getOptChannel()),
											dm.getPortEntityIdx(),
											dm.getCircuitSize());
	}
}
