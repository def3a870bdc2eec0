/*
 * Holds one end of a circuit: node, port, a high/low order number pair, a drop protection flag and
 * a path identifier, each with a getter and setter. Constructors build the number pair through
 * HoLoFactory, while the deprecated short accessors derive IDL numbers from that pair.
 */
package sellatix.cms.model;

import sellatix.util.HoLoFactory;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;

/**
 *	The CircuitEnd object is a Java data representation of a CircuitEnd IDL structure.
 */
public class CircuitEnd implements ICircuitEnd {
	private static final SDebug db = new SDebug("CircuitEnd");

	protected int			nodeId;
	protected int			portNum;
	protected IHoLoNum holo;
	protected boolean	dropProt;
	protected int			pathIdentifier;

	/**
	 * The number pair is built from null high and low parts rather than left unset.
	 */
	public CircuitEnd() {
		holo = HoLoFactory.createHoLoNum(null, null);
	}

	public CircuitEnd(int nodeId, int portNum, IHoNum stsNum, ILoNum vtNum, boolean dropProt, int pathIdentifier) {
		// A null pair is passed down and then replaced by one built from the two separate numbers.
		this(nodeId, portNum, null, dropProt, pathIdentifier);
		holo = HoLoFactory.createHoLoNum(stsNum, vtNum);
	}

	public CircuitEnd(int nodeId, int portNum, IHoLoNum holo, boolean dropProt, int pathIdentifier) {
		this.nodeId = nodeId;
		this.portNum = portNum;
		this.dropProt = dropProt;
		this.pathIdentifier = pathIdentifier;
		this.holo = HoLoFactory.createHoLoNum(holo);
	}

	public CircuitEnd(ICircuitEnd end) {
		// The path identifier is set to 0, not copied from the source end.
		this(end.getNodeId(), end.getPortNum(), end.getHoLoNum(), end.getDropProt(), 0);
	}

	public int getNodeId() {
		return nodeId;
	}

	public void setNodeId(int nodeId) {
		this.nodeId = nodeId;
	}

	public int getPortNum() {
		return portNum;
	}

	public void setPortNum(int portNum) {
		this.portNum = portNum;
	}

	public IHoLoNum getHoLoNum() {
		return holo;
	}

	/**
	 * Stores the argument as given, unlike the constructor, which passes it through HoLoFactory;
	 * the deprecated getters read a null pair as 0.
	 */
	public void setHoLoNum(IHoLoNum holo) {
		this.holo = holo;
	}

	/**
	 * @deprecated use getHoLoNum().getHoNum().getIdlHoNum()
	 */
	public short getStsNum() {
		// Returns 0 when either the pair or its high order number is absent.
		IHoNum hoNum = holo == null ? null : holo.getHoNum();
		return hoNum == null ? 0 : hoNum.getIdlHoNum();
	}

	/**
	 * @deprecated use setHoLoNum()
	 */
	public void setStsNum(short stsNum) {
		// Always throws, so callers must change numbers through setHoLoNum.
		throw new DeprecatedMethodCalled("FTG deprecated ICircuitEnd.setStsNum(short)");
	}

	/**
	 * @deprecated use getHoLoNum().getLoNum()
	 */
	public short getVtNum() {
		// Returns 0 when there is no low order number.
		ILoNum loNum = holo == null ? null : holo.getLoNum();
		// Framing type 1 (SDH) uses the pre-FTG flat numbering.
		return loNum == null ? 0 : ((loNum.getFramingType() == 1) ? (short)HoLoFactory.getPreFTGSdhFlatNum(loNum) : loNum.getIdlFlatNum());
	}

	/**
	 * @deprecated use setHoLoNum()
	 */
	public void setVtNum(short vtNum) {
		throw new DeprecatedMethodCalled("FTG deprecated ICircuitEnd.setVtNum(short)");
	}

	public boolean getDropProt() {
		return dropProt;
	}

	public void setDropProt(boolean dropProt) {
		this.dropProt = dropProt;
	}

	public int getPathIdentifier() {
		return pathIdentifier;
	}

	public void setPathIdentifier(int pathIdentifier) {
		this.pathIdentifier = pathIdentifier;
	}

}
