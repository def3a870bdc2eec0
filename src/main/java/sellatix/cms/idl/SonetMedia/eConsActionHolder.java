/*
 * Holds an eConsAction for out and inout parameters, with all marshalling and the TypeCode
 * supplied by eConsActionHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eConsActionHolder implements Streamable {

    /**
     * Remains null after the no-argument constructor until _read fills it.
     */
    public eConsAction value;

    public eConsActionHolder() {
    }

    public eConsActionHolder(eConsAction initialValue) {
        this.value = initialValue;
    }

    public void _read(InputStream istream) {
        value = eConsActionHelper.read(istream);
    }

    public void _write(OutputStream ostream) {
        eConsActionHelper.write(ostream, value);
    }

    public TypeCode _type() {
        return eConsActionHelper.type();
    }
}
