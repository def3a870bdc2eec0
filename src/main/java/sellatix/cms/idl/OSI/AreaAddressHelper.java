/*
 * Marshals the AreaAddress alias, a byte array, as a 32-bit length followed by that many octets;
 * read and write mirror this layout, and type() builds and caches an alias over an unbounded
 * sequence TypeCode.
 */
package sellatix.cms.idl.OSI;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class AreaAddressHelper
{
	private static TypeCode _type = null;
	
	
	public static void insert(Any a, byte [] that) {
		a.type(type ());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}
	public static byte [] extract(Any a)
	{
		return read (a.create_input_stream ());
	}

	public static TypeCode type () {
		if (_type == null)
		{
			ORB theOrb = ORB.init();
			String id = id();
			// A sequence bound of 0 makes the sequence unbounded.
			_type = theOrb.create_alias_tc(id,"AreaAddress",theOrb.create_sequence_tc(0,theOrb.get_primitive_tc(TCKind.from_int(10))));
			
		}
		return _type;
	}

    public static String id () {
  	   return "IDL:OSI/AreaAddress:1.0";
    }

    public static byte [] read(InputStream in)
	{
		byte[] temp;
		int len_0 = in.read_long();
		try
		{
			int available = in.available();
			// If 3 bytes are announced and only 2 are available, MARSHAL is thrown; when
			// available() reports 0 or throws IOException, the length is not checked.
			if( available > 0 && len_0 > available ){
			    throw new MARSHAL( "Sequence length too large. Only " + available + " available and trying to assign " + len_0 );
			}
		}
		catch( IOException ioe )
		{}
		
		// A negative length makes this allocation throw NegativeArraySizeException.
		temp = new byte[len_0];
		in.read_octet_array(temp,0,len_0);
		return temp;
	}

    public static void write(OutputStream out,byte[] that)
    {
		out.write_long(that.length);
		out.write_octet_array(that,0,that.length);
    }
}
