/*
 * Marshals sAsapEtherLineInfo as a boolean followed by the encodings of its two enum fields,
 * delegating those to eAdminStateHelper and eFlowControlNegotiatedHelper. It also builds a struct
 * type code from the same three members, which insert uses to wrap the struct in an Any.
 */
package sellatix.cms.idl.EtherMedia;

public final class sAsapEtherLineInfoHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Member order in this type code matches the order in which read and write handle the
      // fields; changing one without the others breaks Any contents.
      _type = 
        org.omg.CORBA.ORB.init()
            .create_struct_tc(
                sAsapEtherLineInfoHelper.id(),
                "sAsapEtherLineInfo",
                new org.omg.CORBA.StructMember[]
                    {
                        new org.omg.CORBA.StructMember(
                                "linkUp",
                                org.omg.CORBA.ORB.init().get_primitive_tc(
                                        org.omg.CORBA.TCKind.from_int(8)),
                                null),
                        new org.omg.CORBA.StructMember(
                                "adminState",
                                sellatix.cms.idl.Common.eAdminStateHelper.type(),
                                null),
                        new org.omg.CORBA.StructMember(
                                "flowControl",
                                eFlowControlNegotiatedHelper.type(),
                                null)
                    }
		);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sAsapEtherLineInfo that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sAsapEtherLineInfo extract (org.omg.CORBA.Any a)
  {
    // Reads the Any's bytes as this struct without comparing type codes, so the caller must know
    // what the Any holds.
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:EtherMedia/sAsapEtherLineInfo:1.0";
  }

  public static sAsapEtherLineInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    // The default constructor leaves both enum fields null; the stream fills them just below.
    sAsapEtherLineInfo value = new sAsapEtherLineInfo ();
    value.linkUp = istream.read_boolean ();
    value.adminState = sellatix.cms.idl.Common.eAdminStateHelper.read (istream);
    value.flowControl = eFlowControlNegotiatedHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sAsapEtherLineInfo value)
  {
    // A null struct throws NullPointerException at this first field access.
    ostream.write_boolean (value.linkUp);
    sellatix.cms.idl.Common.eAdminStateHelper.write (ostream, value.adminState);
    eFlowControlNegotiatedHelper.write (ostream, value.flowControl);
  }

}
