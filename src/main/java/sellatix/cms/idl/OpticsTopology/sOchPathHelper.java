/*
 * Marshals sOchPath for CORBA. type() caches a struct TypeCode whose two members both use the
 * sIndexList TypeCode. read() and write() pass upTrail and then downTrail through
 * sIndexListHelper, and insert() and extract() route an Any through those methods.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sOchPathHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init().create_struct_tc(
        sellatix.cms.idl.OpticsTopology.sOchPathHelper.id (),
        "sOchPath",
        new org.omg.CORBA.StructMember[] {
          new org.omg.CORBA.StructMember (
            "upTrail",
            sellatix.cms.idl.If.sIndexListHelper.type (),
            null),

          new org.omg.CORBA.StructMember (
            "downTrail",
            sellatix.cms.idl.If.sIndexListHelper.type (),
            null)
        });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.OpticsTopology.sOchPath that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.OpticsTopology.sOchPath extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:OpticsTopology/sOchPath:1.0";
  }

  public static sellatix.cms.idl.OpticsTopology.sOchPath read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.OpticsTopology.sOchPath value = new sellatix.cms.idl.OpticsTopology.sOchPath ();
    // The two lists are variable-length and adjacent, so downTrail can only be located after
    // upTrail is fully decoded. Swapping these lines without swapping write() would give each list
    // the other's contents.
    value.upTrail = sellatix.cms.idl.If.sIndexListHelper.read (istream);
    value.downTrail = sellatix.cms.idl.If.sIndexListHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OpticsTopology.sOchPath value)
  {
    // value must be non-null, because its fields are read directly.
    sellatix.cms.idl.If.sIndexListHelper.write (ostream, value.upTrail);
    sellatix.cms.idl.If.sIndexListHelper.write (ostream, value.downTrail);
  }

}
