/*
 * Holds an eEdAdminStateCmd for out and inout parameters and delegates streaming and the TypeCode
 * to eEdAdminStateCmdHelper; value is null until it is assigned or read.
 */
package sellatix.cms.idl.Common;

/**
 * Define equipment administrative command states
 */
public final class eEdAdminStateCmdHolder implements org.omg.CORBA.portable.Streamable {
    public eEdAdminStateCmd value = null;

    public eEdAdminStateCmdHolder() {
    }

    public eEdAdminStateCmdHolder(eEdAdminStateCmd initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = eEdAdminStateCmdHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        eEdAdminStateCmdHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return eEdAdminStateCmdHelper.type();
    }

}
