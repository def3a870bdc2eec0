/*
 * Wraps a tNamesList array in a Streamable so that ORB code can move it as one unit. Type, read
 * and write are all handed to tNamesListHelper.
 */
package sellatix.cms.idl.Common;

/**
 * IDL definition of "tNamesList".
 *
 * IDL sequence of sNames
 *
 */
public final class tNamesListHolder implements org.omg.CORBA.portable.Streamable{
        public sNames value[] = null;

        public tNamesListHolder() {
        }

        public tNamesListHolder(sNames initial[]) {
                value = initial;
        }

        public org.omg.CORBA.TypeCode _type() {
                return tNamesListHelper.type();
        }

        /**
         * Replaces value with a newly read array.
         */
        public void _read(org.omg.CORBA.portable.InputStream is) {
                value = tNamesListHelper.read(is);
        }

        public void _write(org.omg.CORBA.portable.OutputStream os) {
                tNamesListHelper.write(os, value);
        }

}
