/*
 * Marshals sOChEqualizationAttributes, a wavelength identifier plus three power levels. type()
 * declares the members with the eWavelength and tOpticalPower TypeCodes. read and write move them
 * in the order lambdaId, outputPower, passThroughPower, addPower, which is the wire layout. insert
 * and extract reuse that stream code through an Any.
 */
package sellatix.cms.idl.Optics;

public final class sOChEqualizationAttributesHelper
{
    /**
     * TypeCode cache filled by the first type() call.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            _type = org.omg.CORBA.ORB.init ().create_struct_tc
            (
                sellatix.cms.idl.Optics.sOChEqualizationAttributesHelper.id (),
                "sOChEqualizationAttributes",
                new org.omg.CORBA.StructMember[]
                {
                    new org.omg.CORBA.StructMember
                    (
                        "lambdaId",
                        sellatix.cms.idl.Common.eWavelengthHelper.type (),
                        null
                    ),
                    new org.omg.CORBA.StructMember
                    (
                        "outputPower",
                        sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
                        null
                    ),
                    new org.omg.CORBA.StructMember
                    (
                        "passThroughPower",
                        sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
                        null
                    ),
                    new org.omg.CORBA.StructMember
                    (
                        "addPower",
                        sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
                        null
                    )
                }
            );
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Optics.sOChEqualizationAttributes that)
    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        // Reading the just-written bytes back stores the value inside the Any; setting the type
        // first tells the Any how to interpret them.
        a.read_value (out.create_input_stream (), type ());
    }

    public static sellatix.cms.idl.Optics.sOChEqualizationAttributes extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    public static String id ()
    {
        // Repository id that also tags the struct TypeCode built in type().
        return "IDL:Optics/sOChEqualizationAttributes:1.0";
    }

    public static sellatix.cms.idl.Optics.sOChEqualizationAttributes read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.Optics.sOChEqualizationAttributes value = new sellatix.cms.idl.Optics.sOChEqualizationAttributes ();
        // The wavelength goes through eWavelengthHelper first; the three powers that follow are
        // plain 32-bit longs.
        value.lambdaId = sellatix.cms.idl.Common.eWavelengthHelper.read (istream);
        value.outputPower = istream.read_long ();
        value.passThroughPower = istream.read_long ();
        value.addPower = istream.read_long ();
        return value;
    }

    /**
     * Must keep read()'s order exactly: because all three powers share one type, swapping two
     * power writes would silently exchange their values on decode. A null value throws
     * NullPointerException at value.lambdaId.
     */
    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Optics.sOChEqualizationAttributes value)
    {
        sellatix.cms.idl.Common.eWavelengthHelper.write (ostream, value.lambdaId);
        ostream.write_long (value.outputPower);
        ostream.write_long (value.passThroughPower);
        ostream.write_long (value.addPower);
    }

} // class sOChEqualizationAttributesHelper
