/*
 * Streamable holder for one sRevertiveBehavior, used for out and inout parameters. _read and
 * _write delegate to sRevertiveBehaviorHelper, so the public value field is replaced on each read.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.portable.Streamable;

public final class sRevertiveBehaviorHolder implements Streamable
{
	public sellatix.cms.idl.Common.sRevertiveBehavior value;

	//  //  constructors
	public sRevertiveBehaviorHolder()
	{
	}

	public sRevertiveBehaviorHolder (final sellatix.cms.idl.Common.sRevertiveBehavior initialValue)
	{
		value = initialValue;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.Common.sRevertiveBehaviorHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = sellatix.cms.idl.Common.sRevertiveBehaviorHelper.read(in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		// With a null value, write dereferences value.reversionMode and throws
		// NullPointerException.
		sellatix.cms.idl.Common.sRevertiveBehaviorHelper.write(out,value);
	}
}
