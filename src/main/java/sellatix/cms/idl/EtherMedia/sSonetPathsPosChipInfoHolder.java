/*
 * Holds one chip record so it can be passed as a CORBA out or inout parameter. _type, _read and
 * _write delegate to the chip helper.
 */
package sellatix.cms.idl.EtherMedia;

/**
 ***********************************************************************
 * 
 *    sSonetPathsPosChipInfo
 *   
 * 
 ***********************************************************************
 */
public final class sSonetPathsPosChipInfoHolder implements org.omg.CORBA.portable.Streamable { 

	/* Public Data Members */ 

	public sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfo value;


	/* Constructor(s) */

	public sSonetPathsPosChipInfoHolder() 
	{
	}

	public sSonetPathsPosChipInfoHolder (final sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfo initial_value) 
	{
		value = initial_value;
	}


	/* Public Methods */ 

	public org.omg.CORBA.TypeCode _type () 
	{
		return sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfoHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream input) 
	{
		// A fresh record from the stream replaces value. The null left by the default constructor
		// is simply overwritten here, so _read needs no prior value.
		value = sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfoHelper.read(input);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream output) 
	{
		sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfoHelper.write(output,value);
	}

} // class sSonetPathsPosChipInfoHolder
