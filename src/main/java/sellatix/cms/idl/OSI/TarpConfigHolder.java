/*
 * Holds a TarpConfig reference in a public mutable field so it can be passed as an out or inout
 * parameter; type, read and write all delegate to TarpConfigHelper.
 */
package sellatix.cms.idl.OSI;

/**  
 * TarpConfigHolder is the Streamable Holder file generated for objects 
 */ 
public final class TarpConfigHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TarpConfig value;

	public TarpConfigHolder() { }

	public TarpConfigHolder(TarpConfig obj)
	{
		value = obj;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return TarpConfigHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		value = TarpConfigHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		TarpConfigHelper.write(ostream, value);
	}
}
