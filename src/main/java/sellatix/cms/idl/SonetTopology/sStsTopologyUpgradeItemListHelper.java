/*
 * Marshals arrays of sStsTopologyUpgradeItem as an unbounded IDL sequence, writing the element
 * count and then each record through sStsTopologyUpgradeItemHelper. type() builds an alias
 * TypeCode named sStsTopologyUpgradeItemList over a sequence with bound 0, meaning no fixed limit,
 * and caches it. insert and extract go through write and read, so Any values share the stream
 * encoding.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.ORB;

public final class sStsTopologyUpgradeItemListHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any a, sStsTopologyUpgradeItem[] that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static sStsTopologyUpgradeItem[] extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            _type = ORB.init().create_alias_tc(sellatix.cms.idl.SonetTopology.sStsTopologyUpgradeItemListHelper.id(), "sStsTopologyUpgradeItemList", ORB.init().create_sequence_tc(0, sellatix.cms.idl.SonetTopology.sStsTopologyUpgradeItemHelper.type()));
        }
        return _type;
    }

    public static String id() {
        return "IDL:SonetTopology/sStsTopologyUpgradeItemList:1.0";
    }

    public static sStsTopologyUpgradeItem[] read(org.omg.CORBA.portable.InputStream istream) {
        sStsTopologyUpgradeItem value[] = null;
        // The count arrives as a signed 32-bit value; a negative count makes the array allocation
        // below throw NegativeArraySizeException.
        int _len0 = istream.read_long();
        // Check length according to following rules:   
        //  If any elements remain to be read in the stream, then the  
        //  length must be less than or equal to that number.   
        try {
            // A count is rejected only when the stream reports a positive available figure below
            // it, for example 20 requested against 5 available; a figure of 0, or an IOException,
            // skips the check.
            int _availableItems = istream.available();
            if (_availableItems > 0 && _len0 > _availableItems) {
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + _availableItems + " available and trying to assign " + _len0);
            }
        } catch (java.io.IOException ex) {
            // availability unknown; the check is skipped
        }
        value = new sStsTopologyUpgradeItem[_len0];
        // Elements are decoded one after another, so a stream that runs out partway surfaces as an
        // exception from the element helper, not a short array.
        for (int _o2 = 0; _o2 < value.length; ++_o2) {
            value[_o2] = sStsTopologyUpgradeItemHelper.read(istream);
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sStsTopologyUpgradeItem[] value) {
        // value must be non-null; the length written here is what read later uses to size its
        // array.
        ostream.write_long(value.length);
        for (int _i0 = 0; _i0 < value.length; ++_i0) {
            sStsTopologyUpgradeItemHelper.write(ostream, value[_i0]);
        }
    }

}
