/*
 * Converts sValPmStat to and from CORBA streams and Any values by passing each of its three fields
 * to sPmStatHelper in the fixed order min, max, avg. The struct TypeCode is built on the first
 * type() call and reused afterwards. insert and extract go through the same write and read, so an
 * Any carries exactly the stream form.
 */
package sellatix.cms.idl.Dwdm;

import sellatix.cms.idl.Common.sPmStatHelper;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class sValPmStatHelper
{
	private static TypeCode _type = null;

	public static TypeCode type()
	{
		if (_type == null)
		{
			_type = ORB.init().create_struct_tc(id(),"sValPmStat",new StructMember[]{new StructMember("min",sPmStatHelper.type(),null),new StructMember("max",sPmStatHelper.type(),null),new StructMember("avg",sPmStatHelper.type(),null)});
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any,sValPmStat s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static sValPmStat extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	public static String id()
	{
		return  "IDL:Dwdm/sValPmStat:1.0";
	}

	public static sValPmStat read(org.omg.CORBA.portable.InputStream istream)
	{
		// The order of these reads must match the order in write, because the stream carries no
		// field names.
		sValPmStat temp = new sValPmStat();
		temp.min = sPmStatHelper.read(istream);
		temp.max = sPmStatHelper.read(istream);
		temp.avg = sPmStatHelper.read(istream);
		return temp;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream,sValPmStat s)
	{
		sPmStatHelper.write(ostream,s.min);
		sPmStatHelper.write(ostream,s.max);
		sPmStatHelper.write(ostream,s.avg);
	}
}
