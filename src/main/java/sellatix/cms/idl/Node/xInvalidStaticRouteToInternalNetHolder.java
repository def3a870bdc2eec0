/*
 * Streamable holder that passes an xInvalidStaticRouteToInternalNet as an out or inout argument.
 * It forwards reading, writing and type lookup to xInvalidStaticRouteToInternalNetHelper.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToInternalNetHolder
      implements org.omg.CORBA.portable.Streamable
{
    /**
     * Public and mutable; it stays null after the no-argument constructor until it is assigned or
     * read.
     */
    public sellatix.cms.idl.Node.xInvalidStaticRouteToInternalNet value;

    public xInvalidStaticRouteToInternalNetHolder ()
    {
        this.value = null;
    }

    public xInvalidStaticRouteToInternalNetHolder (sellatix.cms.idl.Node.xInvalidStaticRouteToInternalNet initialValue)
    {
        this.value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        // Replaces any previous value with the decoded exception; MARSHAL is thrown through when
        // the id does not match.
        this.value = sellatix.cms.idl.Node.xInvalidStaticRouteToInternalNetHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        sellatix.cms.idl.Node.xInvalidStaticRouteToInternalNetHelper.write (o, this.value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.Node.xInvalidStaticRouteToInternalNetHelper.type ();
    }

}
