/*
 * Wraps an Element reference in a mutable value field for out and inout parameters, handing its
 * type code and stream reads and writes to ElementHelper.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * IDL Definition for Element interface.
 */
public final class ElementHolder implements org.omg.CORBA.portable.Streamable
{

	public Element value;

	public ElementHolder()
	{
	} // ctor

	public ElementHolder(Element initial)
	{
		value = initial;
	} // ctor

	public org.omg.CORBA.TypeCode _type()
	{
		return ElementHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = ElementHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		ElementHelper.write(o, value);
	}

} // class ElementHolder
