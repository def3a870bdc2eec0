/*
 * Converts between the DccConnectionTable interface and its CORBA wire and Any forms, and turns
 * generic object references into typed ones. read and extract both end in narrow. narrow either
 * returns an object that already implements the interface or wraps the reference's delegate in a
 * _DccConnectionTableStub. type and id give the repository identity that narrow checks against.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * IDL Definition for DccConnectionTable interface.
 */
public final class DccConnectionTableHelper
{

	public DccConnectionTableHelper()
	{
	} // ctor

	public static void insert(org.omg.CORBA.Any a, DccConnectionTable that)
	{
		a.insert_Object(that);
	}

	public static DccConnectionTable extract(org.omg.CORBA.Any a)
	{
		return narrow(a.extract_Object());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		// Each call asks the singleton ORB from ORB.init() for an interface TypeCode built from
		// id().
		return org.omg.CORBA.ORB.init().create_interface_tc(id(), "DccConnectionTable");
	}

	public static String id()
	{
		return "IDL:SonetTopology/DccConnectionTable:1.0";
	}

	public static DccConnectionTable read(org.omg.CORBA.portable.InputStream istream)
	{
		return(narrow(istream.read_Object(sellatix.cms.idl.SonetTopology._DccConnectionTableStub.class)));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, DccConnectionTable value)
	{
		ostream.write_Object(value);
	}

	public static DccConnectionTable narrow(java.lang.Object obj)
	{
		// Null maps to null, and an object that is not a CORBA reference, such as a String, falls
		// through to BAD_PARAM.
		if (obj == null)
			return null;
		else if (obj instanceof DccConnectionTable)
			return (DccConnectionTable)obj;
		else if (obj instanceof org.omg.CORBA.Object)
			return narrow((org.omg.CORBA.Object)obj);

		throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
	}

	public static DccConnectionTable narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof DccConnectionTable)
			return (DccConnectionTable)obj;
		else if (!obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM("Narrow failed");

		// The new stub shares the checked reference's delegate, so both references reach the same
		// target object.
		sellatix.cms.idl.SonetTopology._DccConnectionTableStub stub = new sellatix.cms.idl.SonetTopology._DccConnectionTableStub();
		stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
		return stub;
	}

	public static DccConnectionTable unchecked_narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof DccConnectionTable)
			return (DccConnectionTable)obj;

		// Unlike narrow, this makes no _is_a check, so the target's interface is never verified
		// here.
		sellatix.cms.idl.SonetTopology._DccConnectionTableStub stub = new sellatix.cms.idl.SonetTopology._DccConnectionTableStub();
		stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
		return stub;
	}

} // class DccConnectionTableHelper
