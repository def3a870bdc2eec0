/*
 * Streamable holder that carries an xInvalidStaticDefaultRouteMask as an out or inout argument.
 * _read, _write and _type forward to xInvalidStaticDefaultRouteMaskHelper.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticDefaultRouteMaskHolder
      implements org.omg.CORBA.portable.Streamable
{
    /**
     * Stays null after the no-argument constructor until it is assigned directly or filled by
     * _read.
     */
    public sellatix.cms.idl.Node.xInvalidStaticDefaultRouteMask value;

    public xInvalidStaticDefaultRouteMaskHolder ()
    {
        this.value = null;
    }

    public xInvalidStaticDefaultRouteMaskHolder (sellatix.cms.idl.Node.xInvalidStaticDefaultRouteMask initialValue)
    {
        this.value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        // Replaces the held exception with a new instance decoded from the stream; MARSHAL from
        // the helper propagates.
        this.value = sellatix.cms.idl.Node.xInvalidStaticDefaultRouteMaskHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        sellatix.cms.idl.Node.xInvalidStaticDefaultRouteMaskHelper.write (o, this.value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.Node.xInvalidStaticDefaultRouteMaskHelper.type ();
    }

}
