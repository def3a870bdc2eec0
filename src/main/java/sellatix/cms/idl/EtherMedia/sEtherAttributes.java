/*
 * Pairs the generic interface attributes with the line admin info; sEtherAttributesHelper encodes
 * base before lineAdminInfo.
 */
package sellatix.cms.idl.EtherMedia;

import sellatix.cms.idl.If.sIfAttributes;

import org.omg.CORBA.portable.IDLEntity;

public final class sEtherAttributes implements IDLEntity
{

    public sIfAttributes base;
    public sLineAdminInfo lineAdminInfo;

    public sEtherAttributes()
    {
    }

    public sEtherAttributes(sIfAttributes _base, sLineAdminInfo _lineAdminInfo)
    {
        base = _base;
        lineAdminInfo = _lineAdminInfo;
    }
}
