/*
 * Marshals sGeneralOpticsAttributes, a ten-member struct describing an optical port. type() lists
 * the members with their typedef and enum TypeCodes. read and write encode the same members in the
 * same order, using primitive stream calls for typedef members and helper calls for nested structs
 * and enums. insert and extract route an Any through that stream code. A reorder in one method
 * must be mirrored in the other and in type(), or decoded fields shift.
 */
package sellatix.cms.idl.Optics;

public final class sGeneralOpticsAttributesHelper
{
    /**
     * Lazily built TypeCode reused by type(), the Holder and insert.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            // Member TypeCodes come from typedef helpers such as tOpticalPowerHelper and
            // tTickCountHelper, so the Any metadata carries those alias names while the stream
            // code writes plain integers.
            _type = org.omg.CORBA.ORB.init ().create_struct_tc
            (
                sellatix.cms.idl.Optics.sGeneralOpticsAttributesHelper.id (),
                "sGeneralOpticsAttributes",
                new org.omg.CORBA.StructMember[]
                {
                    new org.omg.CORBA.StructMember
                    (
                        "base",
                        sellatix.cms.idl.If.sIfAttributesHelper.type (),
                        null
                    ),
                    new org.omg.CORBA.StructMember
                    (
                        "features",
                        sellatix.cms.idl.Optics.tOptionalFeaturesHelper.type (),
                        null
                    ),
                    new org.omg.CORBA.StructMember
                    (
                        "directionality",
                        sellatix.cms.idl.Optics.eRingDirectionHelper.type (),
                        null
                    ),
                    new org.omg.CORBA.StructMember
                    (
                        "type",
                        sellatix.cms.idl.Optics.eOpticalPortTypeHelper.type (),
                        null
                    ),
                    new org.omg.CORBA.StructMember
                    (
                        "calibratedPower",
                        sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
                        null
                    ),
                    new org.omg.CORBA.StructMember
                    (
                        "referencePower",
                        sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
                        null
                    ),
                    new org.omg.CORBA.StructMember
                    (
                        "creationTime",
                        sellatix.cms.idl.Node.tTickCountHelper.type (),
                        null
                    ),
                    new org.omg.CORBA.StructMember
                    (
                        "voa",
                        sellatix.cms.idl.Optics.sVOAHelper.type (),
                        null
                    ),
                    new org.omg.CORBA.StructMember
                    (
                        "insertionLoss",
                        sellatix.cms.idl.Optics.tInsertionLossHelper.type (),
                        null
                    ),
                    new org.omg.CORBA.StructMember
                    (
                        "osriState",
                        sellatix.cms.idl.Optics.eOSRIStatusHelper.type (),
                        null
                    )
                }
            );
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Optics.sGeneralOpticsAttributes that)
    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static sellatix.cms.idl.Optics.sGeneralOpticsAttributes extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    public static String id ()
    {
        return "IDL:Optics/sGeneralOpticsAttributes:1.0";
    }

    public static sellatix.cms.idl.Optics.sGeneralOpticsAttributes read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.Optics.sGeneralOpticsAttributes value = new sellatix.cms.idl.Optics.sGeneralOpticsAttributes ();
        // Decoding starts with the nested interface attributes, delegated to sIfAttributesHelper,
        // before any optics-specific member.
        value.base = sellatix.cms.idl.If.sIfAttributesHelper.read (istream);
        // features is read as a 16-bit CORBA short, matching its short field.
        value.features = istream.read_short ();
        value.directionality = sellatix.cms.idl.Optics.eRingDirectionHelper.read (istream);
        value.type = sellatix.cms.idl.Optics.eOpticalPortTypeHelper.read (istream);
        // Both power levels are 32-bit CORBA longs, read back to back as calibrated power and then
        // reference power.
        value.calibratedPower = istream.read_long ();
        value.referencePower = istream.read_long ();
        // creationTime is the only 64-bit member, read with read_longlong into a Java long.
        value.creationTime = istream.read_longlong ();
        // The nested sVOA struct is decoded between creationTime and insertionLoss, so every later
        // member depends on sVOAHelper consuming exactly its own bytes.
        value.voa = sellatix.cms.idl.Optics.sVOAHelper.read (istream);
        value.insertionLoss = istream.read_long ();
        value.osriState = sellatix.cms.idl.Optics.eOSRIStatusHelper.read (istream);
        return value;
    }

    /**
     * Mirror of read(): each write call must match the read call at the same position in type and
     * order. A null value throws NullPointerException at the first field access.
     */
    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Optics.sGeneralOpticsAttributes value)
    {
        sellatix.cms.idl.If.sIfAttributesHelper.write (ostream, value.base);
        ostream.write_short (value.features);
        sellatix.cms.idl.Optics.eRingDirectionHelper.write (ostream, value.directionality);
        sellatix.cms.idl.Optics.eOpticalPortTypeHelper.write (ostream, value.type);
        ostream.write_long (value.calibratedPower);
        ostream.write_long (value.referencePower);
        // Must stay write_longlong to pair with read_longlong in read().
        ostream.write_longlong (value.creationTime);
        sellatix.cms.idl.Optics.sVOAHelper.write (ostream, value.voa);
        ostream.write_long (value.insertionLoss);
        sellatix.cms.idl.Optics.eOSRIStatusHelper.write (ostream, value.osriState);
    }

} // class sGeneralOpticsAttributesHelper
