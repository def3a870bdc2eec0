/*
 * Represents a fixed three-value CORBA enum as shared singleton instances, each carrying an int
 * code from 0 to 2; from_int maps codes back to those instances and is also used on
 * deserialization.
 */
package sellatix.cms.idl.Common;

public final class eTrafficDirection implements org.omg.CORBA.portable.IDLEntity {
    private int value = -1;
    public static final int _DIR_RX = 0;
    public static final eTrafficDirection DIR_RX = new eTrafficDirection(_DIR_RX);
    public static final int _DIR_TX = 1;
    public static final eTrafficDirection DIR_TX = new eTrafficDirection(_DIR_TX);
    public static final int _DIR_TXRX = 2;
    public static final eTrafficDirection DIR_TXRX = new eTrafficDirection(_DIR_TXRX);

    public int value() {return (value);}

    public static eTrafficDirection from_int(int v) {
        switch(v) {
        case 0: return DIR_RX;
        case 1: return DIR_TX;
        case 2: return DIR_TXRX;
        default: throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected eTrafficDirection (int v) {this.value = v;}

    /**
     * Swaps a deserialized copy for the matching shared constant, so identity comparisons against
     * DIR_RX and the others still hold.
     */
    Object readResolve() throws java.io.ObjectStreamException {
        return eTrafficDirection.from_int(value());
    }
}
