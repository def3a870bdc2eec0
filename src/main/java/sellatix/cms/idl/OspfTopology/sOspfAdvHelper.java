/*
 * Marshals sOspfAdv for CORBA. type() lazily builds a struct TypeCode whose member list mirrors
 * the wire layout. read creates a new sOspfAdv and pulls the twenty fields from the stream, and
 * write pushes the same fields in the same order, handing enums and addresses to their own
 * helpers. That shared order is the contract: if the TypeCode, read and write fall out of step,
 * every later field is decoded from the wrong bytes. insert and extract route a value through a
 * CORBA Any via read and write.
 */
package sellatix.cms.idl.OspfTopology;

import sellatix.cms.idl.Common.eReversionModeHelper;
import sellatix.cms.idl.Common.sIpAddrHelper;
import sellatix.cms.idl.Common.tNodeIdHelper;
import sellatix.cms.idl.Equipment.tIndexHelper;

final public class sOspfAdvHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Each primitive kind listed here must agree with the stream call that read and write use
      // for the same member, such as read_boolean for xcCapable and read_octet for blsrNodeId.
      // create_string_tc(6) declares a string bounded to 6 characters.
      _type = org.omg.CORBA.ORB.init().create_struct_tc (sOspfAdvHelper.id (), "sOspfAdv",
                            new org.omg.CORBA.StructMember[] {
                                    new org.omg.CORBA.StructMember ("linkType",eLinkPhysicalTypeHelper.type (), null),
                                    new org.omg.CORBA.StructMember ("linkCapacity", eLinkCapacityHelper.type (), null),
                                    new org.omg.CORBA.StructMember ("xcCapable", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)), null),
                                    new org.omg.CORBA.StructMember ("nbrXcCapable", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)), null),
                                    new org.omg.CORBA.StructMember ("ifIx", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)), null),
                                    new org.omg.CORBA.StructMember ("neighborIfIx", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)), null),
                                    new org.omg.CORBA.StructMember ("nodeId", tNodeIdHelper.type (), null),
                                    new org.omg.CORBA.StructMember ("nodeIp",sIpAddrHelper.type (), null),
                                    new org.omg.CORBA.StructMember ("areaId", sIpAddrHelper.type (), null),
                                    new org.omg.CORBA.StructMember ("revertMode", eReversionModeHelper.type (), null),
                                    new org.omg.CORBA.StructMember ("entIx", tIndexHelper.type (), null),
                                    new org.omg.CORBA.StructMember ("nbrEntIx", tIndexHelper.type (), null),
                                    new org.omg.CORBA.StructMember ("protType", eProtectionTypeHelper.type (), null),
                                    new org.omg.CORBA.StructMember ("protRole", eProtectionRoleHelper.type (), null),
                                    new org.omg.CORBA.StructMember ("blsrRingName", org.omg.CORBA.ORB.init ().create_string_tc (6), null),
                                    new org.omg.CORBA.StructMember ("blsrNodeId", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (10)), null),
                                    new org.omg.CORBA.StructMember ("cost", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)), null),
                                    new org.omg.CORBA.StructMember ("optRingName", org.omg.CORBA.ORB.init ().create_string_tc (6), null),
                                    new org.omg.CORBA.StructMember ("isOptLinkEast", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)), null),
                                    new org.omg.CORBA.StructMember ("rxTx", eLinkDirectionHelper.type (), null),

                                    });
    } // if
    return _type;
    // type ()
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.OspfTopology.sOspfAdv that)
  {
    a.type (type ());
    // Writes the value into a stream obtained from the Any, then loads those bytes back so the Any
    // stores the encoded form tagged with this TypeCode.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
    // insert
  }

  public static sellatix.cms.idl.OspfTopology.sOspfAdv extract (org.omg.CORBA.Any a)
  {
    // Decodes the Any's stored bytes with read, so they must have been written in sOspfAdv layout.
    return read (a.create_input_stream ());
    // extract
  }

  public static String id ()
  {
    return "IDL:OspfTopology/sOspfAdv:1.0";
    // id ()
  }

  public static sellatix.cms.idl.OspfTopology.sOspfAdv read (org.omg.CORBA.portable.InputStream istream)
  {
    // Starts from a default instance, and each line below overwrites one field in wire order.
    sellatix.cms.idl.OspfTopology.sOspfAdv value = new sellatix.cms.idl.OspfTopology.sOspfAdv ();
    value.linkType = eLinkPhysicalTypeHelper.read (istream);
    value.linkCapacity = eLinkCapacityHelper.read (istream);
    value.xcCapable = istream.read_boolean ();
    value.nbrXcCapable = istream.read_boolean ();
    // Unsigned longs arrive as Java ints, so, for example, a wire value of 4294967295 reads back
    // as -1.
    value.ifIx = istream.read_ulong ();
    value.neighborIfIx = istream.read_ulong ();
    // The TypeCode lists nodeId as tNodeId, but on the stream it is read as a plain unsigned long,
    // just as entIx and nbrEntIx are for tIndex.
    value.nodeId = istream.read_ulong ();
    value.nodeIp = sIpAddrHelper.read (istream);
    value.areaId = sIpAddrHelper.read (istream);
    value.revertMode = eReversionModeHelper.read (istream);
    value.entIx = istream.read_ulong ();
    value.nbrEntIx = istream.read_ulong ();
    value.protType = eProtectionTypeHelper.read (istream);
    value.protRole = eProtectionRoleHelper.read (istream);
    // The two strings are not adjacent: blsrNodeId and cost come between them, so neither read may
    // be moved.
    value.blsrRingName = istream.read_string ();
    value.blsrNodeId = istream.read_octet ();
    value.cost = istream.read_ulong();
    value.optRingName = istream.read_string();
    value.isOptLinkEast = istream.read_boolean();
    value.rxTx = eLinkDirectionHelper.read(istream);
    return value;
    // read
    }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OspfTopology.sOspfAdv value)
  {
    // Must match read step for step; swapping any two calls shifts every field after them.
    eLinkPhysicalTypeHelper.write (ostream, value.linkType);
    eLinkCapacityHelper.write (ostream, value.linkCapacity);
    ostream.write_boolean (value.xcCapable);
    ostream.write_boolean (value.nbrXcCapable);
    ostream.write_ulong (value.ifIx);
    ostream.write_ulong (value.neighborIfIx);
    // A null nodeIp, areaId or enum field is passed straight to its helper.
    ostream.write_ulong (value.nodeId);
    sIpAddrHelper.write (ostream, value.nodeIp);
    sIpAddrHelper.write (ostream, value.areaId);
    eReversionModeHelper.write (ostream, value.revertMode);
    ostream.write_ulong (value.entIx);
    ostream.write_ulong (value.nbrEntIx);
    eProtectionTypeHelper.write (ostream, value.protType);
    eProtectionRoleHelper.write (ostream, value.protRole);
    ostream.write_string (value.blsrRingName);
    ostream.write_octet (value.blsrNodeId);
    ostream.write_ulong (value.cost);
    ostream.write_string (value.optRingName);
    ostream.write_boolean (value.isOptLinkEast);
    // rxTx is the last member, matching its final place in read and in the TypeCode.
    eLinkDirectionHelper.write(ostream, value.rxTx);
    // write
  }

  // sOspfAdvHelper
}
