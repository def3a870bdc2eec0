/*
 * Streamable holder for xInvalidStaticRouteToClassA out or inout arguments. It forwards reading,
 * writing and type lookup to xInvalidStaticRouteToClassAHelper.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToClassAHolder
      implements org.omg.CORBA.portable.Streamable
{
    /**
     * Remains null after the no-argument constructor until it is assigned or read.
     */
    public sellatix.cms.idl.Node.xInvalidStaticRouteToClassA value;

    public xInvalidStaticRouteToClassAHolder ()
    {
        this.value = null;
    }

    public xInvalidStaticRouteToClassAHolder (sellatix.cms.idl.Node.xInvalidStaticRouteToClassA initialValue)
    {
        this.value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        // Swaps in a freshly decoded instance; an id mismatch surfaces as MARSHAL.
        this.value = sellatix.cms.idl.Node.xInvalidStaticRouteToClassAHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        sellatix.cms.idl.Node.xInvalidStaticRouteToClassAHelper.write (o, this.value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.Node.xInvalidStaticRouteToClassAHelper.type ();
    }

}
