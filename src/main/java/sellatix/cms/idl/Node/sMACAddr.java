/*
 * Carries one MAC address as a char array; the helper moves exactly ten chars of it.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.portable.IDLEntity;

public final class sMACAddr implements IDLEntity {
    public char[] MACAddr;
    
    public sMACAddr () {

    }

    public sMACAddr (char[] MACAddr) {
        this.MACAddr = MACAddr;
    }
}
