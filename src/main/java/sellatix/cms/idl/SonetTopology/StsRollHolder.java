/*
 * Carries a StsRoll reference as an out or inout parameter; reading and writing delegate to
 * StsRollHelper, and value stays null until assigned or read.
 */
package sellatix.cms.idl.SonetTopology;

final public class StsRollHolder
        implements org.omg.CORBA.portable.Streamable {
    public StsRoll value;

    public StsRollHolder() {
    }

    public StsRollHolder(StsRoll initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sellatix.cms.idl.SonetTopology.StsRollHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = sellatix.cms.idl.SonetTopology.StsRollHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        sellatix.cms.idl.SonetTopology.StsRollHelper.write(ostream, value);
    }

}
