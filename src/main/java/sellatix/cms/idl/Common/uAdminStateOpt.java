/*
 * Holds an optional eAdminState as a union keyed on a boolean. value(o) stores a state and sets
 * the flag, and value() throws BAD_OPERATION while the flag is false.
 */
package sellatix.cms.idl.Common;

/**
 * IDL definition of "uAdminStateOpt".
 *
 * Optional admin state
 * 
 */
public final class uAdminStateOpt implements org.omg.CORBA.portable.IDLEntity {
    private boolean discriminator;
    private eAdminState value;

    public boolean discriminator() {
        return discriminator;
    }

    public eAdminState value() {
        if (!discriminator) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return value;
    }

    public void value(eAdminState o) {
        discriminator = true;
        value = o;
    }

    public void __default() {
        discriminator = false;
    }

    /**
     * Sets only the flag: after __default(true), value() returns whatever was last stored, or null
     * if nothing was.
     */
    public void __default(boolean discriminator_) {
        discriminator = discriminator_;
    }
}
