/*
 * Converts sDwdmCardConfig to and from CORBA streams and Any values and describes it with a struct
 * type code. write sends the six members in declaration order, mixing enum helpers, unsigned
 * integer primitives and a string, and read rebuilds a new object in that same order. type() lists
 * the members in the same order, using type codes from the tSlotId, tIndex and tName helpers.
 */
package sellatix.cms.idl.Dwdm;

public final class sDwdmCardConfigHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The member list must keep the order read and write use, since an Any holding this struct
      // is decoded field by field through it.
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Dwdm.sDwdmCardConfigHelper.id (), "sDwdmCardConfig", new org.omg.CORBA.StructMember[] {
            new org.omg.CORBA.StructMember (
              "termMode",
              sellatix.cms.idl.Dwdm.eTermModeHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "wavelength",
              sellatix.cms.idl.Common.eWavelengthHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "regenPeerSlot",
              sellatix.cms.idl.Dwdm.tSlotIdHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "regenPeerSlotIndex",
              sellatix.cms.idl.Equipment.tIndexHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "regenGroupName",
              sellatix.cms.idl.Common.tNameHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "aisSquelch",
              sellatix.cms.idl.Dwdm.eAisSquelchModeHelper.type (),
              null)});
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Dwdm.sDwdmCardConfig that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sDwdmCardConfig extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Dwdm/sDwdmCardConfig:1.0";
  }

  public static sellatix.cms.idl.Dwdm.sDwdmCardConfig read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sDwdmCardConfig value = new sellatix.cms.idl.Dwdm.sDwdmCardConfig ();
    value.termMode = sellatix.cms.idl.Dwdm.eTermModeHelper.read (istream);
    value.wavelength = sellatix.cms.idl.Common.eWavelengthHelper.read (istream);
    // An unsigned ushort lands in a Java short: a stream value of 40000 reads as -25536, and
    // write_ushort sends -25536 back as 40000.
    value.regenPeerSlot = istream.read_ushort ();
    // Likewise a ulong above 2147483647 arrives as a negative int; for example 3000000000 becomes
    // -1294967296.
    value.regenPeerSlotIndex = istream.read_ulong ();
    value.regenGroupName = istream.read_string ();
    value.aisSquelch = sellatix.cms.idl.Dwdm.eAisSquelchModeHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sDwdmCardConfig value)
  {
    sellatix.cms.idl.Dwdm.eTermModeHelper.write (ostream, value.termMode);
    sellatix.cms.idl.Common.eWavelengthHelper.write (ostream, value.wavelength);
    ostream.write_ushort (value.regenPeerSlot);
    ostream.write_ulong (value.regenPeerSlotIndex);
    // aisSquelch comes last, after the string, so read must take the string before it to stay
    // aligned.
    ostream.write_string (value.regenGroupName);
    sellatix.cms.idl.Dwdm.eAisSquelchModeHelper.write (ostream, value.aisSquelch);
  }

}
