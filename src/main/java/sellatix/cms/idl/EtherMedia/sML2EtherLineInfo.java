/*
 * Holds an admin-state enum from the Common package, a flag, three enums and an int, which
 * sML2EtherLineInfoHelper marshals in declaration order.
 */
package sellatix.cms.idl.EtherMedia;

final public class sML2EtherLineInfo implements org.omg.CORBA.portable.IDLEntity {
    public sellatix.cms.idl.Common.eAdminState adminState;
    public boolean linkUp;
    public eFlowControlNegotiated flowControlNegotiated;
    public eEtherSpeed speed;
    public eEtherDuplex duplex;
    /**
     * Sent as an unsigned 32-bit value, so 4294967295 shows up here as -1.
     */
    public int mtu;

    public sML2EtherLineInfo() {
    }

    public sML2EtherLineInfo(sellatix.cms.idl.Common.eAdminState _adminState,
                             boolean _linkUp,
                             eFlowControlNegotiated _flowControlNegotiated,
                             eEtherSpeed _speed,
                             eEtherDuplex _duplex,
                             int _mtu) {
        adminState = _adminState;
        linkUp = _linkUp;
        flowControlNegotiated = _flowControlNegotiated;
        speed = _speed;
        duplex = _duplex;
        mtu = _mtu;
    }
}
