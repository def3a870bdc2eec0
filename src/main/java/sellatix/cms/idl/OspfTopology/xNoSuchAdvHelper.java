/*
 * Marshals the member-less xNoSuchAdv exception. write emits only the repository id string. read
 * consumes one string and throws MARSHAL unless it equals id(); otherwise it returns a fresh
 * exception that holds nothing from the stream. type() caches an exception TypeCode with zero
 * members, and insert and extract use read and write.
 */
package sellatix.cms.idl.OspfTopology;

final public class xNoSuchAdvHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // An empty StructMember array declares the exception as carrying no fields.
      _type = org.omg.CORBA.ORB.init().create_exception_tc (xNoSuchAdvHelper.id (), "xNoSuchAdv",
                                    new org.omg.CORBA.StructMember[0]);
     }
    return _type;
   // type ()
   }

  public static void insert (org.omg.CORBA.Any a, xNoSuchAdv that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
   // insert
   }

  public static xNoSuchAdv extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
   // extract
   }

  public static String id ()
  {
    return "IDL:OspfTopology/xNoSuchAdv:1.0";
   // id ()
   }

  public static xNoSuchAdv read (org.omg.CORBA.portable.InputStream istream)
  {
    // The result is built before the id check and always carries the default reason, never one
    // taken from the stream.
    xNoSuchAdv value = new xNoSuchAdv ();
    // read and discard the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
   return value;
   // read
   }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xNoSuchAdv value)
  {
    // write the repository ID
    ostream.write_string (id ());
   // write
   }

 // xNoSuchAdvHelper
 }
