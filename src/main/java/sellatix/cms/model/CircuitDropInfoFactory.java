package sellatix.cms.model;

import sellatix.cms.idl.Circuits.ePathProtection;
import sellatix.cms.idl.Circuits.sCircuitDropInfo;

/**
 *	CircuitDropInfoFactory contains static methods for converting
 * back and forth between IDL data types and high-level Java objects.
 */
public class CircuitDropInfoFactory {
	/**
	 * Return IDL struct that corresponds to the given ICircuitDropInfo.
	 */
	public static sCircuitDropInfo getCircuitDropInfo(ICircuitDropInfo circuitDropInfo) {
		// The int pathProt must be a valid ePathProtection value, since from_int is given it
		// unchecked.
		return new sCircuitDropInfo(CircuitEndFactory.getCircuitEnd(circuitDropInfo.getDropPoint()), ePathProtection.from_int(circuitDropInfo.getPathProt()));
	}

	/**
	 * Return IDL struct that corresponds to the given array of ICircuitDropInfo objects.
	 */
	public static sCircuitDropInfo[] getCircuitDropInfoArray(ICircuitDropInfo [] circuitDropInfoArray) {
		// A null array maps to null rather than to an empty array, and the reverse conversion
		// below does the same.
		if (circuitDropInfoArray == null) return null;
		sCircuitDropInfo[] c = new sCircuitDropInfo[circuitDropInfoArray.length];
		for (int i = 0; i < circuitDropInfoArray.length; i++)
			c[i] = getCircuitDropInfo(circuitDropInfoArray[i]);
		return c;
	}

	/**
	 * Return ICircuitDropInfo array that corresponds to the given array of sCircuitDropInfo.
	 * @param rate The underlying Circuit model's rate.
	 * @param size The underlying Circuit model's circuit size.
	 */
	public static ICircuitDropInfo [] getICircuitDropInfoArray(sCircuitDropInfo [] circuitDropInfoArray, int rate, int size) {
		if (circuitDropInfoArray == null) return null;
		// The array's runtime type is CircuitDropInfo[], so storing any other ICircuitDropInfo
		// implementation in it throws ArrayStoreException.
		ICircuitDropInfo[] c = new CircuitDropInfo[circuitDropInfoArray.length];
		for (int i = 0; i < circuitDropInfoArray.length; i++)
			c[i] = getICircuitDropInfo(circuitDropInfoArray[i], rate, size);
		return c;
	}

	/**
	 * Return ICircuitDropInfo object that corresponds to the given sCircuitDropInfo.
	 * @param rate The underlying Circuit model's rate.
	 * @param size The underlying Circuit model's circuit size.
	 */
	public static ICircuitDropInfo getICircuitDropInfo(sCircuitDropInfo dropInfo, int rate, int size) {
		// rate and size pass through unchanged so that the end's STS and VT numbers are decoded in
		// the circuit's own terms.
		return new CircuitDropInfo(
      CircuitEndFactory.getICircuitEnd(dropInfo.dropPoint, rate, size),
      dropInfo.pathProt.value()
    );
	}
}
