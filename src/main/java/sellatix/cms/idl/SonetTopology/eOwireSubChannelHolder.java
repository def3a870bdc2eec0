/*
 * Carries an eOwireSubChannel as a CORBA out or inout argument, delegating marshaling to
 * eOwireSubChannelHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class eOwireSubChannelHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.SonetTopology.eOwireSubChannel value = null;

    public eOwireSubChannelHolder()
    {
    }

    public eOwireSubChannelHolder(sellatix.cms.idl.SonetTopology.eOwireSubChannel initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = eOwireSubChannelHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        // Fails with NullPointerException while value is still null.
        eOwireSubChannelHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return eOwireSubChannelHelper.type();
    }
}
