/*
 * Streamable holder that lets xInvalidStaticRouteToClassB travel as an out or inout argument.
 * Stream and type calls go to xInvalidStaticRouteToClassBHelper.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToClassBHolder
      implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null by default; it is set by the one-argument constructor, by direct assignment or by
     * _read.
     */
    public sellatix.cms.idl.Node.xInvalidStaticRouteToClassB value;

    public xInvalidStaticRouteToClassBHolder ()
    {
        this.value = null;
    }

    public xInvalidStaticRouteToClassBHolder (sellatix.cms.idl.Node.xInvalidStaticRouteToClassB initialValue)
    {
        this.value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        // Replaces the current value with the decoded exception; MARSHAL propagates on an id
        // mismatch.
        this.value = sellatix.cms.idl.Node.xInvalidStaticRouteToClassBHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        sellatix.cms.idl.Node.xInvalidStaticRouteToClassBHelper.write (o, this.value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.Node.xInvalidStaticRouteToClassBHelper.type ();
    }

}
