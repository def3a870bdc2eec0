/*
 * Streamable holder carrying an eIosConfigRoute for out and inout parameters. It delegates its
 * TypeCode and its stream reads and writes to eIosConfigRouteHelper.
 */
package sellatix.cms.idl.IosConfig;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eIosConfigRouteHolder
        implements Streamable {
    /**
     * Null after the no-argument constructor; _write with a null value fails when the helper calls
     * value().
     */
    public eIosConfigRoute value;


    public eIosConfigRouteHolder() {
    }


    public eIosConfigRouteHolder(eIosConfigRoute value) {
        this.value = value;
    }


    public TypeCode _type() {
        return eIosConfigRouteHelper.type();
    }


    public void _read(InputStream stream) {
        this.value = eIosConfigRouteHelper.read(stream);
    }


    public void _write(OutputStream stream) {
        eIosConfigRouteHelper.write(stream, this.value);
    }
}
