/*
 * Converts eAisSquelchMode to and from CORBA streams and Any containers. Each value is encoded as
 * its int value, written as an IDL long, and decoded back through eAisSquelchMode.from_int.
 */
package sellatix.cms.idl.Dwdm;

public final class eAisSquelchModeHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        // The enum TypeCode is built on the first call and cached after that. Its labels sit in
        // the same order as the int constants 0, 1 and 2.
        if(_type == null) {
            _type = org.omg.CORBA.ORB.init()
                    .create_enum_tc(id(), "eAisSquelchMode", new String[]{"MODE_DISABLE", "MODE_AIS", "MODE_SQUELCH"});
        }
        return _type;
    }

    public static void insert(final org.omg.CORBA.Any any, final eAisSquelchMode that) {
        any.type(type());
        // The value is first written to a scratch output stream. The Any then reads that stream
        // back together with the TypeCode, so it holds the encoded long.
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static eAisSquelchMode extract(final org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:Dwdm/eAisSquelchMode:1.0";
    }

    public static eAisSquelchMode read(final org.omg.CORBA.portable.InputStream _input) {
        // A long with no matching constant, such as 3, makes from_int throw BAD_PARAM.
        return eAisSquelchMode.from_int(_input.read_long());
    }

    public static void write(final org.omg.CORBA.portable.OutputStream _output, final eAisSquelchMode that) {
        _output.write_long(that.value());
    }

}
