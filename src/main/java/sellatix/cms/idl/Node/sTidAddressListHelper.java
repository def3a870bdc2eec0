/*
 * Encodes sTidAddress arrays as a count followed by each address via sTidAddressHelper. They are
 * typed as the alias sTidAddressList over an unbounded sequence type code that type builds once
 * and caches. insert and extract move a whole array through an Any.
 */
package sellatix.cms.idl.Node;

public final class sTidAddressListHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert( org.omg.CORBA.Any any, sTidAddress[] s )
	{
		any.type( type() );
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static sTidAddress[] extract( org.omg.CORBA.Any any )
	{
		return read( any.create_input_stream() );
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if( _type == null )
		{
			java.lang.String $id = id();
			_type = org.omg.CORBA.ORB.init().create_alias_tc( $id, "sTidAddressList", org.omg.CORBA.ORB.init().create_sequence_tc( 0, sTidAddressHelper.type() ) );
		}
		return _type;
	}

	public static java.lang.String id()
	{ return "IDL:Node/sTidAddressList:1.0"; }

	public static sTidAddress[] read( org.omg.CORBA.portable.InputStream _in )
	{
		int $length = _in.read_long();
		// reject a sequence length larger than the data left in the stream
		try
		{
			final int $remaining = _in.available();
			// Elements are weighed against bytes here too, and only when available reports more
			// than zero: with 20 bytes left, a count of 30 throws MARSHAL. An IOException skips
			// the test entirely.
			if( $remaining > 0 && $length > $remaining )
			{
				throw new org.omg.CORBA.MARSHAL( "Sequence length too large. Only "+$remaining+" available and trying to assign "+$length );
			}
		}
		catch( java.io.IOException $ioe )
		{
		}
		sTidAddress[] s = new sTidAddress[ $length ];
		for( int $index=0; $index < s.length; $index++ ) {
			s[ $index ] = sTidAddressHelper.read( _in );
		}
		return s;
	}

	public static void write( org.omg.CORBA.portable.OutputStream _out, sTidAddress[] s )
	{
		_out.write_long( s.length );
		for( int $index=0; $index < s.length; $index++ ) {
			sTidAddressHelper.write( _out, s[ $index ] );
		}
	}

}
