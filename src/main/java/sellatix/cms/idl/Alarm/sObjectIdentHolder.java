/*
 * Streamable holder for sObjectIdent, used to pass the struct as an out or inout argument, with
 * all marshalling done by sObjectIdentHelper.
 */
package sellatix.cms.idl.Alarm;

public final class sObjectIdentHolder implements org.omg.CORBA.portable.Streamable {
    public sObjectIdent value;

    public sObjectIdentHolder() {
    }

    public sObjectIdentHolder(sObjectIdent initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sObjectIdentHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = sObjectIdentHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        // Writes whatever value currently holds; the holder adds no checks of its own.
        sObjectIdentHelper.write(ostream, value);
    }

}
