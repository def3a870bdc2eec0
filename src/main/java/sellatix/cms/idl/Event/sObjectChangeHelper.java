/*
 * Converts sObjectChange records to and from the CORBA wire format and describes them with a
 * struct TypeCode. read and write walk the seventeen fields in the same order, handing the object
 * types, update type, name and nested attribute list to their own helpers. Plain integers and
 * strings go straight to the stream. type() is built once and cached in _type, and insert and
 * extract reuse write and read to carry one record through an Any.
 */
package sellatix.cms.idl.Event;

public final class sObjectChangeHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Each StructMember must sit at the same position as its field in read and write; the nested
      // members take their TypeCodes from the other helpers, so those must be resolvable when this
      // runs.
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Event.sObjectChangeHelper.id (), "sObjectChange", new org.omg.CORBA.StructMember[]{
          		  new org.omg.CORBA.StructMember ("objType", sellatix.cms.idl.Common.ObjectTypeHelper.type (), null),
          		  new org.omg.CORBA.StructMember ("objIndex", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (3)), null),
          		  new org.omg.CORBA.StructMember ("childIndex", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (3)), null),
          		  new org.omg.CORBA.StructMember ("childObjType", sellatix.cms.idl.Common.ObjectTypeHelper.type (), null),
          		  new org.omg.CORBA.StructMember ("moduleIndex", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)), null),
          		  new org.omg.CORBA.StructMember ("updateType", sellatix.cms.idl.Event.eUpdateTypeHelper.type (), null),
          		  new org.omg.CORBA.StructMember ("name", sellatix.cms.idl.Common.tObjectNameHelper.type (), null),
          		  new org.omg.CORBA.StructMember ("dbChangeSeq", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (3)), null),
          		  new org.omg.CORBA.StructMember ("objChangeSeq", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)), null),
          		  new org.omg.CORBA.StructMember ("seq", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)), null),
          		  new org.omg.CORBA.StructMember ("typeSeqNum", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (23)), null),
          		  new org.omg.CORBA.StructMember ("changedValues", sellatix.cms.idl.Event.sAttributeValuesListHelper.type (), null),
          		  new org.omg.CORBA.StructMember ("ctag", org.omg.CORBA.ORB.init ().create_string_tc (0), null),
          		  new org.omg.CORBA.StructMember ("userId", org.omg.CORBA.ORB.init ().create_string_tc (0), null),
          		  new org.omg.CORBA.StructMember ("sid", org.omg.CORBA.ORB.init ().create_string_tc (0), null),
          		  new org.omg.CORBA.StructMember ("verb", org.omg.CORBA.ORB.init ().create_string_tc (0), null),
          		  new org.omg.CORBA.StructMember ("state", org.omg.CORBA.ORB.init ().create_string_tc (0), null)
      });
    }
    return _type;
  }
  public static void insert (org.omg.CORBA.Any a, sObjectChange that)
  {
    a.type (type ());
    // insert sets the Any's TypeCode, marshals the record into a scratch stream, and then loads
    // those bytes back into the Any with read_value, so the Any holds encoded data instead of a
    // reference to the record.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }
  public static sObjectChange extract (org.omg.CORBA.Any a)
  {
    // Decodes whatever the Any's stream holds without comparing TypeCodes, so the Any must already
    // contain an sObjectChange.
    return read (a.create_input_stream ());
  }
  public static String id ()
  {
    return "IDL:Event/sObjectChange:1.0";
  }
  public static sObjectChange read (org.omg.CORBA.portable.InputStream istream)
    {   
      sObjectChange value = new sObjectChange ();
    // The read order is the wire layout: objType, the two indexes, childObjType, moduleIndex,
    // updateType, name, the three sequence counters, typeSeqNum, changedValues and then the five
    // strings.
    value.objType = sellatix.cms.idl.Common.ObjectTypeHelper.read (istream);
    value.objIndex = istream.read_long ();
    value.childIndex = istream.read_long ();
    value.childObjType = sellatix.cms.idl.Common.ObjectTypeHelper.read (istream);
    // Unsigned 32-bit values go into Java ints, so moduleIndex, objChangeSeq and seq read values
    // above 2147483647 as negatives.
    value.moduleIndex = istream.read_ulong ();
    value.updateType = sellatix.cms.idl.Event.eUpdateTypeHelper.read (istream);
    value.name = sellatix.cms.idl.Common.tObjectNameHelper.read (istream);
    value.dbChangeSeq = istream.read_long ();
      value.objChangeSeq = istream.read_ulong ();
      value.seq = istream.read_ulong ();
      value.typeSeqNum = istream.read_longlong ();
      
      // Reading the nested list can throw MARSHAL when its count exceeds the bytes the stream
      // reports as available.
      value.changedValues = sellatix.cms.idl.Event.sAttributeValuesListHelper.read (istream);
      value.ctag = istream.read_string ();    
      value.userId = istream.read_string ();
      value.sid = istream.read_string ();
      value.verb = istream.read_string ();
      value.state = istream.read_string ();
      return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, sObjectChange value)
  {   
      // Mirrors read step for step; reordering either side breaks every peer. A null changedValues
      // fails here once the list helper reads its length.
      sellatix.cms.idl.Common.ObjectTypeHelper.write (ostream, value.objType);
      ostream.write_long (value.objIndex); 
    ostream.write_long (value.childIndex);    
  
      sellatix.cms.idl.Common.ObjectTypeHelper.write (ostream, value.childObjType);  
      ostream.write_ulong (value.moduleIndex); 
    sellatix.cms.idl.Event.eUpdateTypeHelper.write (ostream, value.updateType);  
      
      sellatix.cms.idl.Common.tObjectNameHelper.write (ostream, value.name);  
      ostream.write_long (value.dbChangeSeq);  
      ostream.write_ulong (value.objChangeSeq);
      ostream.write_ulong (value.seq);
      ostream.write_longlong (value.typeSeqNum);  
      
      sellatix.cms.idl.Event.sAttributeValuesListHelper.write (ostream, value.changedValues);
      ostream.write_string (value.ctag);  
      ostream.write_string (value.userId);
      ostream.write_string (value.sid);
      ostream.write_string (value.verb);
      ostream.write_string (value.state);
  }
}
