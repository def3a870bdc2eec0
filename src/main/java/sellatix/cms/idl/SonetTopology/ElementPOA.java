/*
 * Dispatches requests for an Element servant. _invoke maps the operation name through a static
 * table to a switch case and reads any argument. It then calls the subclass's ElementOperations
 * method and writes the result into a reply from the ResponseHandler.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * IDL Definition for Element interface.
 */
public abstract class ElementPOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, ElementOperations
{

	private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();

	static
	{
		// _set_name and _get_name both become name in Java and differ only by case number; an
		// unknown name such as _set_type gets BAD_OPERATION.
		m_opsHash.put("_set_name", new java.lang.Integer(0));
		m_opsHash.put("_get_name", new java.lang.Integer(1));
		m_opsHash.put("_get_type", new java.lang.Integer(2));
	}

	private String[] ids = { "IDL:SonetTopology/Element:1.0" } ;

	public Element _this()
	{
		return ElementHelper.narrow(_this_object());
	}

	public Element _this(org.omg.CORBA.ORB orb)
	{
		return ElementHelper.narrow(_this_object(orb));
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String method,
				org.omg.CORBA.portable.InputStream _input,
				org.omg.CORBA.portable.ResponseHandler handler)
		throws org.omg.CORBA.SystemException
	{
		org.omg.CORBA.portable.OutputStream out = null;

		java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get(method);
		if (null == opsIndex)
			throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

		switch (opsIndex.intValue())
		{
			case 0: // name
			{
				out = handler.createReply();
				// The setter's reply has an empty body, and the new name is read from the request
				// stream as a string.
				name(_input.read_string());
				break;
			}

			case 1: // name
			{
				out = handler.createReply();
				out.write_string(name());
				break;
			}

			case 2: // type
			{
				out = handler.createReply();
				sellatix.cms.idl.SonetTopology.eElementTypeHelper.write(out, type());
				break;
			}
		}

		return out;
	}

	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return ids;
	}

} // class ElementPOA
