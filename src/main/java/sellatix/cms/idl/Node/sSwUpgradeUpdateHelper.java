/*
 * Converts sSwUpgradeUpdate to and from CORBA streams and Any values. The cached struct type code
 * bounds each version string at 31 characters and types the enum members through their own
 * helpers. read and write move the same seven members in the same order, delegating the two enums
 * to eSwUpgradeStateHelper and eSwUpgradeActivityHelper. insert reloads the Any from freshly
 * written output, and extract decodes it with read.
 */
package sellatix.cms.idl.Node;

public final class sSwUpgradeUpdateHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type()
	{
		// Built on the first call and cached. The 31-character bounds live only in this type code,
		// since read and write pass the strings through unchecked.
		if( _type == null )
		{
			java.lang.String $id = id();
			_type = org.omg.CORBA.ORB.init().create_struct_tc( $id, "sSwUpgradeUpdate", new org.omg.CORBA.StructMember []
			{
				new org.omg.CORBA.StructMember( "workingSwVerTscA", org.omg.CORBA.ORB.init().create_string_tc( 31 ), null ),
				new org.omg.CORBA.StructMember( "protectSwVerTscA", org.omg.CORBA.ORB.init().create_string_tc( 31 ), null ),
				new org.omg.CORBA.StructMember( "workingSwVerTscB", org.omg.CORBA.ORB.init().create_string_tc( 31 ), null ),
				new org.omg.CORBA.StructMember( "protectSwVerTscB", org.omg.CORBA.ORB.init().create_string_tc( 31 ), null ),
				new org.omg.CORBA.StructMember( "swUpgradeState", eSwUpgradeStateHelper.type(), null ),
				new org.omg.CORBA.StructMember( "swUpgradeActivity", eSwUpgradeActivityHelper.type(), null ),
				new org.omg.CORBA.StructMember( "percentComplete", org.omg.CORBA.ORB.init().get_primitive_tc( org.omg.CORBA.TCKind.from_int( 5 ) ), null )
			} );
		}
		return _type;
	}

	public static void insert( org.omg.CORBA.Any any, sSwUpgradeUpdate s )
	{
		any.type( type() );
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static sSwUpgradeUpdate extract( org.omg.CORBA.Any any )
	{
		return read( any.create_input_stream() );
	}

	public static java.lang.String id()
	{ return "IDL:Node/sSwUpgradeUpdate:1.0"; }

	public static sSwUpgradeUpdate read( org.omg.CORBA.portable.InputStream _in )
	{
		sSwUpgradeUpdate s = new sSwUpgradeUpdate();
		s.workingSwVerTscA = _in.read_string();
		s.protectSwVerTscA = _in.read_string();
		s.workingSwVerTscB = _in.read_string();
		s.protectSwVerTscB = _in.read_string();
		s.swUpgradeState = eSwUpgradeStateHelper.read( _in );
		s.swUpgradeActivity = eSwUpgradeActivityHelper.read( _in );
		// percentComplete is an unsigned long on the wire but a Java int here, so a wire value of
		// 4294967295 arrives as -1.
		s.percentComplete = _in.read_ulong();
		return s;
	}

	public static void write( org.omg.CORBA.portable.OutputStream _out, sSwUpgradeUpdate s )
	{
		_out.write_string( s.workingSwVerTscA );
		_out.write_string( s.protectSwVerTscA );
		_out.write_string( s.workingSwVerTscB );
		_out.write_string( s.protectSwVerTscB );
		eSwUpgradeStateHelper.write( _out, s.swUpgradeState );
		eSwUpgradeActivityHelper.write( _out, s.swUpgradeActivity );
		_out.write_ulong( s.percentComplete );
	}

}
