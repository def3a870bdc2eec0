/*
 * Describes and marshals a struct of thirteen optical power values for CORBA transport. type()
 * builds the struct TypeCode once and caches it in a static field. insert() and extract() move a
 * value into and out of an Any by way of write() and read(). read() and write() lay the thirteen
 * members out as consecutive 32-bit CDR longs. The member order in the TypeCode, read() and
 * write() is the wire layout and must stay identical in all three.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sDefaultNodeOpticalParamHelper
{
  /**
   * Cached TypeCode, null until the first type() call; later calls return the same object.
   */
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    // Built on first use and reused afterwards. All thirteen members share the power TypeCode from
    // tOpticalPowerHelper and differ only by name and position.
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init().create_struct_tc(
        sellatix.cms.idl.OpticsTopology.sDefaultNodeOpticalParamHelper.id (),
        "sDefaultNodeOpticalParam",
        new org.omg.CORBA.StructMember[] {
          new org.omg.CORBA.StructMember (
            "powerDrop",
            sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
            null),

          new org.omg.CORBA.StructMember (
            "powerExpress",
            sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
            null),

          new org.omg.CORBA.StructMember (
            "powerOutmux",
            sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
            null),

          new org.omg.CORBA.StructMember (
            "powerOutoadm",
            sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
            null),

          new org.omg.CORBA.StructMember (
            "powerInoadm",
            sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
            null),

          new org.omg.CORBA.StructMember (
            "powerBand1",
            sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
            null),

          new org.omg.CORBA.StructMember (
            "powerBand2",
            sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
            null),

          new org.omg.CORBA.StructMember (
            "powerBand3",
            sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
            null),

          new org.omg.CORBA.StructMember (
            "powerBand4",
            sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
            null),

          new org.omg.CORBA.StructMember (
            "powerBand5",
            sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
            null),

          new org.omg.CORBA.StructMember (
            "powerBand6",
            sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
            null),

          new org.omg.CORBA.StructMember (
            "powerBand7",
            sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
            null),

          new org.omg.CORBA.StructMember (
            "powerBand8",
            sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
            null)
        });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.OpticsTopology.sDefaultNodeOpticalParam that)
  {
    // The Any's type is set first, then the value is written into an output stream the Any
    // provides. That stream is read back, so the Any ends up holding the encoded bytes under this
    // TypeCode.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.OpticsTopology.sDefaultNodeOpticalParam extract (org.omg.CORBA.Any a)
  {
    // Decodes the Any's stream with read(), taking the bytes in the same member order insert()
    // wrote them.
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:OpticsTopology/sDefaultNodeOpticalParam:1.0";
  }

  public static sellatix.cms.idl.OpticsTopology.sDefaultNodeOpticalParam read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.OpticsTopology.sDefaultNodeOpticalParam value = new sellatix.cms.idl.OpticsTopology.sDefaultNodeOpticalParam ();
    // Each read_long consumes four bytes in the order write() produced them, so the members take
    // 52 bytes in all; for example, powerBand1 always starts 20 bytes after powerDrop.
    value.powerDrop = istream.read_long ();
    value.powerExpress = istream.read_long ();
    value.powerOutmux = istream.read_long ();
    value.powerOutoadm = istream.read_long ();
    value.powerInoadm = istream.read_long ();
    value.powerBand1 = istream.read_long ();
    value.powerBand2 = istream.read_long ();
    value.powerBand3 = istream.read_long ();
    value.powerBand4 = istream.read_long ();
    value.powerBand5 = istream.read_long ();
    value.powerBand6 = istream.read_long ();
    value.powerBand7 = istream.read_long ();
    value.powerBand8 = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OpticsTopology.sDefaultNodeOpticalParam value)
  {
    // value must be non-null, because its fields are read directly. Reordering these writes
    // without matching read() and the TypeCode would shift every later member for the receiver.
    ostream.write_long (value.powerDrop);
    ostream.write_long (value.powerExpress);
    ostream.write_long (value.powerOutmux);
    ostream.write_long (value.powerOutoadm);
    ostream.write_long (value.powerInoadm);
    ostream.write_long (value.powerBand1);
    ostream.write_long (value.powerBand2);
    ostream.write_long (value.powerBand3);
    ostream.write_long (value.powerBand4);
    ostream.write_long (value.powerBand5);
    ostream.write_long (value.powerBand6);
    ostream.write_long (value.powerBand7);
    ostream.write_long (value.powerBand8);
  }

}
