/*
 * Streamable holder for passing xInvalidStaticRouteToClassC as an out or inout argument. All
 * stream and type operations go through xInvalidStaticRouteToClassCHelper.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToClassCHolder
      implements org.omg.CORBA.portable.Streamable
{
    /**
     * Starts as null with the no-argument constructor and is filled by assignment or _read.
     */
    public sellatix.cms.idl.Node.xInvalidStaticRouteToClassC value;

    public xInvalidStaticRouteToClassCHolder ()
    {
        this.value = null;
    }

    public xInvalidStaticRouteToClassCHolder (sellatix.cms.idl.Node.xInvalidStaticRouteToClassC initialValue)
    {
        this.value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        // Overwrites the held value with the decoded instance; the helper's MARSHAL passes
        // through.
        this.value = sellatix.cms.idl.Node.xInvalidStaticRouteToClassCHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        sellatix.cms.idl.Node.xInvalidStaticRouteToClassCHelper.write (o, this.value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.Node.xInvalidStaticRouteToClassCHelper.type ();
    }

}
