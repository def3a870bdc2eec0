/*
 * Streamable holder carrying xInvalidStaticRouteToClassDE for out or inout arguments. _read,
 * _write and _type each forward to xInvalidStaticRouteToClassDEHelper.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToClassDEHolder
      implements org.omg.CORBA.portable.Streamable
{
    /**
     * It is null after the no-argument constructor; callers must set it before _write is used.
     */
    public sellatix.cms.idl.Node.xInvalidStaticRouteToClassDE value;

    public xInvalidStaticRouteToClassDEHolder ()
    {
        this.value = null;
    }

    public xInvalidStaticRouteToClassDEHolder (sellatix.cms.idl.Node.xInvalidStaticRouteToClassDE initialValue)
    {
        this.value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        // Replaces the held exception with a newly decoded instance; MARSHAL from the id check
        // propagates.
        this.value = sellatix.cms.idl.Node.xInvalidStaticRouteToClassDEHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        sellatix.cms.idl.Node.xInvalidStaticRouteToClassDEHelper.write (o, this.value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.Node.xInvalidStaticRouteToClassDEHelper.type ();
    }

}
