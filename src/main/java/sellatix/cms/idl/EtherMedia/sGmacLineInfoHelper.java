/*
 * Marshals sGmacLineInfo to and from CORBA streams and Any values and supplies its struct
 * TypeCode. read, write and type() all follow the order linkUp, flowControlNegotiated, opticsType,
 * so a change to one must be made to all three. The two enum members are encoded by their own
 * helpers.
 */
package sellatix.cms.idl.EtherMedia;

public final class sGmacLineInfoHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type()
  {
    // The TypeCode is created on the first call only and cached in _type for all later calls.
    if (_type == null)
      _type = org.omg.CORBA.ORB.init().create_struct_tc(
        sellatix.cms.idl.EtherMedia.sGmacLineInfoHelper.id(),
        "sGmacLineInfo",
        new org.omg.CORBA.StructMember[]{
          new org.omg.CORBA.StructMember("linkUp",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              8)),
            null),
          new org.omg.CORBA.StructMember("flowControlNegotiated",
            sellatix.cms.idl.EtherMedia.eFlowControlNegotiatedHelper.type(),
            null),
          new org.omg.CORBA.StructMember("opticsType",
            sellatix.cms.idl.EtherMedia.eGigEtherOpticsHelper.type(),
            null),
        }
        );
    return _type;
  }

  public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.EtherMedia.sGmacLineInfo s)
  {
    // The type is set before read_value so the written bytes are decoded as this struct; a null s
    // throws NullPointerException inside write.
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  public static sellatix.cms.idl.EtherMedia.sGmacLineInfo extract(org.omg.CORBA.Any any)
  {
    // Assumes the Any holds bytes laid out by write, as insert produces them.
    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:EtherMedia/sGmacLineInfo:1.0";
  }

  public static sellatix.cms.idl.EtherMedia.sGmacLineInfo read(org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.EtherMedia.sGmacLineInfo s = new sellatix.cms.idl.EtherMedia.sGmacLineInfo();
    s.linkUp = istream.read_boolean();
    s.flowControlNegotiated = sellatix.cms.idl.EtherMedia.eFlowControlNegotiatedHelper.read(istream);
    s.opticsType = sellatix.cms.idl.EtherMedia.eGigEtherOpticsHelper.read(istream);
    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.EtherMedia.sGmacLineInfo s)
  {
    ostream.write_boolean(s.linkUp);
    sellatix.cms.idl.EtherMedia.eFlowControlNegotiatedHelper.write(ostream, s.flowControlNegotiated);
    sellatix.cms.idl.EtherMedia.eGigEtherOpticsHelper.write(ostream, s.opticsType);
  }

}
