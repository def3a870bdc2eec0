/*
 * Streamable holder carrying an eIosConfigType for out and inout parameters. It delegates its
 * TypeCode and its stream reads and writes to eIosConfigTypeHelper.
 */
package sellatix.cms.idl.IosConfig;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eIosConfigTypeHolder
        implements Streamable {
    /**
     * Null after the no-argument constructor; _write then fails when the helper calls value().
     */
    public eIosConfigType value;


    public eIosConfigTypeHolder() {
    }


    public eIosConfigTypeHolder(eIosConfigType value) {
        this.value = value;
    }


    public TypeCode _type() {
        return eIosConfigTypeHelper.type();
    }


    public void _read(InputStream stream) {
        this.value = eIosConfigTypeHelper.read(stream);
    }


    public void _write(OutputStream stream) {
        eIosConfigTypeHelper.write(stream, this.value);
    }
}
