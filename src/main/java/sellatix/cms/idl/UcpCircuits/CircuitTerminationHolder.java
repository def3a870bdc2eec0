/*
 * Streamable holder that carries a CircuitTermination reference for out and inout parameters.
 * value starts null, and _read and _write delegate to CircuitTerminationHelper, while _type
 * reports that helper's interface TypeCode.
 */
package sellatix.cms.idl.UcpCircuits;

public final class CircuitTerminationHolder implements org.omg.CORBA.portable.Streamable
{
    public CircuitTermination value = null;

    public CircuitTerminationHolder()
    {
    }

    public CircuitTerminationHolder(CircuitTermination initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = CircuitTerminationHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        CircuitTerminationHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return CircuitTerminationHelper.type();
    }

}
