/*
 * Converts between the Element interface and its CORBA wire and Any forms, and narrows generic
 * references to Element. Every path that yields an Element ends in narrow. narrow returns an
 * existing Element as it is, or builds an _ElementStub around the reference's delegate once _is_a
 * confirms the repository id from id().
 */
package sellatix.cms.idl.SonetTopology;

/**
 * IDL Definition for Element interface.
 */
public final class ElementHelper
{

	public ElementHelper()
	{
	} // ctor

	public static void insert(org.omg.CORBA.Any a, Element that)
	{
		a.insert_Object(that);
	}

	public static Element extract(org.omg.CORBA.Any a)
	{
		return narrow(a.extract_Object());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		return org.omg.CORBA.ORB.init().create_interface_tc(id(), "Element");
	}

	public static String id()
	{
		return "IDL:SonetTopology/Element:1.0";
	}

	public static Element read(org.omg.CORBA.portable.InputStream istream)
	{
		return(narrow(istream.read_Object(sellatix.cms.idl.SonetTopology._ElementStub.class)));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, Element value)
	{
		ostream.write_Object(value);
	}

	public static Element narrow(java.lang.Object obj)
	{
		// A null argument yields null, while an object that is neither an Element nor a CORBA
		// reference raises BAD_PARAM.
		if (obj == null)
			return null;
		else if (obj instanceof Element)
			return (Element)obj;
		else if (obj instanceof org.omg.CORBA.Object)
			return narrow((org.omg.CORBA.Object)obj);

		throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
	}

	public static Element narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof Element)
			return (Element)obj;
		else if (!obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM("Narrow failed");

		// Reaching this point means the reference passed _is_a, so the stub takes over its
		// delegate and reaches the same target.
		sellatix.cms.idl.SonetTopology._ElementStub stub = new sellatix.cms.idl.SonetTopology._ElementStub();
		stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
		return stub;
	}

	public static Element unchecked_narrow(org.omg.CORBA.Object obj)
	{
		// Same as narrow, but without the _is_a check.
		if (obj == null)
			return null;
		else if (obj instanceof Element)
			return (Element)obj;

		sellatix.cms.idl.SonetTopology._ElementStub stub = new sellatix.cms.idl.SonetTopology._ElementStub();
		stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
		return stub;
	}

} // class ElementHelper
