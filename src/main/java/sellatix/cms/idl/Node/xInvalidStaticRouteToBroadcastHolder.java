/*
 * Streamable holder that carries an xInvalidStaticRouteToBroadcast through out or inout arguments.
 * All stream and type work is forwarded to xInvalidStaticRouteToBroadcastHelper.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToBroadcastHolder
      implements org.omg.CORBA.portable.Streamable
{
    /**
     * Public and mutable; it is null after the no-argument constructor until it is set.
     */
    public sellatix.cms.idl.Node.xInvalidStaticRouteToBroadcast value;

    public xInvalidStaticRouteToBroadcastHolder ()
    {
        this.value = null;
    }

    public xInvalidStaticRouteToBroadcastHolder (sellatix.cms.idl.Node.xInvalidStaticRouteToBroadcast initialValue)
    {
        this.value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        // Replaces the held exception with a new decoded one; MARSHAL from the id check propagates
        // to the caller.
        this.value = sellatix.cms.idl.Node.xInvalidStaticRouteToBroadcastHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        sellatix.cms.idl.Node.xInvalidStaticRouteToBroadcastHelper.write (o, this.value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.Node.xInvalidStaticRouteToBroadcastHelper.type ();
    }

}
