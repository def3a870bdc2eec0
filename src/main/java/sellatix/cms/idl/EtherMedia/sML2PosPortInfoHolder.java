/*
 * Box for passing one port state record as an out or inout parameter. The ORB streams it through
 * _read and _write, each of which delegates to the helper.
 */
package sellatix.cms.idl.EtherMedia;

/**
 ***********************************************************************
 * 
 *    sML2PosPortInfo
 *   
 * 
 ***********************************************************************
 */
public final class sML2PosPortInfoHolder implements org.omg.CORBA.portable.Streamable { 

	/* Public Data Members */ 

	public sellatix.cms.idl.EtherMedia.sML2PosPortInfo value;


	/* Constructor(s) */

	public sML2PosPortInfoHolder() 
	{
	}

	public sML2PosPortInfoHolder (final sellatix.cms.idl.EtherMedia.sML2PosPortInfo initial_value) 
	{
		value = initial_value;
	}


	/* Public Methods */ 

	public org.omg.CORBA.TypeCode _type () 
	{
		return sellatix.cms.idl.EtherMedia.sML2PosPortInfoHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream input) 
	{
		value = sellatix.cms.idl.EtherMedia.sML2PosPortInfoHelper.read(input);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream output) 
	{
		// If value is still null from the no-argument constructor, the helper's write throws
		// NullPointerException when it reads the first field.
		sellatix.cms.idl.EtherMedia.sML2PosPortInfoHelper.write(output,value);
	}

} // class sML2PosPortInfoHolder
