/*
 * Holds two sIpAddr values and three unsigned numbers kept in Java shorts, which sIpConfigHelper
 * streams in declaration order.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sIpAddr;

import org.omg.CORBA.portable.IDLEntity;

final public class sIpConfig implements IDLEntity {
    /**
     * Both addresses are null after the no-argument constructor; the helper passes them to
     * sIpAddrHelper as they are.
     */
    public sIpAddr ipAddress;
    public short netMaskPrefixLength;
    public sIpAddr defaultRouter;
    public short iiopPort;
    public short ssliopPort;

    public sIpConfig() {
    } // ctor

    public sIpConfig(sIpAddr _ipAddress, short _netMaskPrefixLength,
            sIpAddr _defaultRouter, short _iiopPort, short _ssliopPort) {
        ipAddress = _ipAddress;
        netMaskPrefixLength = _netMaskPrefixLength;
        defaultRouter = _defaultRouter;
        iiopPort = _iiopPort;
        ssliopPort = _ssliopPort;
    } // ctor
} // class sIpConfig
