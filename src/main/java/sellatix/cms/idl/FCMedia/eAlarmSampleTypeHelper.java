/*
 * Serves the FCMedia alias of Rmon's eAlarmSampleType: reading and writing delegate to Rmon's
 * helper, and only the TypeCode and repository id differ.
 */
package sellatix.cms.idl.FCMedia;

import sellatix.cms.idl.Rmon.eAlarmSampleType;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

// Helper for the FCMedia alias of Rmon's eAlarmSampleType
public final class eAlarmSampleTypeHelper
{
    /**
     * Built on the first call to type() and reused after that.
     */
    private static TypeCode _type	= null;
    
    public static void insert(Any a, eAlarmSampleType value)
    {
	OutputStream out = a.create_output_stream();
	a.type(type());
	write(out, value);
	// Loads the freshly encoded value into the Any under the alias TypeCode.
	a.read_value(out.create_input_stream(), type());
    }

    public static eAlarmSampleType extract(Any a)
    {
	return read(a.create_input_stream());
    }

    public static TypeCode type() 
    {
	if (_type == null) 
        {
	    // The alias wraps Rmon's TypeCode under the FCMedia id, so the wire format stays the same.
	    _type = ORB.init().create_alias_tc(id(), "eAlarmSampleType", sellatix.cms.idl.Rmon.eAlarmSampleTypeHelper.type());
	}
	return _type;
    }

    public static String id() 
    {
    return "IDL:FCMedia/eAlarmSampleType:1.0";
    }

    // Writes the value to the stream
    public static void write(OutputStream out, eAlarmSampleType val)
    {
	sellatix.cms.idl.Rmon.eAlarmSampleTypeHelper.write(out,val);
    }

    public static eAlarmSampleType read(InputStream in)
{
    return sellatix.cms.idl.Rmon.eAlarmSampleTypeHelper.read(in);
    }
}
