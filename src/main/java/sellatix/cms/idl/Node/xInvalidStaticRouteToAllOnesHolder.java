/*
 * Streamable holder for xInvalidStaticRouteToAllOnes, used to pass the exception as an out or
 * inout argument. Each stream and type operation forwards to xInvalidStaticRouteToAllOnesHelper.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToAllOnesHolder
      implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until a constructor argument, a direct assignment or _read supplies an instance.
     */
    public sellatix.cms.idl.Node.xInvalidStaticRouteToAllOnes value;

    public xInvalidStaticRouteToAllOnesHolder ()
    {
        this.value = null;
    }

    public xInvalidStaticRouteToAllOnesHolder (sellatix.cms.idl.Node.xInvalidStaticRouteToAllOnes initialValue)
    {
        this.value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        // Overwrites the held value with the decoded exception; a wrong id surfaces as MARSHAL.
        this.value = sellatix.cms.idl.Node.xInvalidStaticRouteToAllOnesHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        sellatix.cms.idl.Node.xInvalidStaticRouteToAllOnesHelper.write (o, this.value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.Node.xInvalidStaticRouteToAllOnesHelper.type ();
    }

}
