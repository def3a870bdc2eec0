/*
 * Encodes and decodes sStats on CORBA streams and inside Any values, and builds its struct
 * TypeCode. The wire form is fromPeerCard as a boolean, then eight sPmStat values, three
 * sPmStatRatio values and seven more sPmStat values; the nested values are delegated to
 * sPmStatHelper or sPmStatRatioHelper. insert is built on write and extract on read. type()
 * declares the same nineteen members in the same order, so the TypeCode, read and write must all
 * change together whenever sStats changes.
 */
package sellatix.cms.idl.Ds123Media;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sStatsHelper
{

    /**
     * Lazily built struct TypeCode shared by every caller, including sStatsListHelper when it
     * builds its sequence TypeCode.
     */
    private static TypeCode _type = null;

    /**
     * Creates the TypeCode on the first call, using the ORB returned by ORB.init(), and caches it
     * so later calls return the same object. The nested member TypeCodes come from the sPmStat and
     * sPmStatRatio helpers, so building this one also calls their type() methods.
     */
    public static TypeCode type()
    {
        if(_type == null){
            // Member names and order here must mirror the fields of sStats and the sequence in
            // read and write; the three ratio members sit between bbe and sefs.
            _type = ORB.init().create_struct_tc(
                id(), "sStats",
                new StructMember[]{
                    new StructMember(
                        "fromPeerCard",
                        ORB.init().get_primitive_tc(TCKind.from_int(8)),
                        null
                    ),
                    new StructMember(
                        "cv",
                        sellatix.cms.idl.Common.sPmStatHelper.type(),
                        null
                    ),
                    new StructMember(
                        "es",
                        sellatix.cms.idl.Common.sPmStatHelper.type(),
                        null
                    ),
                    new StructMember(
                        "ses",
                        sellatix.cms.idl.Common.sPmStatHelper.type(),
                        null
                    ),
                    new StructMember(
                        "loss",
                        sellatix.cms.idl.Common.sPmStatHelper.type(),
                        null
                    ),
                    new StructMember(
                        "sas",
                        sellatix.cms.idl.Common.sPmStatHelper.type(),
                        null
                    ),
                    new StructMember(
                        "ais",
                        sellatix.cms.idl.Common.sPmStatHelper.type(),
                        null
                    ),
                    new StructMember(
                        "uas",
                        sellatix.cms.idl.Common.sPmStatHelper.type(),
                        null
                    ),
                    new StructMember(
                        "bbe",
                        sellatix.cms.idl.Common.sPmStatHelper.type(),
                        null
                    ),
                    new StructMember(
                        "esr",
                        sellatix.cms.idl.Common.sPmStatRatioHelper.type(),
                        null
                    ),
                    new StructMember(
                        "sesr",
                        sellatix.cms.idl.Common.sPmStatRatioHelper.type(),
                        null
                    ),
                    new StructMember(
                        "bber",
                        sellatix.cms.idl.Common.sPmStatRatioHelper.type(),
                        null
                    ),
                    new StructMember(
                        "sefs",
                        sellatix.cms.idl.Common.sPmStatHelper.type(),
                        null
                    ),
                    new StructMember(
                        "esa",
                        sellatix.cms.idl.Common.sPmStatHelper.type(),
                        null
                    ),
                    new StructMember(
                        "esb",
                        sellatix.cms.idl.Common.sPmStatHelper.type(),
                        null
                    ),
                    new StructMember(
                        "css",
                        sellatix.cms.idl.Common.sPmStatHelper.type(),
                        null
                    ),
                    new StructMember(
                        "fc",
                        sellatix.cms.idl.Common.sPmStatHelper.type(),
                        null
                    ),
                    new StructMember(
                        "bes",
                        sellatix.cms.idl.Common.sPmStatHelper.type(),
                        null
                    ),
                    new StructMember(
                        "lofc",
                        sellatix.cms.idl.Common.sPmStatHelper.type(),
                        null
                    )
                }
            );
        }
        return _type;
    }

    /**
     * Stores s in the Any: it sets the type first, writes s with write into a stream the Any
     * supplies, then loads that stream back as the Any's value with read_value, so the Any holds
     * both.
     */
    public static void insert(Any any, sStats s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    /**
     * Decodes by running read over a fresh input stream created by the Any, so it relies on the
     * value having been stored in the layout that write produces.
     */
    public static sStats extract(Any any)
    {
        return read(any.create_input_stream());
    }

    /**
     * Repository id placed in the TypeCode; CORBA peers recognize the struct by it, so it must
     * match the IDL definition on both sides.
     */
    public static String id()
    {
        return "IDL:Ds123Media/sStats:1.0";
    }

    /**
     * Builds a new sStats and fills it member by member in wire order; reading a ratio with
     * sPmStatHelper, or misordering any step, would shift every later member.
     */
    public static sStats read(InputStream istream)
    {
        sStats s = new sStats();
        // The boolean flag comes first, before any nested statistic.
        s.fromPeerCard = istream.read_boolean();
        s.cv = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        s.es = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        s.ses = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        s.loss = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        s.sas = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        s.ais = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        s.uas = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        s.bbe = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        // The three ratio values are read with sPmStatRatioHelper; sefs resumes the sPmStat
        // members after them.
        s.esr = sellatix.cms.idl.Common.sPmStatRatioHelper.read(istream);
        s.sesr = sellatix.cms.idl.Common.sPmStatRatioHelper.read(istream);
        s.bber = sellatix.cms.idl.Common.sPmStatRatioHelper.read(istream);
        s.sefs = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        s.esa = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        s.esb = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        s.css = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        s.fc = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        s.bes = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        s.lofc = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        return s;
    }

    /**
     * Emits the flag, then each statistic in the exact order read consumes them, passing each
     * field directly to its nested helper.
     */
    public static void write(OutputStream ostream, sStats s)
    {
        ostream.write_boolean(s.fromPeerCard);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, s.cv);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, s.es);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, s.ses);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, s.loss);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, s.sas);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, s.ais);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, s.uas);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, s.bbe);
        // Ratios go out through sPmStatRatioHelper, mirroring the read side.
        sellatix.cms.idl.Common.sPmStatRatioHelper.write(ostream, s.esr);
        sellatix.cms.idl.Common.sPmStatRatioHelper.write(ostream, s.sesr);
        sellatix.cms.idl.Common.sPmStatRatioHelper.write(ostream, s.bber);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, s.sefs);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, s.esa);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, s.esb);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, s.css);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, s.fc);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, s.bes);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, s.lofc);
    }

}
