/*
 * Holds two flags, a size value and a framing enum, which sL2scPosPortInfoHelper marshals in
 * declaration order.
 */
package sellatix.cms.idl.EtherMedia;

final public class sL2scPosPortInfo implements org.omg.CORBA.portable.IDLEntity {
    public boolean adminState;
    public boolean linkProtocolState;
    /**
     * Sent as an unsigned 32-bit value, so readings above 2147483647 appear negative.
     */
    public int mtu;
    public ePosFramingType framingType;

    public sL2scPosPortInfo() {
    }

    public sL2scPosPortInfo(boolean _adminState, boolean _linkProtocolState, int _mtu, ePosFramingType _framingType) {
        adminState = _adminState;
        linkProtocolState = _linkProtocolState;
        mtu = _mtu;
        framingType = _framingType;
    }
}
