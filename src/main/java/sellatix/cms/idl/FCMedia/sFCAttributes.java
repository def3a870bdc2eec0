/*
 * CORBA struct that pairs generic interface attributes (base) with line admin settings, describing
 * one interface's configuration.
 */
package sellatix.cms.idl.FCMedia;

public final class sFCAttributes implements org.omg.CORBA.portable.IDLEntity
{
    public sellatix.cms.idl.If.sIfAttributes base;
    public sellatix.cms.idl.FCMedia.sFCLineAdminInfo lineAdminInfo;

    public sFCAttributes ()
    {
    } // ctor

    public sFCAttributes (sellatix.cms.idl.If.sIfAttributes base, sellatix.cms.idl.FCMedia.sFCLineAdminInfo lineAdminInfo)
    {
        this.base = base;
        this.lineAdminInfo = lineAdminInfo;
    } // ctor

} // class sFCAttributes
