/*
 * Marshals sLearnedAddress as a nested MAC address followed by an unsigned short and an unsigned
 * long, in the same order for read and write. It caches a struct TypeCode whose members refer to
 * helpers in the Common, Vlan and If packages.
 */
package sellatix.cms.idl.Epos;

import sellatix.cms.idl.Common.sEtherMacAddrHelper;

public final class sLearnedAddressHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Epos.sLearnedAddress that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sLearnedAddress extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init().create_struct_tc(sellatix.cms.idl.Epos.sLearnedAddressHelper.id(), "sLearnedAddress", new org.omg.CORBA.StructMember[] {
        new org.omg.CORBA.StructMember (
        "macAddr",
        sellatix.cms.idl.Common.sEtherMacAddrHelper.type(),
        null),
        new org.omg.CORBA.StructMember (
        "vlanId",
        sellatix.cms.idl.Vlan.tVlanIdHelper.type(),
        null),
        new org.omg.CORBA.StructMember (
        "ifIndex",
        sellatix.cms.idl.If.tIndexHelper.type(),
        null)
      });
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:Epos/sLearnedAddress:1.0";
  }

  public static sLearnedAddress read (org.omg.CORBA.portable.InputStream istream)
  {
    sLearnedAddress value = new sLearnedAddress ();
    value.macAddr = sellatix.cms.idl.Common.sEtherMacAddrHelper.read (istream);
    // read_ushort yields a signed Java short, so VLAN ids above 32767 come back negative; for
    // example, 65535 reads as -1.
    value.vlanId = istream.read_ushort ();
    value.ifIndex = istream.read_ulong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sLearnedAddress value)
  {
    // value must be non-null, and the order must stay MAC address, VLAN id, interface index to
    // match read.
    sEtherMacAddrHelper.write (ostream, value.macAddr);
    ostream.write_ushort (value.vlanId);
    ostream.write_ulong (value.ifIndex);
  }

}
