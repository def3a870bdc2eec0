/*
 * Marshals uAdditionalInfo as a CORBA union. write emits the discriminator as an IDL long and then
 * only the member it selects; read takes the code first, chooses the branch and fills a new
 * instance through its setters. type builds a union TypeCode with four members keyed by error
 * code, the last being the default member that carries a string. insert and extract pass an Any
 * through write and read.
 */
package sellatix.cms.idl.Optics;

/**
 * @brief Used to provide the setting that caused the problem.
 * <pre>
 *  VALUE_OUT_OF_RANGE            (provides a range)
 *  THR_ADJUST_FAILED             (provides a range)
 *  POWER_CALIBRATION_NOT_ALLOWED (provides a number of provisioned circuits)
 *  any other error               (provides a message)
 * </pre>
  **/
public final class uAdditionalInfoHelper
{

    /**
     * Built on the first type() call and shared by every later call, including the TypeCode that
     * xProvisioningErrorHelper nests.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert (org.omg.CORBA.Any a, uAdditionalInfo that)
    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static uAdditionalInfo extract (org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
        return read (in);
    }

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null) {
            // Four members: three with specific code labels and one default.
            org.omg.CORBA.UnionMember[] _members0 = new org.omg.CORBA.UnionMember [4];
            org.omg.CORBA.Any _any;

            _any = org.omg.CORBA.ORB.init().create_any();
            // Each label is an Any holding the discriminator value that selects the member.
            // VALUE_OUT_OF_RANGE selects range.
            eOpticsProvisioningErrorHelper.insert (_any, eOpticsProvisioningError.VALUE_OUT_OF_RANGE);
            _members0[0] = new org.omg.CORBA.UnionMember (
                "range",
                _any,
                sRangeHelper.type (),
                null);

            _any = org.omg.CORBA.ORB.init().create_any();
            eOpticsProvisioningErrorHelper.insert (_any, eOpticsProvisioningError.THR_ADJUST_FAILED);
            _members0[1] = new org.omg.CORBA.UnionMember (
                "ThRange",
                _any,
                sRangeHelper.type (),
                null);

            _any = org.omg.CORBA.ORB.init().create_any();
            eOpticsProvisioningErrorHelper.insert (_any, eOpticsProvisioningError.POWER_CALIBRATION_NOT_ALLOWED);
            // provisionedCircuits is typed as a primitive long, which matches the read_long and
            // write_long used for it on the wire.
            _members0[2] = new org.omg.CORBA.UnionMember (
                "provisionedCircuits",
                _any,
                org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_long)),
                null);

            _any = org.omg.CORBA.ORB.init().create_any();
            // An octet 0 label marks this member as the union's default, so every code without its
            // own label maps to message.
            _any.insert_octet ((byte) 0);
            _members0[3] = new org.omg.CORBA.UnionMember (
                "message",
                _any,
                org.omg.CORBA.ORB.init().create_string_tc(0),
                null);

            // The discriminator type is the eOpticsProvisioningError enum, so the three real
            // labels are values of that enum.
            _type = org.omg.CORBA.ORB.init ().create_union_tc (
                uAdditionalInfoHelper.id (),
                "uAdditionalInfo",
                eOpticsProvisioningErrorHelper.type (),
                _members0);
        }
        return _type;
    }

    public static String id ()
    {
        return "IDL:Optics/uAdditionalInfo:1.0";
    }

    public static uAdditionalInfo read (org.omg.CORBA.portable.InputStream in)
    {
        uAdditionalInfo value = new uAdditionalInfo ();
        eOpticsProvisioningError discriminator;
        // The code is sent as a long and converted back to the enum by from_int. Its value decides
        // what follows on the stream.
        discriminator = eOpticsProvisioningError.from_int (in.read_long ());
        switch (discriminator.value ())
        {
            // Example: the code VALUE_OUT_OF_RANGE reads one sRange and stores it with range(),
            // which also sets the discriminator.
            case eOpticsProvisioningError._VALUE_OUT_OF_RANGE:
            {
                sRange tmp;
                tmp = sRangeHelper.read (in);
                value.range (tmp);
            }
                break;
            case eOpticsProvisioningError._THR_ADJUST_FAILED:
            {
                sRange tmp;
                tmp = sRangeHelper.read (in);
                value.ThRange (tmp);
            }
                break;
            case eOpticsProvisioningError._POWER_CALIBRATION_NOT_ALLOWED:
            {
                int tmp;
                tmp = in.read_long ();
                value.provisionedCircuits (tmp);
            }
                break;
            default:
            {
                String tmp;
                tmp = in.read_string ();
                // The received code is passed through so that the message keeps its exact code.
                // message(discriminator, tmp) accepts only the five message codes and throws
                // BAD_OPERATION for any other.
                value.message (discriminator, tmp);
            }
                break;
        }
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream out, uAdditionalInfo that)
    {
        // The discriminator goes first, then the member, which is the order read expects.
        out.write_long (that.discriminator ().value ());
        switch (that.discriminator ().value ())
        {
            case eOpticsProvisioningError._VALUE_OUT_OF_RANGE:
                sRangeHelper.write (out, that.range ());
                break;
            case eOpticsProvisioningError._THR_ADJUST_FAILED:
                sRangeHelper.write (out, that.ThRange ());
                break;
            case eOpticsProvisioningError._POWER_CALIBRATION_NOT_ALLOWED:
                out.write_long (that.provisionedCircuits ());
                break;
            default:
                // message() checks the discriminator, so this branch writes only for one of the
                // five message codes and throws BAD_OPERATION for any other.
                out.write_string (that.message ());
                break;
        }
    }

}
