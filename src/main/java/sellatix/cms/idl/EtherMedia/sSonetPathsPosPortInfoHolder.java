/*
 * Carries one port path record as a CORBA out or inout parameter. The ORB reads and writes it
 * through _read and _write, which use the port path helper.
 */
package sellatix.cms.idl.EtherMedia;

/**
 ***********************************************************************
 * 
 *    sSonetPathsPosPortInfo
 *   
 * 
 ***********************************************************************
 */
public final class sSonetPathsPosPortInfoHolder implements org.omg.CORBA.portable.Streamable { 

	/* Public Data Members */ 

	public sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfo value;


	/* Constructor(s) */

	public sSonetPathsPosPortInfoHolder() 
	{
	}

	public sSonetPathsPosPortInfoHolder (final sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfo initial_value) 
	{
		value = initial_value;
	}


	/* Public Methods */ 

	public org.omg.CORBA.TypeCode _type () 
	{
		return sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfoHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream input) 
	{
		value = sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfoHelper.read(input);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream output) 
	{
		// value must be non-null here. The no-argument constructor leaves it null, and the
		// helper's write would then throw.
		sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfoHelper.write(output,value);
	}

} // class sSonetPathsPosPortInfoHolder
