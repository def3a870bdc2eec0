/*
 * Handles sequences of sSnmpTrapDestination, encoded as a count followed by each struct through
 * sSnmpTrapDestinationHelper. type wraps an unbounded sequence type code in an alias named
 * sSnmpTrapDestinationList and caches it. insert and extract move the array through an Any the
 * same way the single-struct helper does.
 */
package sellatix.cms.idl.Node;

public final class sSnmpTrapDestinationListHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert( org.omg.CORBA.Any any, sSnmpTrapDestination[] s )
	{
		any.type( type() );
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static sSnmpTrapDestination[] extract( org.omg.CORBA.Any any )
	{
		return read( any.create_input_stream() );
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if( _type == null )
		{
			java.lang.String $id = id();
			_type = org.omg.CORBA.ORB.init().create_alias_tc( $id, "sSnmpTrapDestinationList", org.omg.CORBA.ORB.init().create_sequence_tc( 0, sSnmpTrapDestinationHelper.type() ) );
		}
		return _type;
	}

	public static java.lang.String id()
	{ return "IDL:Node/sSnmpTrapDestinationList:1.0"; }

	public static sSnmpTrapDestination[] read( org.omg.CORBA.portable.InputStream _in )
	{
		int $length = _in.read_long();
		// reject a sequence length larger than the data left in the stream
		try
		{
			final int $remaining = _in.available();
			// Compares an element count with a byte count, and only when available reports data.
			// With 12 bytes left, a count of 100 throws MARSHAL, while a zero report or an
			// IOException lets the count through unchecked. A negative count then fails at array
			// allocation with NegativeArraySizeException.
			if( $remaining > 0 && $length > $remaining )
			{
				throw new org.omg.CORBA.MARSHAL( "Sequence length too large. Only "+$remaining+" available and trying to assign "+$length );
			}
		}
		catch( java.io.IOException $ioe )
		{
		}
		sSnmpTrapDestination[] s = new sSnmpTrapDestination[ $length ];
		for( int $index=0; $index < s.length; $index++ ) {
			s[ $index ] = sSnmpTrapDestinationHelper.read( _in );
		}
		return s;
	}

	public static void write( org.omg.CORBA.portable.OutputStream _out, sSnmpTrapDestination[] s )
	{
		_out.write_long( s.length );
		for( int $index=0; $index < s.length; $index++ ) {
			sSnmpTrapDestinationHelper.write( _out, s[ $index ] );
		}
	}

}
