/*
 * Carries one sOspfAdv in a public value field for CORBA out and inout parameters. _type, _read
 * and _write forward to sOspfAdvHelper, so the holder and the helper share one wire format.
 */
package sellatix.cms.idl.OspfTopology;

final public class sOspfAdvHolder
        implements org.omg.CORBA.portable.Streamable {

    public sellatix.cms.idl.OspfTopology.sOspfAdv value;

    public sOspfAdvHolder() {
    }

    public sOspfAdvHolder(sOspfAdv initialValue) {
        value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sOspfAdvHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = sOspfAdvHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        sOspfAdvHelper.write(ostream, value);
    }
}
