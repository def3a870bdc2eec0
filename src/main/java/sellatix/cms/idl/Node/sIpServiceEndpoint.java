/*
 * Holds an sIpAddr, a port in a Java short and an eTL1ProtocolEncoding value; the object fields
 * start null and the port starts at 0 until they are set through the constructor or directly.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sIpAddr;

import org.omg.CORBA.portable.IDLEntity;

final public class sIpServiceEndpoint implements IDLEntity {
    public sIpAddr ipAddress;
    public short port;
    public eTL1ProtocolEncoding encodingType;

    public sIpServiceEndpoint() {
    } // ctor

    public sIpServiceEndpoint(sIpAddr _ipAddress, short _port,
            eTL1ProtocolEncoding _encodingType) {
        ipAddress = _ipAddress;
        port = _port;
        encodingType = _encodingType;
    } // ctor
} // class sIpServiceEndpoint
