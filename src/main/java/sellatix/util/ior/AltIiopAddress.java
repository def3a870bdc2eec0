/*
 * Holds one alternate host and port read from CDR data and writes them back in the same order,
 * host then port.
 */
package sellatix.util.ior;

import java.io.IOException;

public class AltIiopAddress
    implements IopComponent
{
    private String _host;
    private int    _port;

    public AltIiopAddress(CdrReader r)
        throws IOException
    {
        _host = r.getString();
        _port = r.getShort() & 0x0FFFF;
    }

    public CdrWriter write(CdrWriter w)
    {
        w.putString(_host);
        w.putShort(_port);
        return w;
    }

    public void print(java.io.PrintStream s, String indent)
    {
        s.println(indent + "Alternate IIOP address: ");
        s.println(indent + "    host = " + _host);
        s.println(indent + "    port = " + _port);
    }

    public String getHost()
    {
        return _host;
    }

    public void setHost(String host)
    {
        _host = host;
    }

    public int getPort()
    {
        return _port;
    }

    public void setPort(int port)
    {
        // Only the low 16 bits survive write(), so 70000 would be written as 4464.
        _port = port;
    }
}
