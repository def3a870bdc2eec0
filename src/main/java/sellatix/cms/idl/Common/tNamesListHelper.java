/*
 * Marshals arrays of sNames as an unbounded CORBA sequence. write emits the element count and then
 * each element through sNamesHelper, and read reverses that order. insert and extract wrap this
 * pair for an Any, while type() aliases a sequence TypeCode built on sNamesHelper.type().
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.ORB;

/**
 * IDL definition of "tNamesList".
 *
 * IDL sequence of sNames
 *
 */
public final class tNamesListHelper {
        private static org.omg.CORBA.TypeCode _type = null;

        public static void insert(org.omg.CORBA.Any anys,
                                  sNames[] s)
        {
                anys.type(type());
                org.omg.CORBA.portable.OutputStream out = anys.create_output_stream();
                write(out, s);
                anys.read_value(out.create_input_stream(), type());
        }

        public static sNames[] extract(org.omg.CORBA.Any anys)
        {
                return read(anys.create_input_stream());
        }

        public static org.omg.CORBA.TypeCode type()
        {
                if (_type == null) {
                    ORB orb = ORB.init();
                    _type = orb.create_alias_tc(
                            id(), "tNamesList",
                            orb.create_sequence_tc(0, sNamesHelper.type()));
                }
                return _type;
        }

        /* Returns the id of tNamesList */
        public static String id()
        {
            return "IDL:Common/tNamesList:1.0";
        }

        public static sNames[]
                read(org.omg.CORBA.portable.InputStream is)
        {
                // The count prefix comes first; a negative count makes the array allocation below
                // throw NegativeArraySizeException.
                int length = is.read_long();
                try {
                    // A count larger than the bytes still available is rejected before allocation:
                    // a count of 1000 with 200 bytes left throws MARSHAL. If available() reports 0
                    // or throws IOException, the check is skipped.
                    int sz = is.available();
                    if ((sz > 0) && (length > sz)) {
                        throw new org.omg.CORBA.MARSHAL(
                            "Sequence length too large. Only " + sz +
                                " available and trying to assign " + length);
                    }
                } catch (java.io.IOException ex) {
                }
                sNames[] value = new sNames[length];
                for (int i=0; i < value.length; i++) {
                        value[i] = sNamesHelper.read(is);
                }
                return value;
        }

        public static void write(org.omg.CORBA.portable.OutputStream os,
                                 sNames[] value)
        {
                // The count must come before the elements so that read can size its array; a null
                // array throws NullPointerException here.
                os.write_long(value.length);
                for (int i=0; i < value.length; i++) {
                        sNamesHelper.write(os, value[i]);
                }
        }

}
