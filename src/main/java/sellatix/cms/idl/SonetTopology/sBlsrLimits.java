/*
 * Four 16-bit limit counts held as Java shorts. The helper sends them as unsigned shorts, so a
 * count above 32767 shows up negative here.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBlsrLimits implements org.omg.CORBA.portable.IDLEntity {
	public short maxBlsr;
	public short max4FBlsr;
	public short maxNodesIn2FiberRing;
	public short maxNodesIn4FiberRing;

	public sBlsrLimits() {
	}

	public sBlsrLimits(short _maxBlsr, short _max4FBlsr,
			short _maxNodesIn2FiberRing, short _maxNodesIn4FiberRing) {
		maxBlsr = _maxBlsr;
		max4FBlsr = _max4FBlsr;
		maxNodesIn2FiberRing = _maxNodesIn2FiberRing;
		maxNodesIn4FiberRing = _maxNodesIn4FiberRing;
	}
}
