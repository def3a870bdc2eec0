/*
 * Carries a StsRoll array as an out or inout parameter, marshalled through StsRollObjectListHelper
 * as a length-prefixed sequence; _read replaces value with a newly read array.
 */
package sellatix.cms.idl.SonetTopology;

final public class StsRollObjectListHolder
        implements org.omg.CORBA.portable.Streamable {
    public StsRoll[] value;

    public StsRollObjectListHolder() {
    }

    public StsRollObjectListHolder(StsRoll[] initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sellatix.cms.idl.SonetTopology.StsRollObjectListHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = sellatix.cms.idl.SonetTopology.StsRollObjectListHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        sellatix.cms.idl.SonetTopology.StsRollObjectListHelper.write(ostream, value);
    }

}
