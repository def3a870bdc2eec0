/*
 * Converts BLSR protection operations between the IBlsrProtectionOp model and the
 * sBlsrProtectionOp IDL struct, singly or as arrays of the same length and order.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetTopology.eBlsrProtectionOp;
import sellatix.cms.idl.SonetTopology.sBlsrProtectionOp;

public class BlsrProtectionOpFactory
{
    public static sBlsrProtectionOp getBlsrProtectionOp(IBlsrProtectionOp b) {
	// The integer op code becomes an eBlsrProtectionOp through from_int, and value() turns it back
	// in the other direction, so the stored code must be one that from_int accepts.
	return new sBlsrProtectionOp(eBlsrProtectionOp.from_int(b.getKOp()),
				    b.isLowRingOp(), b.isLowSpanOp(), b.isLopAllSpansOp());
    }

    public static IBlsrProtectionOp getIBlsrProtectionOp(sBlsrProtectionOp b) {
	return new BlsrProtectionOp(b.kOp.value(),b.lowRingOp, b.lowSpanOp, b.lopAllSpansOp);
    }

    public static IBlsrProtectionOp[] getIBlsrProtectionOpArray(sBlsrProtectionOp[] sl) {
	IBlsrProtectionOp[] l = new IBlsrProtectionOp[sl.length];
	for (int i=0; i<sl.length; i++) l[i] = getIBlsrProtectionOp(sl[i]);
	return l;
    }

    public static sBlsrProtectionOp[] getBlsrProtectionOpArray(IBlsrProtectionOp[] l) {
	sBlsrProtectionOp[] sl = new sBlsrProtectionOp[l.length];
	for (int i=0; i<l.length; i++) sl[i] = getBlsrProtectionOp(l[i]);
	return sl;
    }

}
