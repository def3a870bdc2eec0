/*
 * Encodes and decodes sTrunkLineAttributes field by field. Nested structs, enums and lists go to
 * their own helpers, and booleans and unsigned integers go straight to the stream. Four members
 * are fixed arrays of length 4 with no length prefix: read always allocates exactly four entries,
 * and write sends exactly four after rejecting shorter arrays with MARSHAL. The field order in
 * type(), read and write must be the same, since the stream carries no tags. type() builds the
 * struct TypeCode once and caches it. insert and extract reuse write and read for Any values.
 */
package sellatix.cms.idl.Dwdm;


/** Trunk Line Attributes */
public final class sTrunkLineAttributesHelper
{
  /**
   * Cached struct TypeCode; null until the first type() call builds it.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The four array members are declared with length 4 here, matching the four-entry
      // allocations in read and the four-step loops in write. Changing one size means changing all
      // three places.
      _type = org.omg.CORBA.ORB.init ()
                   .create_struct_tc (id (), "sTrunkLineAttributes", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember ("general", sellatix.cms.idl.Dwdm.sGeneralLineAttributesHelper.type (), null)
                        , new org.omg.CORBA.StructMember ("payloadType", sellatix.cms.idl.Dwdm.ePayloadTypeHelper.type (), null)
                        , new org.omg.CORBA.StructMember ("wavelength", sellatix.cms.idl.Common.eWavelengthHelper.type (), null)
                        , new org.omg.CORBA.StructMember ("otnEnabled", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)), null)
                        , new org.omg.CORBA.StructMember ("tcmList", sellatix.cms.idl.Dwdm.sTandemMonitorListHelper.type (), null)
                        , new org.omg.CORBA.StructMember ("regenPeerSlot", sellatix.cms.idl.Dwdm.tSlotIdHelper.type (), null)
                        , new org.omg.CORBA.StructMember ("regenPeerSlotIndex", sellatix.cms.idl.Equipment.tIndexHelper.type (), null)
                        , new org.omg.CORBA.StructMember ("ftflEnabled", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)), null)
                        , new org.omg.CORBA.StructMember ("payloadLabel", org.omg.CORBA.ORB.init ().create_array_tc (4, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (10))), null)
                        , new org.omg.CORBA.StructMember ("ttiMode", org.omg.CORBA.ORB.init ().create_array_tc (4, sellatix.cms.idl.Dwdm.eTraceModeHelper.type ()), null)
                        , new org.omg.CORBA.StructMember ("ttiFormat", org.omg.CORBA.ORB.init ().create_array_tc (4, sellatix.cms.idl.Dwdm.eTraceFormatHelper.type ()), null)
                        , new org.omg.CORBA.StructMember ("expectedTTI", org.omg.CORBA.ORB.init ().create_array_tc (4, sellatix.cms.idl.Dwdm.tTraceArrayHelper.type ()), null)
                        , new org.omg.CORBA.StructMember ("sendTTI", sellatix.cms.idl.Dwdm.stTraceStringListHelper.type (), null)
                        , new org.omg.CORBA.StructMember ("regenGroupName", sellatix.cms.idl.Common.tNameHelper.type (), null)
                        , new org.omg.CORBA.StructMember ("fecMode", sellatix.cms.idl.Dwdm.eDwdmFecModeHelper.type (), null)
                        , new org.omg.CORBA.StructMember ("mappingType", sellatix.cms.idl.Dwdm.eMappingTypeHelper.type (), null)
                   });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Dwdm.sTrunkLineAttributes s)
  {
    // The Any is typed first, the struct is encoded into a scratch stream, and read_value copies
    // those bytes back into the Any under the same TypeCode.
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, s);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sTrunkLineAttributes extract (org.omg.CORBA.Any any)
  {
    // Decodes the Any's contents as this struct without comparing its TypeCode to type().
    return read (any.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Dwdm/sTrunkLineAttributes:1.0";
  }

  public static sellatix.cms.idl.Dwdm.sTrunkLineAttributes read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sTrunkLineAttributes s = new sellatix.cms.idl.Dwdm.sTrunkLineAttributes ();
    // Each step consumes exactly the bytes its matching write step produced, so this order must
    // mirror write line for line.
    s.general = sellatix.cms.idl.Dwdm.sGeneralLineAttributesHelper.read (istream);
    s.payloadType = sellatix.cms.idl.Dwdm.ePayloadTypeHelper.read (istream);
    s.wavelength = sellatix.cms.idl.Common.eWavelengthHelper.read (istream);
    s.otnEnabled = istream.read_boolean ();
    s.tcmList = sellatix.cms.idl.Dwdm.sTandemMonitorListHelper.read (istream);
    // read_ushort and read_ulong fill signed Java types, so 65535 and 4294967295 on the wire
    // arrive as -1.
    s.regenPeerSlot = istream.read_ushort ();
    s.regenPeerSlotIndex = istream.read_ulong ();
    s.ftflEnabled = istream.read_boolean ();
    // Fixed arrays carry no length on the wire, so read always allocates four entries and consumes
    // four elements from the stream.
    s.payloadLabel = new byte [4];
    istream.read_octet_array (s.payloadLabel, 0, 4);
    s.ttiMode = new sellatix.cms.idl.Dwdm.eTraceMode [4];
    for (int i0 = 0; i0 < s.ttiMode.length; i0++)
      s.ttiMode[i0] = sellatix.cms.idl.Dwdm.eTraceModeHelper.read (istream);
    s.ttiFormat = new sellatix.cms.idl.Dwdm.eTraceFormat [4];
    for (int i0 = 0; i0 < s.ttiFormat.length; i0++)
      s.ttiFormat[i0] = sellatix.cms.idl.Dwdm.eTraceFormatHelper.read (istream);
    // Only the outer dimension is fixed at four; each inner char array is whatever
    // tTraceArrayHelper.read returns.
    s.expectedTTI = new char [4][];
    for (int i0 = 0; i0 < s.expectedTTI.length; i0++)
      s.expectedTTI[i0] = sellatix.cms.idl.Dwdm.tTraceArrayHelper.read (istream);
    // sendTTI goes through stTraceStringListHelper rather than a fixed four-step loop like the
    // arrays above.
    s.sendTTI = sellatix.cms.idl.Dwdm.stTraceStringListHelper.read (istream);
    s.regenGroupName = istream.read_string ();
    s.fecMode = sellatix.cms.idl.Dwdm.eDwdmFecModeHelper.read (istream);
    s.mappingType = sellatix.cms.idl.Dwdm.eMappingTypeHelper.read (istream);
    return s;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sTrunkLineAttributes s)
  {
    // Any change to this order must be matched in read and in the member list of type().
    sellatix.cms.idl.Dwdm.sGeneralLineAttributesHelper.write (ostream, s.general);
    sellatix.cms.idl.Dwdm.ePayloadTypeHelper.write (ostream, s.payloadType);
    sellatix.cms.idl.Common.eWavelengthHelper.write (ostream, s.wavelength);
    ostream.write_boolean (s.otnEnabled);
    sellatix.cms.idl.Dwdm.sTandemMonitorListHelper.write (ostream, s.tcmList);
    ostream.write_ushort (s.regenPeerSlot);
    ostream.write_ulong (s.regenPeerSlotIndex);
    ostream.write_boolean (s.ftflEnabled);
    // An array shorter than four throws MARSHAL after the earlier fields are already in the
    // stream. A longer array is accepted, but only its first four entries are sent, so a 6-byte
    // payloadLabel loses bytes 4 and 5.
    if (s.payloadLabel.length < 4)
      throw new org.omg.CORBA.MARSHAL("Incorrect array size " + s.payloadLabel.length + ", expecting " + 4);
    ostream.write_octet_array (s.payloadLabel, 0, 4);
    if (s.ttiMode.length < 4)
      throw new org.omg.CORBA.MARSHAL("Incorrect array size " + s.ttiMode.length + ", expecting " + 4);
    // The loop bound is 4 rather than the array length, so entries past index 3 never reach the
    // stream.
    for (int i0 = 0; i0 < 4; i0++)
      sellatix.cms.idl.Dwdm.eTraceModeHelper.write (ostream, s.ttiMode[i0]);
    if (s.ttiFormat.length < 4)
      throw new org.omg.CORBA.MARSHAL("Incorrect array size " + s.ttiFormat.length + ", expecting " + 4);
    for (int i0 = 0; i0 < 4; i0++)
      sellatix.cms.idl.Dwdm.eTraceFormatHelper.write (ostream, s.ttiFormat[i0]);
    // Only the outer length is checked here; each inner char array's size is handled by
    // tTraceArrayHelper.write.
    if (s.expectedTTI.length < 4)
      throw new org.omg.CORBA.MARSHAL("Incorrect array size " + s.expectedTTI.length + ", expecting " + 4);
    for (int i0 = 0; i0 < 4; i0++)
      sellatix.cms.idl.Dwdm.tTraceArrayHelper.write (ostream, s.expectedTTI[i0]);
    // sendTTI and the list fields are passed to their helpers as is, with no length check at this
    // level.
    sellatix.cms.idl.Dwdm.stTraceStringListHelper.write (ostream, s.sendTTI);
    ostream.write_string (s.regenGroupName);
    sellatix.cms.idl.Dwdm.eDwdmFecModeHelper.write (ostream, s.fecMode);
    sellatix.cms.idl.Dwdm.eMappingTypeHelper.write (ostream, s.mappingType);
  }

}
