/*
 * Lets one xInvalidNsel be streamed in place through the public value field. _type, _read and
 * _write forward to xInvalidNselHelper, and _read replaces value with the decoded exception.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** 
 *	Generated from IDL definition of exception "xInvalidNsel"
 */

public final class xInvalidNselHolder
	implements Streamable
{
		/**
		 * Null after the no-argument constructor until set.
		 */
		public	xInvalidNsel value;

		public	xInvalidNselHolder()
		{
		}

		public	xInvalidNselHolder(xInvalidNsel value)
		{
			this.value = value;
		}

		public TypeCode _type()
		{
			return xInvalidNselHelper.type();
		}

		public void _read(InputStream input)
		{
			value = xInvalidNselHelper.read(input);
		}

		public void _write(OutputStream output)
		{
			xInvalidNselHelper.write(output,value);
		}
}
