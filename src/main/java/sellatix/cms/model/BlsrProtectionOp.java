/*
 * Mutable value object for a BLSR protection operation, made of an integer op code and three
 * flags. equals and hashCode both use all four values, and duplicate makes an independent copy.
 * BlsrProtectionOpFactory maps it to and from the IDL struct.
 */
package sellatix.cms.model;

public class BlsrProtectionOp implements IBlsrProtectionOp
{
    private int kOp;
    private boolean lowRingOp;
    private boolean lowSpanOp;
    private boolean lopAllSpansOp;

    public BlsrProtectionOp(int k, boolean r, boolean s, boolean a) {
	kOp = k;
	lowRingOp = r;
	lowSpanOp = s;
	lopAllSpansOp = a;
    }

    public IBlsrProtectionOp duplicate() {
	return new BlsrProtectionOp(getKOp(), isLowRingOp(), isLowSpanOp(), lopAllSpansOp);
    }

    // accessors
    public int getKOp() { return kOp; }
    public void setKOp(int k) { kOp = k; }

    public boolean isLowRingOp() { return lowRingOp; }
    public void setLowRingOp(boolean r) { lowRingOp = r; }

    public boolean isLowSpanOp() { return lowSpanOp; }
    public void setLowSpanOp(boolean s) { lowSpanOp = s; }

    public boolean isLopAllSpansOp() { return lopAllSpansOp; }
    public void setLopAllSpansOp(boolean a) { lopAllSpansOp = a; }

    /**
     * Method to get boolean values as integers
     * @param value boolean value
     * @return value (0 = false, 1 = true)
     */
    private short booleanAsInt( boolean value ) {
        short answer = 0;
        if (value == true) answer = 1;
        return answer;
    }

    public int hashCode()
    {
	// Hash built with multiplier 37 over kOp, then lopAllSpans, lowRing and lowSpan as 0 or 1. For
	// example, kOp 3 with only lowRing set gives 629+3=632, then 23384, then 865209, then
	// 32012733. Since the setters change these inputs, an instance must not be changed while it
	// serves as a hash key.
	int result = 17;
        result = 37*result + getKOp();
        result = 37*result + booleanAsInt(isLopAllSpansOp());
        result = 37*result + booleanAsInt(isLowRingOp());
        result = 37*result + booleanAsInt(isLowSpanOp());

        return result;
    }

    public boolean equals(Object o) {
	boolean r = false;
	// Only BlsrProtectionOp instances can be equal, so other IBlsrProtectionOp implementations and
	// null give false.
	if (o instanceof BlsrProtectionOp) {
	    IBlsrProtectionOp other = (IBlsrProtectionOp) o;
	    r = getKOp() == other.getKOp() &&
		isLopAllSpansOp() == other.isLopAllSpansOp() &&
		isLowRingOp() == other.isLowRingOp() &&
		isLowSpanOp() == other.isLowSpanOp();
	}
	return r;
    }

    public String toString() {
	return "BlsrProtectionOp  KOp="+getKOp()+ "   isLopAllSpansOp()="+isLopAllSpansOp()+"  isLowRingOp()="
		+isLowRingOp()+"  isLowSpanOp()="+isLowSpanOp();
    }
}
