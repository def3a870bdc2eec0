/*
 * Converts sInterface values to and from CORBA streams and Any values, and describes their layout
 * as a struct type code. read and write handle the nineteen fields in one fixed order, passing the
 * name, enum, address, entity and service-state fields to their own helpers and using primitive
 * stream calls for the rest. type() lists the members in that same order. That order is the wire
 * format, so any change has to be made in read, write and type() together.
 */
package sellatix.cms.idl.If;

public final class sInterfaceHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Builds the type code only on the first call and returns the same object after that. Nothing
    // synchronizes this, so concurrent first calls may each build one, and the last assignment is
    // the one kept.
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember [19];
      _members[0] = new org.omg.CORBA.StructMember (
            "ifType",
            sellatix.cms.idl.If.eIfTypeHelper.type (),
            null);
      _members[1] = new org.omg.CORBA.StructMember (
            "name",
            sellatix.cms.idl.Common.tObjectNameHelper.type (),
            null);
      // The type code bounds descr at 80 characters, but write sends descr as it is and does not
      // check its length.
      _members[2] = new org.omg.CORBA.StructMember (
            "descr",
            orb.create_string_tc (80),
            null);
      // These kind codes match the stream calls in read and write: 24 with ulonglong, 8 with
      // boolean, 5 with ulong and 4 with ushort.
      _members[3] = new org.omg.CORBA.StructMember (
            "ifSpeed",
            orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (24)),
            null);
      _members[4] = new org.omg.CORBA.StructMember (
            "connectorPresent",
            orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)),
            null);
      _members[5] = new org.omg.CORBA.StructMember (
            "portEntity",
            orb.create_interface_tc ("IDL:Equipment/Entity:1.0", "Entity"),
            null);
      _members[6] = new org.omg.CORBA.StructMember (
            "operStatus",
            sellatix.cms.idl.If.eOperStatusHelper.type (),
            null);
      _members[7] = new org.omg.CORBA.StructMember (
            "adminState",
            sellatix.cms.idl.Common.eAdminStateHelper.type (),
            null);
      _members[8] = new org.omg.CORBA.StructMember (
            "lastChange",
            sellatix.cms.idl.Node.tTickCountHelper.type (),
            null);
      _members[9] = new org.omg.CORBA.StructMember (
            "physAddr",
            sellatix.cms.idl.If.sPhysAddrHelper.type (),
            null);
      _members[10] = new org.omg.CORBA.StructMember (
            "ifMtu",
            orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)),
            null);
      _members[11] = new org.omg.CORBA.StructMember (
            "slotNumber",
            orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)),
            null);
      _members[12] = new org.omg.CORBA.StructMember (
            "portNumber",
            orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)),
            null);
      _members[13] = new org.omg.CORBA.StructMember (
            "muxIndex",
            orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)),
            null);
      _members[14] = new org.omg.CORBA.StructMember (
            "ainsSoakTime",
            sellatix.cms.idl.Common.tAinsSoakTimeHelper.type (),
            null);
      _members[15] = new org.omg.CORBA.StructMember (
            "serviceState",
            sellatix.cms.idl.Common.sServiceStateHelper.type (),
            null);
      _members[16] = new org.omg.CORBA.StructMember (
            "facLoopbackAIS",
            orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)),
            null);
      _members[17] = new org.omg.CORBA.StructMember (
            "termLoopbackAIS",
            orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)),
            null);
      _members[18] = new org.omg.CORBA.StructMember (
            "shelfId",
            orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)),
            null);
      _type = orb.create_struct_tc (id (), "sInterface", _members);
    }
    return _type;
  }
  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.If.sInterface that)
  {
    // Sets the Any's type, marshals the value into a stream that the Any creates, then loads that
    // stream back into the Any with read_value, which is how the Any ends up holding the data.
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }
  public static sellatix.cms.idl.If.sInterface extract (org.omg.CORBA.Any any)
  {
    // Reads directly from the Any's stream without comparing its type code to type(), so the Any
    // must already hold an sInterface.
    return read (any.create_input_stream ());
  }
  public static String id ()
  {
    // This repository id is what type() passes to create_struct_tc.
    return "IDL:If/sInterface:1.0";
  }
  public static sellatix.cms.idl.If.sInterface read (org.omg. CORBA.portable.InputStream istream)
  {
    // Each stream call consumes the next value, so the order of these reads must match write
    // exactly.
    sellatix.cms.idl.If.sInterface value = new sellatix.cms.idl.If.sInterface ();
    value.ifType = sellatix.cms.idl.If.eIfTypeHelper.read (istream);
    value.name = sellatix.cms.idl.Common.tObjectNameHelper.read (istream);
    value.descr = istream.read_string ();
    // Unsigned values land in signed fields: ifSpeed here, and ifMtu and muxIndex below as 32-bit
    // ints. Values of 2^31 and above therefore appear negative; for example, 4294967295 reads as
    // -1.
    value.ifSpeed = istream.read_ulonglong ();
    value.connectorPresent = istream.read_boolean ();
    value.portEntity = sellatix.cms.idl.Equipment.EntityHelper.read (istream);
    value.operStatus = sellatix.cms.idl.If.eOperStatusHelper.read (istream);
    value.adminState = sellatix.cms.idl.Common.eAdminStateHelper.read (istream);
    value.lastChange = istream.read_longlong ();
    value.physAddr = sellatix.cms.idl.If.sPhysAddrHelper.read (istream);
    value.ifMtu = istream.read_ulong ();
    value.slotNumber = istream.read_ushort ();
    value.portNumber = istream.read_ushort ();
    value.muxIndex = istream.read_ulong ();
    value.ainsSoakTime = istream.read_ushort ();
    value.serviceState = sellatix.cms.idl.Common.sServiceStateHelper.read (istream);
    value.facLoopbackAIS = istream.read_boolean ();
    value.termLoopbackAIS = istream.read_boolean ();
    value.shelfId = istream.read_ushort ();
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.If.sInterface value)
  {
    // Writes in the same order that read consumes, and passes each reference field to its helper
    // or stream call unchanged.
    sellatix.cms.idl.If.eIfTypeHelper.write (ostream, value.ifType);
    sellatix.cms.idl.Common.tObjectNameHelper.write (ostream, value.name);
    ostream.write_string (value.descr);
    ostream.write_ulonglong (value.ifSpeed);
    ostream.write_boolean (value.connectorPresent);
    sellatix.cms.idl.Equipment.EntityHelper.write (ostream, value.portEntity);
    sellatix.cms.idl.If.eOperStatusHelper.write (ostream, value.operStatus);
    sellatix.cms.idl.Common.eAdminStateHelper.write (ostream, value.adminState);
    ostream.write_longlong (value.lastChange);
    sellatix.cms.idl.If.sPhysAddrHelper.write (ostream, value.physAddr);
    ostream.write_ulong (value.ifMtu);
    ostream.write_ushort (value.slotNumber);
    ostream.write_ushort (value.portNumber);
    ostream.write_ulong (value.muxIndex);
    ostream.write_ushort (value.ainsSoakTime);
    sellatix.cms.idl.Common.sServiceStateHelper.write (ostream, value.serviceState);
    ostream.write_boolean (value.facLoopbackAIS);
    ostream.write_boolean (value.termLoopbackAIS);
    ostream.write_ushort (value.shelfId);
  }
}
