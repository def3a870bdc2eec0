/*
 * Converts sTrailCTPData to and from CORBA streams and Any values. write emits the seven fields in
 * a fixed order, and read consumes them in that same order into a fresh object. type() describes
 * the same layout as a struct type code, so changing one of the three without the others breaks
 * decoding. insert and extract route through write and read.
 */
package sellatix.cms.idl.ServerTrail.TrailCTPPackage;

import sellatix.cms.idl.Circuits.eCircuitSizeHelper;
import sellatix.cms.idl.ServerTrail.eServerTrailProtectionHelper;
import sellatix.cms.idl.ServerTrail.sServerTrailIdHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sTrailCTPDataHelper {

    public static void insert(Any any, sTrailCTPData data) {
        // The Any gets its type first, then the data is written to a stream the Any created, and
        // those bytes are loaded back through read_value under the same type code.
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, data);
        any.read_value(out.create_input_stream(), type());
    }

    public static sTrailCTPData extract(Any any) {
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        // Built once on the first call and cached in _type, so later calls return the same object;
        // the two string members are declared with a bound of 16 characters.
        if (_type == null) {
            _type = ORB.init().create_struct_tc(id(), "sTrailCTPData", new StructMember[]{new StructMember("trailId", sServerTrailIdHelper.type(), null), new StructMember("peerTrailIpAddr", ORB.init().create_string_tc(16), null), new StructMember("sharedResourceLinkGroupId", ORB.init().create_string_tc(16), null), new StructMember("trailSize", eCircuitSizeHelper.type(), null), new StructMember("protType", eServerTrailProtectionHelper.type(), null), new StructMember("numTrails", ORB.init().get_primitive_tc(TCKind.from_int(4)), null), new StructMember("isSource", ORB.init().get_primitive_tc(TCKind.from_int(8)), null)});
        }
        return _type;
    }

    public static String id() {
        return "IDL:ServerTrail/TrailCTP/sTrailCTPData:1.0";
    }

    public static sTrailCTPData read(InputStream input) {
        sTrailCTPData data = new sTrailCTPData();
        data.trailId = sServerTrailIdHelper.read(input);
        data.peerTrailIpAddr = input.read_string();
        data.sharedResourceLinkGroupId = input.read_string();
        data.trailSize = eCircuitSizeHelper.read(input);
        data.protType = eServerTrailProtectionHelper.read(input);
        // numTrails is carried as an unsigned short in a Java short, so wire values above 32767
        // appear negative here.
        data.numTrails = input.read_ushort();
        data.isSource = input.read_boolean();
        return data;
    }

    public static void write(OutputStream output, sTrailCTPData data) {
        sServerTrailIdHelper.write(output, data.trailId);
        output.write_string(data.peerTrailIpAddr);
        output.write_string(data.sharedResourceLinkGroupId);
        eCircuitSizeHelper.write(output, data.trailSize);
        eServerTrailProtectionHelper.write(output, data.protType);
        output.write_ushort(data.numTrails);
        output.write_boolean(data.isSource);
    }

    private static TypeCode _type;
}
