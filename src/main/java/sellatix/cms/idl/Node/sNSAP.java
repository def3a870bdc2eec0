/*
 * Carries one NSAP address as a byte array, set directly or through the constructor.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.portable.IDLEntity;

public final class sNSAP implements IDLEntity {
    public byte[] nsapAddress;
    
    public sNSAP () {}

    public sNSAP ( byte[] nsapAddress) {
        this.nsapAddress = nsapAddress;
    }
}
