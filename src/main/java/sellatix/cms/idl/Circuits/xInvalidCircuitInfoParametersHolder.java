/*
 * Streamable holder for xInvalidCircuitInfoParameters, used to pass the exception as an out or
 * inout value. _read replaces value with an instance rebuilt by the helper from the id and
 * message, and _write sends the current value in that same order.
 */
package sellatix.cms.idl.Circuits;

/**
* Exception: xInvalidCircuitInfoParameters
*
**/
public final class xInvalidCircuitInfoParametersHolder
        implements org.omg.CORBA.portable.Streamable
{
	 public xInvalidCircuitInfoParameters value = null;

	public xInvalidCircuitInfoParametersHolder ()
	{
	}

	public xInvalidCircuitInfoParametersHolder (xInvalidCircuitInfoParameters initialValue)
	{
		value = initialValue;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return xInvalidCircuitInfoParametersHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = xInvalidCircuitInfoParametersHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		xInvalidCircuitInfoParametersHelper.write(o, value);
	}
}
