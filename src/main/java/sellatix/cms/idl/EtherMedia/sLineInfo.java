/*
 * Holds one eMauType value, which sLineInfoHelper marshals through eMauTypeHelper.
 */
package sellatix.cms.idl.EtherMedia;

final public class sLineInfo implements org.omg.CORBA.portable.IDLEntity {
    public eMauType mauType;

    public sLineInfo() {
    }

    public sLineInfo(eMauType _mauType) {
        mauType = _mauType;
    }
}
