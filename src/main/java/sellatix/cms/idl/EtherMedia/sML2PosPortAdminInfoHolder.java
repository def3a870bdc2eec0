/*
 * Holds one port admin settings record so it can be passed as a CORBA out or inout parameter.
 * _type, _read and _write all delegate to the helper.
 */
package sellatix.cms.idl.EtherMedia;

/**
 ***********************************************************************
 * 
 *    sML2PosPortAdminInfo
 *   
 * 
 ***********************************************************************
 */
public final class sML2PosPortAdminInfoHolder implements org.omg.CORBA.portable.Streamable { 

	/* Public Data Members */ 

	public sellatix.cms.idl.EtherMedia.sML2PosPortAdminInfo value;


	/* Constructor(s) */

	public sML2PosPortAdminInfoHolder() 
	{
	}

	public sML2PosPortAdminInfoHolder (final sellatix.cms.idl.EtherMedia.sML2PosPortAdminInfo initial_value) 
	{
		value = initial_value;
	}


	/* Public Methods */ 

	public org.omg.CORBA.TypeCode _type () 
	{
		return sellatix.cms.idl.EtherMedia.sML2PosPortAdminInfoHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream input) 
	{
		// _read puts a newly decoded record into value, so a caller still holding the earlier
		// reference does not see the update.
		value = sellatix.cms.idl.EtherMedia.sML2PosPortAdminInfoHelper.read(input);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream output) 
	{
		sellatix.cms.idl.EtherMedia.sML2PosPortAdminInfoHelper.write(output,value);
	}

} // class sML2PosPortAdminInfoHolder
