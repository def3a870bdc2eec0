/*
 * Carries a CircuitOrigin reference for out and inout parameters and marshals it through
 * CircuitOriginHelper. value starts null, and _read replaces it with the reference read from the
 * stream.
 */
package sellatix.cms.idl.UcpCircuits;

public final class CircuitOriginHolder implements org.omg.CORBA.portable.Streamable
{
    public CircuitOrigin value = null;

    public CircuitOriginHolder()
    {
    }

    public CircuitOriginHolder(CircuitOrigin initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = CircuitOriginHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        CircuitOriginHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return CircuitOriginHelper.type();
    }

}
