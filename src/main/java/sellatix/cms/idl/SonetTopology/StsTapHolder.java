/*
 * Wraps a StsTap reference so it can be passed as an out or inout parameter; _read replaces value
 * with a reference read and narrowed by StsTapHelper, and _write sends value through the same
 * helper.
 */
package sellatix.cms.idl.SonetTopology;

final public class StsTapHolder
        implements org.omg.CORBA.portable.Streamable {
    public sellatix.cms.idl.SonetTopology.StsTap value;

    public StsTapHolder() {
    }

    public StsTapHolder(sellatix.cms.idl.SonetTopology.StsTap initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sellatix.cms.idl.SonetTopology.StsTapHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = sellatix.cms.idl.SonetTopology.StsTapHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        sellatix.cms.idl.SonetTopology.StsTapHelper.write(ostream, value);
    }

}
