/*
 * Marshals one sAuditTrail record field by field in a fixed order: two unsigned 32-bit numbers,
 * two shorts, a char and two strings. read and write must keep this order in step with each other
 * and with the member list in type(). type() builds that list once and caches it in _type. insert
 * and extract carry one record through an Any by way of write and read.
 */
package sellatix.cms.idl.Event;

/**
 * An entry of the audit log
 */
public final class sAuditTrailHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The names and order here describe the wire layout to code that inspects the TypeCode, so a
      // field added to read and write needs a matching StructMember at the same position.
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Event.sAuditTrailHelper.id (), "sAuditTrail", new org.omg.CORBA.StructMember[]{
          		  new org.omg.CORBA.StructMember ("sequenceNumber", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)), null),
          		  new org.omg.CORBA.StructMember ("timeStamp", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)), null),
          		  new org.omg.CORBA.StructMember ("operationId", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (2)), null),
          		  new org.omg.CORBA.StructMember ("level", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (2)), null),
          		  new org.omg.CORBA.StructMember ("succeeded", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (9)), null),
          		  new org.omg.CORBA.StructMember ("userId", org.omg.CORBA.ORB.init ().create_string_tc (0), null),
          		  new org.omg.CORBA.StructMember ("arguments", org.omg.CORBA.ORB.init ().create_string_tc (0), null)
      });
    }
    return _type;
  }
  public static void insert (org.omg.CORBA.Any a, sAuditTrail that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }
  public static sAuditTrail extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }
  public static String id ()
  {
    return "IDL:Event/sAuditTrail:1.0";
  }
  public static sAuditTrail read (org.omg.CORBA.portable.InputStream istream)
    {   
      sAuditTrail value = new sAuditTrail ();
    // Unsigned 32-bit values land in Java ints, so anything above 2147483647 reads back negative:
    // 4294967295 becomes -1, and write_ulong(-1) sends the same bits back.
    value.sequenceNumber = istream.read_ulong ();
    value.timeStamp = istream.read_ulong ();
    value.operationId = istream.read_short ();
    value.level = istream.read_short ();
    value.succeeded = istream.read_char ();
    value.userId = istream.read_string ();
    value.arguments = istream.read_string ();
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, sAuditTrail value)
  {   ostream.write_ulong (value.sequenceNumber); 
    ostream.write_ulong (value.timeStamp); 
    ostream.write_short (value.operationId);   
  ostream.write_short (value.level);    
      ostream.write_char(value.succeeded);   
  // A default-built sAuditTrail already holds empty strings in userId and arguments, so only the
  // numeric fields and the char need setting before it is written.
  ostream.write_string (value.userId); 
    ostream.write_string (value.arguments);   
  }
}
