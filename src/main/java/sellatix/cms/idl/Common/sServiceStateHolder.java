/*
 * Streamable holder for one sServiceState. _read replaces value with a new decoded struct, and
 * _write marshals it through sServiceStateHelper.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.portable.Streamable;

public final class sServiceStateHolder implements Streamable
{
	public sellatix.cms.idl.Common.sServiceState value;

	//  //  constructors
	public sServiceStateHolder()
	{
	}

	public sServiceStateHolder (final sellatix.cms.idl.Common.sServiceState initialValue)
	{
		value = initialValue;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.Common.sServiceStateHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = sellatix.cms.idl.Common.sServiceStateHelper.read(in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		// A null value throws NullPointerException as soon as sServiceStateHelper.write reads
		// value.pst.
		sellatix.cms.idl.Common.sServiceStateHelper.write(out,value);
	}
}
