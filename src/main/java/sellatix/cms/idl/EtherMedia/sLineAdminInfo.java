/*
 * Holds a single eMauType value, which sLineAdminInfoHelper marshals through eMauTypeHelper.
 */
package sellatix.cms.idl.EtherMedia;

final public class sLineAdminInfo implements org.omg.CORBA.portable.IDLEntity {
    public eMauType mauDefaultType;

    public sLineAdminInfo() {
    }

    public sLineAdminInfo(eMauType _mauDefaultType) {
        mauDefaultType = _mauDefaultType;
    }
}
