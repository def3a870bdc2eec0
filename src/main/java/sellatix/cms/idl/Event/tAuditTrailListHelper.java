/*
 * Marshals arrays of sAuditTrail records as an aliased IDL sequence. write sends a 32-bit count
 * and then each record through sAuditTrailHelper, read decodes them in the same order, and insert
 * and extract wrap the array in an Any. The TypeCode is built lazily and cached in _type.
 */
package sellatix.cms.idl.Event;

/**
 * a list of audit trails 
 */
public final class tAuditTrailListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public tAuditTrailListHelper ()
  {
  }
  public static void insert (org.omg.CORBA.Any a, sAuditTrail[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }
  public static sAuditTrail[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    // Aliases an unbounded sequence (bound 0) of the sAuditTrail struct TypeCode under this
    // repository id.
    if (_type == null)
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Event.tAuditTrailListHelper.id (), "tAuditTrailList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Event.sAuditTrailHelper.type ()));
    return _type;
  }
  public static String id ()
  {
    return "IDL:Event/tAuditTrailList:1.0";
  }
  public static sAuditTrail[] read (org.omg.CORBA.portable.InputStream istream)
    {   
      sAuditTrail value[] = null;
    // The count is compared with available() first: a count of 1000 against 64 reported bytes
    // throws MARSHAL. A zero report or an IOException skips the check.
    int _len0 = istream.read_long ();
    try {
        int available = istream.available();
        if (available > 0) {
            if (_len0 > available) {
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only "+available+" available and trying to assign "+_len0);
            }
        }
    } catch (java.io.IOException e) {
        /* in case the stream cant tell */
    }
    value = new sAuditTrail[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Event.sAuditTrailHelper.read (istream);
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, sAuditTrail[] value)
  {   
  ostream.write_long (value.length);  
      for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.Event.sAuditTrailHelper.write (ostream, value[_i0]);  
  }
}
