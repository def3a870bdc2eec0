/*
 * Wraps a NetworkConfig reference so it can serve as an out or inout parameter. _read and _write
 * delegate to NetworkConfigHelper, and _type returns the helper's TypeCode.
 */
package sellatix.cms.idl.Node;

public final class NetworkConfigHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Public and mutable so callees can set the outgoing reference; it stays null when the
     * no-argument constructor is used.
     */
    public sellatix.cms.idl.Node.NetworkConfig value;

    public NetworkConfigHolder()
    {
    }

    public NetworkConfigHolder(sellatix.cms.idl.Node.NetworkConfig initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = sellatix.cms.idl.Node.NetworkConfigHelper.read( in );
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        sellatix.cms.idl.Node.NetworkConfigHelper.write( out, value );
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return sellatix.cms.idl.Node.NetworkConfigHelper.type();
    }

}
