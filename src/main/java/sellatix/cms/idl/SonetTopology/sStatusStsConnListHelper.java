/*
 * Marshals an array of sStatusStsConn as an unbounded sequence: a signed 32-bit count, then each
 * struct through sStatusStsConnHelper. The alias TypeCode is built on first use and cached in
 * _type. read checks the count against the bytes the stream reports before it allocates the array.
 */
package sellatix.cms.idl.SonetTopology;

/**
*	Generated from IDL definition of alias "sStatusStsConnList"
*/

public final class sStatusStsConnListHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static void insert(final org.omg.CORBA.Any any, final sellatix.cms.idl.SonetTopology.sStatusStsConn[] s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetTopology.sStatusStsConn[] extract(final org.omg.CORBA.Any any)
	{
		org.omg.CORBA.portable.InputStream in = any.create_input_stream();
		return read(in);
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// Bound 0 makes the aliased sequence unbounded.
			_type = orb.create_alias_tc(id(),"sStatusStsConnList",orb.create_sequence_tc(0,sellatix.cms.idl.SonetTopology.sStatusStsConnHelper.type()));
		}
		return _type;
	}

	private static String _id = "IDL:SonetTopology/sStatusStsConnList:1.0";

	public static String id()
	{
		return _id;
	}

	public static sellatix.cms.idl.SonetTopology.sStatusStsConn [] read (final org.omg.CORBA.portable.InputStream _in)
	{
		sellatix.cms.idl.SonetTopology.sStatusStsConn [] _result;
		int _l_result0 = _in.read_long();
		try {
			int avail = _in.available();
			// A count above the bytes reported as available raises MARSHAL; for example, a count
			// of 1000 with 64 bytes left fails. When available() gives 0 or an IOException, the
			// count is used as it is.
			if (avail > 0 && _l_result0 > avail){
				throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + avail + " available and trying to assign " + _l_result0);
				}
		} catch (java.io.IOException ee) {
		}
		_result = new sellatix.cms.idl.SonetTopology.sStatusStsConn[_l_result0];
		for(int _o1=0;_o1<_result.length;++_o1)
		{
			_result[_o1] = sellatix.cms.idl.SonetTopology.sStatusStsConnHelper.read(_in);
		}
		return _result;
	}

	public static void write (final org.omg.CORBA.portable.OutputStream _out, final sellatix.cms.idl.SonetTopology.sStatusStsConn [] _s)
	{
		// The length prefix comes before the elements so that read can allocate the array up
		// front.
		_out.write_long(_s.length);
		for(int i=0;i<_s.length;++i)
		{
			sellatix.cms.idl.SonetTopology.sStatusStsConnHelper.write(_out,_s[i]);
		}
	}

}
