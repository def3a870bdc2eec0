/*
 * Field-less CORBA user exception whose default message is the repository id given by
 * xUnableSwitchModeHelper.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.UserException;

public final class xUnableSwitchMode extends UserException {
    public xUnableSwitchMode() {
        super(xUnableSwitchModeHelper.id());
    }

    public xUnableSwitchMode(String reason) {
        super(reason);
    }
}
