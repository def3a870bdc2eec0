/*
 * Converts sStaticAddress to and from CORBA streams and Any values, and supplies its struct
 * TypeCode. The wire order is the MAC address through sEtherMacAddrHelper, then vlanId as an
 * unsigned short, then forwardTo as an unsigned long. type() names the same three members in that
 * order and takes their TypeCodes from the Common, Vlan and If helper classes.
 */
package sellatix.cms.idl.Epos;

public final class sStaticAddressHelper
{

  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init().create_struct_tc(sellatix.cms.idl.Epos.sStaticAddressHelper.id(), "sStaticAddress", new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember(
            "macAddr",
            sellatix.cms.idl.Common.sEtherMacAddrHelper.type(),
            null),
          new org.omg.CORBA.StructMember(
            "vlanId",
            sellatix.cms.idl.Vlan.tVlanIdHelper.type(),
            null),
          new org.omg.CORBA.StructMember(
            "forwardTo",
            sellatix.cms.idl.If.tIndexHelper.type(),
            null)
        });
    }
    return _type;
  }

  public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.Epos.sStaticAddress s)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    // The Any ends up holding the marshalled bytes under this TypeCode, not a reference to s.
    any.read_value(out.create_input_stream(), type());
  }

  public static sellatix.cms.idl.Epos.sStaticAddress extract(org.omg.CORBA.Any any)
  {
    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:Epos/sStaticAddress:1.0";
  }

  public static sellatix.cms.idl.Epos.sStaticAddress read(org.omg.CORBA.portable.InputStream _in)
  {
    sellatix.cms.idl.Epos.sStaticAddress result = new sellatix.cms.idl.Epos.sStaticAddress();
    result.macAddr = sellatix.cms.idl.Common.sEtherMacAddrHelper.read(_in);
    // A VLAN id above 32767 reads back negative; for example, 65535 becomes -1.
    result.vlanId = (short)(_in.read_ushort());
    result.forwardTo = (_in.read_ulong());
    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, sellatix.cms.idl.Epos.sStaticAddress s)
  {
    sellatix.cms.idl.Common.sEtherMacAddrHelper.write(_out, s.macAddr);
    _out.write_ushort(s.vlanId);
    _out.write_ulong(s.forwardTo);
  }

}
