/*
 * Streams sAlarmCombinedInfo as its index followed by the nested admin and runtime structs, each
 * handled by its own helper, and supplies the matching struct TypeCode for Any use. read and write
 * share one field order, which the StructMember list in type() repeats. insert and extract go
 * through read and write, and the list helper calls them once per element.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class sAlarmCombinedInfoHelper
{
   private static TypeCode _type = null;
    public static TypeCode type()
    {
        if ( _type == null )
            _type = ORB.init().create_struct_tc( id(),
                                                 "sAlarmCombinedInfo",
                                                 new StructMember[]
                                                 { 
                                                         new StructMember("alarmIndex", sellatix.cms.idl.Rmon.tAlarmIndexHelper.type(), null), 
                                                         new StructMember("adminInfo", sellatix.cms.idl.Rmon.sAlarmAdminInfoHelper.type(), null), 
                                                         new StructMember("runTimeInfo", sellatix.cms.idl.Rmon.sAlarmRunTimeInfoHelper.type(), null) } );
        return _type;
  }

  public static void insert (Any any, sAlarmCombinedInfo that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sAlarmCombinedInfo extract (Any any)
  {
    return read (any.create_input_stream ());
  }

  public static String id()
  {
    return "IDL:Rmon/sAlarmCombinedInfo:1.0";
  }

  public static sAlarmCombinedInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    sAlarmCombinedInfo value = new sAlarmCombinedInfo ();
    // The index travels as an unsigned 16-bit value held in a short, so wire values from 32768 to
    // 65535 read as negative numbers; 65535 becomes -1.
    value.alarmIndex = istream.read_ushort ();
    value.adminInfo = sellatix.cms.idl.Rmon.sAlarmAdminInfoHelper.read (istream);
    value.runTimeInfo = sellatix.cms.idl.Rmon.sAlarmRunTimeInfoHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sAlarmCombinedInfo value)
  {
    // A null adminInfo makes sAlarmAdminInfoHelper.write throw NullPointerException after the
    // index is already in the stream.
    ostream.write_ushort (value.alarmIndex);
    sellatix.cms.idl.Rmon.sAlarmAdminInfoHelper.write (ostream, value.adminInfo);
    sellatix.cms.idl.Rmon.sAlarmRunTimeInfoHelper.write (ostream, value.runTimeInfo);
  }

} // class sAlarmCombinedInfoHelper
