/*
 * Marshals sIfAttributes structs field by field and describes them with a struct TypeCode built on
 * first use. read and write must visit fields in the TypeCode member order: ifIndex, higherLayer,
 * lowerLayer, info, alias. Nested fields go through sIndexListHelper and sInterfaceHelper, and the
 * alias is written as a plain string.
 */
package sellatix.cms.idl.If;

import sellatix.cms.idl.Common.tNameHelper;

public final class sIfAttributesHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {  
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      // Member order here is the wire order; each member's TypeCode comes from its field type's
      // helper.
      _type = orb.create_struct_tc (id (), "sIfAttributes", 
	new org.omg.CORBA.StructMember[] {
          new org.omg.CORBA.StructMember ("ifIndex", tIndexHelper.type (), null),
          new org.omg.CORBA.StructMember ("higherLayer", sIndexListHelper.type (), null),
          new org.omg.CORBA.StructMember ("lowerLayer", sIndexListHelper.type (), null),
          new org.omg.CORBA.StructMember ("info", sInterfaceHelper.type (), null),
          new org.omg.CORBA.StructMember ("alias", tNameHelper.type (), null)
	}
      );
    }
    return _type;
  } // type

  public static void insert (org.omg.CORBA.Any a, sIfAttributes that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  } // insert

  public static sIfAttributes extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  } // extract

  public static String id ()
  {
    return "IDL:If/sIfAttributes:1.0";
  } // id

  public static sIfAttributes read (org.omg.CORBA.portable.InputStream istream)
  {
    sIfAttributes value = new sIfAttributes ();
    // ifIndex is an unsigned 32-bit value held in a Java int, so indexes above 2147483647 appear
    // negative.
    value.ifIndex = istream.read_ulong ();
    value.higherLayer = sIndexListHelper.read (istream);
    value.lowerLayer = sIndexListHelper.read (istream);
    value.info = sInterfaceHelper.read (istream);
    value.alias = istream.read_string ();
    return value;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sIfAttributes value)
  {
    // Must mirror read() step for step; swapping two lines would misalign every later field on the
    // receiving side.
    ostream.write_ulong (value.ifIndex);
    sIndexListHelper.write (ostream, value.higherLayer);
    sIndexListHelper.write (ostream, value.lowerLayer);
    sInterfaceHelper.write (ostream, value.info);
    ostream.write_string (value.alias);
  } // write

} // class sIfAttributesHelper
