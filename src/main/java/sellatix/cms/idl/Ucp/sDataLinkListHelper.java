/*
 * Marshals sequences of sDataLink as a signed length followed by each element, written through
 * sDataLinkHelper. type() caches an alias type code over an unbounded sequence of the element type
 * code. read checks the length against the stream before allocating, and falls back to a growing
 * list when the stream gives no byte count.
 */
package sellatix.cms.idl.Ucp;

/**
 *	Generated from IDL definition of alias "sDataLinkList"
 */

public final class sDataLinkListHelper
{
	public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Ucp.sDataLink[] s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out, s);
		any.read_value (out.create_input_stream (), type ());
	}

	public static sellatix.cms.idl.Ucp.sDataLink[] extract (final org.omg.CORBA.Any any)
	{
		return read (any.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			// A bound of 0 makes the sequence unbounded.
			_type = org.omg.CORBA.ORB.init().create_alias_tc(sellatix.cms.idl.Ucp.sDataLinkListHelper.id(),"sDataLinkList",org.omg.CORBA.ORB.init().create_sequence_tc(0,sellatix.cms.idl.Ucp.sDataLinkHelper.type()));
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:Ucp/sDataLinkList:1.0";
	}

	public static sellatix.cms.idl.Ucp.sDataLink[] read (final org.omg.CORBA.portable.InputStream in)
	{
		int length = in.read_long();
		// A negative count cannot be a length, so it is rejected before anything is allocated.
		if (length < 0)
		{
			throw new org.omg.CORBA.MARSHAL("Negative sequence length " + length);
		}
		boolean bounded = false;
        try
        {
            int available = in.available();
            if (available > 0)
            {
                // The element count is compared with the bytes left, since every element needs at
                // least one byte: with 40 bytes available, a length of 100 is refused, while a
                // length of 3 passes and the array is allocated at once.
                if (length > available)
                {
                    throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + length);
                }
                bounded = true;
            }
        } catch (java.io.IOException e)
        {
            // when the stream cannot report what is available, the elements are collected as they are read
        }
		// Reached when available() reported no bytes or threw, and the list grows only as elements
		// actually arrive.
		if (!bounded)
		{
			final java.util.ArrayList list = new java.util.ArrayList();
			for (int i=0;i<length;i++)
			{
				list.add(sellatix.cms.idl.Ucp.sDataLinkHelper.read(in));
			}
			return (sellatix.cms.idl.Ucp.sDataLink[]) list.toArray(new sellatix.cms.idl.Ucp.sDataLink[list.size()]);
		}
		final sellatix.cms.idl.Ucp.sDataLink[] links = new sellatix.cms.idl.Ucp.sDataLink[length];
		for (int i=0;i<links.length;i++)
		{
			links[i]=sellatix.cms.idl.Ucp.sDataLinkHelper.read(in);
		}
		return links;
	}

	public static void write (final org.omg.CORBA.portable.OutputStream out, final sellatix.cms.idl.Ucp.sDataLink[] s)
	{
		out.write_long(s.length);
		for (int i=0;i<s.length;i++)
		{
			sellatix.cms.idl.Ucp.sDataLinkHelper.write(out,s[i]);
		}
	}

}
