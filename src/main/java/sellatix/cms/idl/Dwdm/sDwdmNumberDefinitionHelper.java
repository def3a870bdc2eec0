/*
 * Marshals the sDwdmNumberDefinition struct for CORBA. type() builds its TypeCode once from the
 * TypeCodes of the two member helpers. write and read stream dataElement and then definition by
 * handing each to its own helper. insert and extract wrap that same stream code around an Any. The
 * Holder and the list helper call read, write and type, so the member order here is the wire
 * format for all of them.
 */
package sellatix.cms.idl.Dwdm;

public final class sDwdmNumberDefinitionHelper
{
  /**
   * Cached TypeCode. It is null until the first type() call, then built once and returned on every
   * later call.
   */
  private static org.omg.CORBA.TypeCode _type = null;    

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The member order here must match read and write, because CDR encodes struct fields by
      // position with no names on the wire.
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sDwdmNumberDefinitionHelper.id (), "sDwdmNumberDefinition", new org.omg.CORBA.StructMember []
        {
          new org.omg.CORBA.StructMember (
            "dataElement",
            sellatix.cms.idl.Dwdm.eDwdmDataElementHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "definition",
            sellatix.cms.idl.Common.uNumberDefinitionHelper.type (),
            null)
        });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Dwdm.sDwdmNumberDefinition that)
  {
    // The type is set first. The struct is then written to a stream and read back under the same
    // TypeCode, which leaves the Any holding the marshalled struct.
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sDwdmNumberDefinition extract (org.omg.CORBA.Any that)
  {
    return read (that.create_input_stream ());
  }

  public static java.lang.String id ()
  {
    return "IDL:Dwdm/sDwdmNumberDefinition:1.0";
  }

  public static sellatix.cms.idl.Dwdm.sDwdmNumberDefinition read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sDwdmNumberDefinition value = new sellatix.cms.idl.Dwdm.sDwdmNumberDefinition ();
    value.dataElement = sellatix.cms.idl.Dwdm.eDwdmDataElementHelper.read (istream);
    value.definition = sellatix.cms.idl.Common.uNumberDefinitionHelper.read (istream);
    return value;
  }

  /**
   * value must be non-null because its fields are read directly. Fields go out in the same order
   * that read expects.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sDwdmNumberDefinition value)
  {
    sellatix.cms.idl.Dwdm.eDwdmDataElementHelper.write (ostream, value.dataElement);
    sellatix.cms.idl.Common.uNumberDefinitionHelper.write (ostream, value.definition);
  }

}
