/*
 * Plain data record pairing a protection operation kind with three boolean flags. It has no
 * behavior, and sBlsrProtectionOpHelper marshals its fields in declaration order.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBlsrProtectionOp
implements org.omg.CORBA.portable.IDLEntity {

	public sBlsrProtectionOp() {}
	public sellatix.cms.idl.SonetTopology.eBlsrProtectionOp kOp;
	public boolean lowRingOp;
	public boolean lowSpanOp;
	public boolean lopAllSpansOp;
	public sBlsrProtectionOp(
			sellatix.cms.idl.SonetTopology.eBlsrProtectionOp _kOp,
			boolean _lowRingOp,
			boolean _lowSpanOp,
			boolean _lopAllSpansOp
	) {
		kOp = _kOp;
		lowRingOp = _lowRingOp;
		lowSpanOp = _lowSpanOp;
		lopAllSpansOp = _lopAllSpansOp;
	}
}
