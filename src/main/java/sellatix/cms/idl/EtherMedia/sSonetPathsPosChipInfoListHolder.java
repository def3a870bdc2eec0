/*
 * Holds an array of chip records so a sequence can be passed as a CORBA out or inout parameter.
 * Streaming and the TypeCode come from the list helper.
 */
package sellatix.cms.idl.EtherMedia;

/**
 ***********************************************************************
 * 
 *    sSonetPathsPosChipInfoList
 *   
 * 
 ***********************************************************************
 */
public final class sSonetPathsPosChipInfoListHolder implements org.omg.CORBA.portable.Streamable { 

	/* Public Data Members */ 

	public sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfo [] value;


	/* Constructor(s) */

	public sSonetPathsPosChipInfoListHolder() 
	{
	}

	public sSonetPathsPosChipInfoListHolder (final sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfo [] initial_value) 
	{
		value = initial_value;
	}


	/* Public Methods */ 

	public org.omg.CORBA.TypeCode _type () 
	{
		return sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfoListHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream input) 
	{
		// Replaces value with a new array sized to the count read from the stream. An empty
		// sequence yields a zero-length array, not null.
		value = sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfoListHelper.read(input);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream output) 
	{
		sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfoListHelper.write(output,value);
	}

} // class sSonetPathsPosChipInfoListHolder
