/*
 * Marshals sIpSubnet as two consecutive sIpAddr encodings, 32 octets in all, by passing each field
 * to sIpAddrHelper. Its cached TypeCode nests sIpAddrHelper.type() twice. insert() and extract()
 * route through write() and read().
 */
package sellatix.cms.idl.Common;

public final class sIpSubnetHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sIpSubnetHelper.id (), "sIpSubnet", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember ("address", sIpAddrHelper.type (), null), new org.omg.CORBA.StructMember ("mask", sIpAddrHelper.type (), null)});
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sIpSubnet that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sIpSubnet extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Common/sIpSubnet:1.0";
  }

  public static sIpSubnet read (org.omg.CORBA.portable.InputStream istream)
  {
    sIpSubnet value = new sIpSubnet ();
    // The order must match write(): address first, then mask. Swapping the order on one side would
    // exchange the two values without any error.
    value.address = sIpAddrHelper.read (istream);
    value.mask = sIpAddrHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sIpSubnet value)
  {
    sIpAddrHelper.write (ostream, value.address);
    sIpAddrHelper.write (ostream, value.mask);
  }

}
