/*
 * Marshals the sOchncPortDef struct for CORBA. type() builds and caches its TypeCode, read and
 * write move its two members through a stream by delegating to the circuit-id and wavelength
 * helpers, and insert and extract wrap those calls to move a value into and out of an Any. The
 * stream carries values only, so the member order id then ochncLambda must stay the same in the
 * TypeCode, in read and in write.
 */
package sellatix.cms.idl.OpticsTopology;

import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.Common.eWavelengthHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sOchncPortDefHelper {
    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            _type = ORB.init().create_struct_tc(id(), "sOchncPortDef",
                    new StructMember[] {
                            new StructMember("id", sCircuitIdHelper.type(), null),
                            new StructMember("ochncLambda", eWavelengthHelper.type(), null)
                    });
        }
        return _type;
    }

    public static void insert(Any any, sOchncPortDef s) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        // Writing went to a separate stream, so this step copies those bytes back into the Any
        // under this TypeCode; without it the Any would hold only a type.
        any.read_value(out.create_input_stream(), type());
    }

    public static sOchncPortDef extract(Any any) {
        // Reads straight from the Any's stream without comparing its TypeCode, so the caller must
        // know the Any holds this struct.
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:OpticsTopology/sOchncPortDef:1.0";
    }

    public static sOchncPortDef read(InputStream istream) {
        sOchncPortDef s = new sOchncPortDef();
        s.id = sCircuitIdHelper.read(istream);
        s.ochncLambda = eWavelengthHelper.read(istream);
        return s;
    }

    public static void write(OutputStream ostream, sOchncPortDef s) {
        sCircuitIdHelper.write(ostream, s.id);
        eWavelengthHelper.write(ostream, s.ochncLambda);

    }

}
