/*
 * Marshals arrays of chip records as a CORBA unbounded sequence, aliased under its own repository
 * id. Encoding writes an element count, then each record in turn through the chip helper. Decoding
 * reads the count, checks it against the bytes left in the stream, then decodes that many records.
 */
package sellatix.cms.idl.EtherMedia;

/**
 ***********************************************************************
 * 
 *    sSonetPathsPosChipInfoListHelper
 *   
 * 
 ***********************************************************************
 */
public final class sSonetPathsPosChipInfoListHelper 
{
	/* Private Data Members */ 

	private static org.omg.CORBA.TypeCode _type = null;


	/* Public Static Methods */ 

	public static void insert (org.omg.CORBA.Any any, final sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfo [] obj) 
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, obj);
		any.read_value(out.create_input_stream(), type());
	} // insert

	public static sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfo [] extract (org.omg.CORBA.Any any) 
	{
		return read(any.create_input_stream());
	} // extract

	public static org.omg.CORBA.TypeCode type () 
	{
		if (_type == null) 
		{
			// Bound 0 makes the sequence unbounded. The alias gives it its own name and id on top
			// of that sequence TypeCode.
			_type = org.omg.CORBA.ORB.init().create_alias_tc(
				id(),
				"sSonetPathsPosChipInfoList",
				org.omg.CORBA.ORB.init().create_sequence_tc(0,sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfoHelper.type())
			);
		}
		return _type;
	} // type

	public static String id () 
	{
		return "IDL:EtherMedia/sSonetPathsPosChipInfoList:1.0";
	}


	/* Public Methods */ 

	public static sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfo [] read (final org.omg.CORBA.portable.InputStream input) 
	{
		int length = input.read_long();
		// Reject a sequence length larger than the bytes left in the stream
		try 
		{
			int available = input.available();
			// The check runs only when available reports more than zero. For example, with 40
			// bytes left and a count of 100 it throws MARSHAL, while a report of 0 bytes skips it.
			// An IOException from available also skips it.
			if(available > 0 && length > available) 
			{
				throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + length);
			}
		} 
		catch(java.io.IOException e) 
		{
		}

		sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfo [] result = new sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfo[length];
		for (int ii = 0 ; ii < result.length ; ii++) 
		{
			result[ii] = sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfoHelper.read(input);
		}
		return result;
	} // read

	public static void write (final org.omg.CORBA.portable.OutputStream output, final sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfo [] value) 
	{
		// The count is written as a signed 32-bit long, the same type that read uses to get it
		// back.
		output.write_long(value.length);
		for (int ii = 0 ; ii < value.length ; ii++) 
		{
			sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfoHelper.write(output,value[ii]);
		}
	} // write

} // class sSonetPathsPosChipInfoListHelper
