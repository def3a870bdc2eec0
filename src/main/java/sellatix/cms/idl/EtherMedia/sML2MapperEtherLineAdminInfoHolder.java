/*
 * Mutable box around one line admin settings record, so that the record can be passed as a CORBA
 * out or inout parameter. The ORB calls _read and _write, which hand off to the helper.
 */
package sellatix.cms.idl.EtherMedia;

/**
 ***********************************************************************
 * 
 *    sML2MapperEtherLineAdminInfo
 *   
 * 
 ***********************************************************************
 */
public final class sML2MapperEtherLineAdminInfoHolder implements org.omg.CORBA.portable.Streamable { 

	/* Public Data Members */ 

	public sellatix.cms.idl.EtherMedia.sML2MapperEtherLineAdminInfo value;


	/* Constructor(s) */

	public sML2MapperEtherLineAdminInfoHolder() 
	{
	}

	public sML2MapperEtherLineAdminInfoHolder (final sellatix.cms.idl.EtherMedia.sML2MapperEtherLineAdminInfo initial_value) 
	{
		value = initial_value;
	}


	/* Public Methods */ 

	public org.omg.CORBA.TypeCode _type () 
	{
		return sellatix.cms.idl.EtherMedia.sML2MapperEtherLineAdminInfoHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream input) 
	{
		value = sellatix.cms.idl.EtherMedia.sML2MapperEtherLineAdminInfoHelper.read(input);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream output) 
	{
		// The no-argument constructor leaves value null, so it must be set before this is called,
		// or the helper's write fails on a null record.
		sellatix.cms.idl.EtherMedia.sML2MapperEtherLineAdminInfoHelper.write(output,value);
	}

} // class sML2MapperEtherLineAdminInfoHolder
