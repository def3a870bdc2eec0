/*
 * Wraps an eRecoveryGuardTimer in a public mutable field for CORBA out and inout parameters,
 * handing its type, read and write to eRecoveryGuardTimerHelper.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eRecoveryGuardTimerHolder
    implements Streamable
{
    public eRecoveryGuardTimer value;

    public eRecoveryGuardTimerHolder() {
    }

    public eRecoveryGuardTimerHolder(eRecoveryGuardTimer __arg) {
        value = __arg;
    }

    public TypeCode _type() {
        return eRecoveryGuardTimerHelper.type();
    }

    public void _read(InputStream in) {
        value = eRecoveryGuardTimerHelper.read(in);
    }

    /**
     * Fails if value is null, because the helper calls value() on it.
     */
    public void _write(OutputStream out) {
        eRecoveryGuardTimerHelper.write(out, value);
    }
}
