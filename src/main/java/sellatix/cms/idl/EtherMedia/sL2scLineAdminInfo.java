/*
 * Holds a boolean flag and a short code, which sL2scLineAdminInfoHelper writes and reads in that
 * order.
 */
package sellatix.cms.idl.EtherMedia;

final public class sL2scLineAdminInfo implements org.omg.CORBA.portable.IDLEntity {
    public boolean portProvisioned;
    public short portType;

    public sL2scLineAdminInfo() {
    }

    public sL2scLineAdminInfo(boolean _portProvisioned, short _portType) {
        portProvisioned = _portProvisioned;
        portType = _portType;
    }
}
