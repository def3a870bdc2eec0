/*
 * Converts sFCStats values to and from the CORBA stream form and describes them with a TypeCode.
 * write puts the twenty counters out as consecutive longlongs in field order, and read takes them
 * back in the same order into a new object. insert and extract route these two through an Any.
 * type() builds the TypeCode on first use and caches it, and its member list follows the same
 * order; that cached TypeCode is the only state.
 */
package sellatix.cms.idl.FCMedia;

public final class sFCStatsHelper
{
  /**
   * Repository ID of this struct; it is also the ID placed in the struct TypeCode, so both peers
   * must agree on it.
   */
  private static String  _id = "IDL:FCMedia/sFCStats:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.FCMedia.sFCStats that)
  {
    // Marshals through a temporary stream: the Any's type is set first, then the struct is written
    // into a stream the Any creates, then the Any reads those bytes back under that TypeCode,
    // replacing its content.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.FCMedia.sFCStats extract (org.omg.CORBA.Any a)
  {
    // Reads twenty longlongs from the Any's stream without first comparing the Any's type with
    // type().
    return read (a.create_input_stream ());
  }

  /**
   * Cached struct TypeCode; it is null until the first call to type().
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Uses the ORB that ORB.init() returns with no arguments. Each of the twenty members gets
      // the tCounter64 TypeCode from the Common helper, with the same names and order as the
      // sFCStats fields, so a receiver walking the TypeCode finds the layout that write produces.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.FCMedia.sFCStatsHelper.id (), "sFCStats", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("fibreStatsInvalidOrderedSets", sellatix.cms.idl.Common.tCounter64Helper.type (), null), new org.omg.CORBA.StructMember("fibreStatsEncodingDispErrors", sellatix.cms.idl.Common.tCounter64Helper.type (), null), new org.omg.CORBA.StructMember("fibreStatsRxTotalErrors", sellatix.cms.idl.Common.tCounter64Helper.type (), null), new org.omg.CORBA.StructMember("fibreStatsRxFramesTruncated", sellatix.cms.idl.Common.tCounter64Helper.type (), null), new org.omg.CORBA.StructMember("fibreStatsRxFramesTooLong", sellatix.cms.idl.Common.tCounter64Helper.type (), null), new org.omg.CORBA.StructMember("fibreStatsRxFramesBadCRC", sellatix.cms.idl.Common.tCounter64Helper.type (), null), new org.omg.CORBA.StructMember("fibreStatsRxFrames", sellatix.cms.idl.Common.tCounter64Helper.type (), null), new org.omg.CORBA.StructMember("fibreStatsRxOctets", sellatix.cms.idl.Common.tCounter64Helper.type (), null), new org.omg.CORBA.StructMember("fibreStatsRxDiscards", sellatix.cms.idl.Common.tCounter64Helper.type (), null), new org.omg.CORBA.StructMember("fibreStatsTxFramesBadCRC", sellatix.cms.idl.Common.tCounter64Helper.type (), null), new org.omg.CORBA.StructMember("fibreStatsTxFrames", sellatix.cms.idl.Common.tCounter64Helper.type (), null), new org.omg.CORBA.StructMember("fibreStatsTxOctets", sellatix.cms.idl.Common.tCounter64Helper.type (), null), new org.omg.CORBA.StructMember("fibreStatsTxDiscards", sellatix.cms.idl.Common.tCounter64Helper.type (), null), new org.omg.CORBA.StructMember("fibreStatsLinkResets", sellatix.cms.idl.Common.tCounter64Helper.type (), null), new org.omg.CORBA.StructMember("gfpStatsRxSBitErrors", sellatix.cms.idl.Common.tCounter64Helper.type (), null), new org.omg.CORBA.StructMember("gfpStatsRxMBitErrors", sellatix.cms.idl.Common.tCounter64Helper.type (), null), new org.omg.CORBA.StructMember("gfpStatsRxTypeInvalid", sellatix.cms.idl.Common.tCounter64Helper.type (), null), new org.omg.CORBA.StructMember("gfpStatsRxSblkCRCErrors", sellatix.cms.idl.Common.tCounter64Helper.type (), null), new org.omg.CORBA.StructMember("gfpStatsLFDRaised", sellatix.cms.idl.Common.tCounter64Helper.type (), null), new org.omg.CORBA.StructMember("gfpStatsCSFRaised", sellatix.cms.idl.Common.tCounter64Helper.type (), null)});
    }
    // Every call after the first returns the object cached here.
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.FCMedia.sFCStats read (org.omg.CORBA.portable.InputStream istream)
  {
    // Starts from a zero-filled instance and overwrites each counter in declaration order; if the
    // stream ends early the read fails partway, and the partly filled object is never returned.
    sellatix.cms.idl.FCMedia.sFCStats value = new sellatix.cms.idl.FCMedia.sFCStats ();
    value.fibreStatsInvalidOrderedSets = istream.read_longlong ();
    value.fibreStatsEncodingDispErrors = istream.read_longlong ();
    value.fibreStatsRxTotalErrors = istream.read_longlong ();
    value.fibreStatsRxFramesTruncated = istream.read_longlong ();
    value.fibreStatsRxFramesTooLong = istream.read_longlong ();
    value.fibreStatsRxFramesBadCRC = istream.read_longlong ();
    value.fibreStatsRxFrames = istream.read_longlong ();
    value.fibreStatsRxOctets = istream.read_longlong ();
    value.fibreStatsRxDiscards = istream.read_longlong ();
    value.fibreStatsTxFramesBadCRC = istream.read_longlong ();
    value.fibreStatsTxFrames = istream.read_longlong ();
    value.fibreStatsTxOctets = istream.read_longlong ();
    value.fibreStatsTxDiscards = istream.read_longlong ();
    value.fibreStatsLinkResets = istream.read_longlong ();
    value.gfpStatsRxSBitErrors = istream.read_longlong ();
    value.gfpStatsRxMBitErrors = istream.read_longlong ();
    value.gfpStatsRxTypeInvalid = istream.read_longlong ();
    value.gfpStatsRxSblkCRCErrors = istream.read_longlong ();
    value.gfpStatsLFDRaised = istream.read_longlong ();
    value.gfpStatsCSFRaised = istream.read_longlong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.FCMedia.sFCStats value)
  {
    // Writes each counter as an 8-byte longlong in the order read expects; a null value throws
    // NullPointerException on the first field, before anything is written.
    ostream.write_longlong (value.fibreStatsInvalidOrderedSets);
    ostream.write_longlong (value.fibreStatsEncodingDispErrors);
    ostream.write_longlong (value.fibreStatsRxTotalErrors);
    ostream.write_longlong (value.fibreStatsRxFramesTruncated);
    ostream.write_longlong (value.fibreStatsRxFramesTooLong);
    ostream.write_longlong (value.fibreStatsRxFramesBadCRC);
    ostream.write_longlong (value.fibreStatsRxFrames);
    ostream.write_longlong (value.fibreStatsRxOctets);
    ostream.write_longlong (value.fibreStatsRxDiscards);
    ostream.write_longlong (value.fibreStatsTxFramesBadCRC);
    ostream.write_longlong (value.fibreStatsTxFrames);
    ostream.write_longlong (value.fibreStatsTxOctets);
    ostream.write_longlong (value.fibreStatsTxDiscards);
    ostream.write_longlong (value.fibreStatsLinkResets);
    ostream.write_longlong (value.gfpStatsRxSBitErrors);
    ostream.write_longlong (value.gfpStatsRxMBitErrors);
    ostream.write_longlong (value.gfpStatsRxTypeInvalid);
    ostream.write_longlong (value.gfpStatsRxSblkCRCErrors);
    ostream.write_longlong (value.gfpStatsLFDRaised);
    ostream.write_longlong (value.gfpStatsCSFRaised);
  }

}
