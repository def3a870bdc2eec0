/*
 * Gives eFlowControlNegotiated its CORBA type code, repository id and stream form, a single long
 * holding the int code. insert and extract move values in and out of an Any, and read and write do
 * the encoding that Holders also use.
 */
package sellatix.cms.idl.EtherMedia;

public final class eFlowControlNegotiatedHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null) {
      // The five names must stay in code order 0 to 4, because the enum type code matches members
      // by position.
      _type = org.omg.CORBA.ORB.init ().create_enum_tc (eFlowControlNegotiatedHelper.id (), "eFlowControlNegotiated", new String[] {"NO_FLOW_CONTROL","ASYMMETRIC_FLOW_CONTROL","ASYMMETRIC_FLOW_CONTROL_LOCAL","SYMMETRIC_FLOW_CONTROL","PASS_THROUGH_FLOW_CONTROL"});

    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, eFlowControlNegotiated val) 
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, val);
    // Once the value has been written to a fresh output stream, it is read back into the Any
    // together with the type code, so the Any holds both the encoded value and its type.
    any.read_value (out.create_input_stream (), type ());
  }
  public static eFlowControlNegotiated extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream());
  }

  public static String id ()
  {
    return "IDL:EtherMedia/eFlowControlNegotiated:1.0";
  }
  public static eFlowControlNegotiated read (org.omg.CORBA.portable.InputStream istream)
  {
    return eFlowControlNegotiated.from_int (istream.read_long ());
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, eFlowControlNegotiated value)
  {
    ostream.write_long (value.value ());
  }

}
