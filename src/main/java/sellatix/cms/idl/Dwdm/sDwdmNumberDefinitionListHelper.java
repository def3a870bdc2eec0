/*
 * Marshals sDwdmNumberDefinitionList, an unbounded sequence that Java maps to an array of
 * sDwdmNumberDefinition. write sends the element count as a 32-bit long, then each element through
 * sDwdmNumberDefinitionHelper. read reverses this, after checking the count before it allocates.
 * type() caches an alias TypeCode over a sequence TypeCode, and insert and extract move the array
 * through an Any with the same stream code.
 */
package sellatix.cms.idl.Dwdm;

public final class sDwdmNumberDefinitionListHelper
{

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Dwdm.sDwdmNumberDefinition[] val)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, val);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sDwdmNumberDefinition[] extract (org.omg.CORBA.Any that)
  {
    return read (that.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Bound 0 makes the sequence unbounded. The alias gives it the list's own repository id and
      // name.
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Dwdm.sDwdmNumberDefinitionListHelper.id (), "sDwdmNumberDefinitionList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Dwdm.sDwdmNumberDefinitionHelper.type ()));
    }
    return _type;
  }

  public static java.lang.String id ()
  {
    return "IDL:Dwdm/sDwdmNumberDefinitionList:1.0";
  }

  public static sellatix.cms.idl.Dwdm.sDwdmNumberDefinition[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sDwdmNumberDefinition value[] = null;
    int _len0 = istream.read_long ();
      try {
          int available = istream.available();
          // The element count is compared with the bytes left before the array is allocated. For
          // example, 20 elements claimed with 12 bytes available throws MARSHAL. When available()
          // returns 0 or throws IOException, the count is accepted unchecked.
          if (available > 0 && _len0 > available)
          {
              throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " +
                      available + " available and trying to assign " + _len0);
          } 
      } catch (java.io.IOException e) {}
    value = new sellatix.cms.idl.Dwdm.sDwdmNumberDefinition[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Dwdm.sDwdmNumberDefinitionHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sDwdmNumberDefinition[] value)
  {
    // value must be non-null. An empty array writes only the count 0, which read turns back into a
    // zero-length array.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.Dwdm.sDwdmNumberDefinitionHelper.write (ostream, value[_i0]);
  }

}
