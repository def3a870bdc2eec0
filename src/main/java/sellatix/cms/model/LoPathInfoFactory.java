package sellatix.cms.model;

import sellatix.cms.idl.SonetMedia.eVtPathWidth;
import sellatix.cms.idl.SonetTopology.sVtPathInfo;
import sellatix.util.HoLoFactory;
import sellatix.util.ILoNum;

/**
 * Converts between the model's ILoPathInfo and the IDL sVtPathInfo struct. Both directions go
 * through ILoNum; the STS number is not carried in sVtPathInfo, so callers must supply it when
 * converting back.
 */
public class LoPathInfoFactory {

	/**
	 * Will convert and ILoPathInfo to a sVtPathInfo
	 * @param pathInfo
	 * @return sVtPathInfo
	 */
	public static sVtPathInfo getVtPathInfo(ILoPathInfo pathInfo) {
		// The width is taken from the ILoNum itself, so a path info whose number reports a width
		// eVtPathWidth does not know will fail in from_int.
		eVtPathWidth width = eVtPathWidth.from_int(pathInfo.getLoNum().getLoPathWidth());
		return createVtPathInfo(pathInfo.getLoNum(), width);
	}

	/**
	 * protected helper
	 * 
	 * @param loNum
	 * @param vtPathWidth
	 * @return
	 */
	protected static sVtPathInfo createVtPathInfo(ILoNum loNum, eVtPathWidth vtPathWidth) {
		return new sVtPathInfo(loNum.getIdlGroupNum(), loNum.getIdlNumInGroup(), vtPathWidth);
	}

	/**
	 * Will convert and sVtPathInfo to a ILoPathInfo
	 * 
	 * @param vtPathInfo
	 * @param stsNum
	 * @return
	 */
	public static ILoPathInfo getILoPathInfo(sVtPathInfo vtPathInfo, int stsNum) {
		// The IDL enum's ordinal value is passed as the width and mapped to a circuit size below,
		// so both sides must agree on the numbering.
		int width = vtPathInfo.pathWidth.value();
		return createLoPathInfo(vtPathInfo.vtGroupNum, vtPathInfo.vtNum, width, stsNum);
	}

	/**
	 * protected helper
	 * 
	 * @param vtGroupNum
	 * @param vtNum
	 * @param loWidth
	 * @param stsNum
	 * @return
	 */
	protected static ILoPathInfo createLoPathInfo(short vtGroupNum, short vtNum, int loWidth, int stsNum) {
		// The STS number comes from the caller, not from the struct, so every entry built from one
		// array shares the same STS.
		ILoNum loNum = HoLoFactory.idlVtStruct2LoNum(stsNum, CircuitSize.width2sizeOfLoCircuit(loWidth).getEnum(), vtGroupNum, vtNum);
		return new LoPathInfo(loNum);
	}

	/**
	 * Will convert an array of sVtPathInfo to ILoPathInfo
	 * 
	 * @param vtPathInfoArray
	 * @param stsNum
	 * @return
	 */
	public static ILoPathInfo[] getILoPathInfoArray(sVtPathInfo[] vtPathInfoArray, int stsNum) {
		// Output keeps input order and length; an empty input gives an empty array, and a null
		// element fails on its field access.
		ILoPathInfo[] loPathInfoArray = new ILoPathInfo[vtPathInfoArray.length];
		for(int i = 0; i < vtPathInfoArray.length; i++) {
			loPathInfoArray[i] = getILoPathInfo(vtPathInfoArray[i], stsNum);
		}
		return loPathInfoArray;
	}

	/**
	 * Will convert an array of ILoPathInfo to sVtPathInfo
	 * 
	 * @param loPathInfoArray
	 * @return
	 */
	public static sVtPathInfo[] getVtPathInfoArray(ILoPathInfo[] loPathInfoArray) {
		sVtPathInfo[] vtPathInfoArray = new sVtPathInfo[loPathInfoArray.length];
		for(int i = 0; i < loPathInfoArray.length; i++) {
			vtPathInfoArray[i] = getVtPathInfo(loPathInfoArray[i]);
		}
		return vtPathInfoArray;
	}
}
