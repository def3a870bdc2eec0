/*
 * CORBA user exception carrying one flag, usedAsClockSource, which defaults to false; the reason
 * constructor's message is the repository ID followed directly by the reason, with nothing between
 * them.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL exception "xBusy".
 */

public final class xBusy
    extends org.omg.CORBA.UserException
{

    // instance variables
    public boolean usedAsClockSource;

    public xBusy() {
        super(xBusyHelper.id());
    }

    public xBusy(boolean _usedAsClockSource) {
        super(xBusyHelper.id());
        usedAsClockSource = _usedAsClockSource;
    }

    public xBusy(String reason, boolean _usedAsClockSource) {
        super(xBusyHelper.id() + "" + reason);
        usedAsClockSource = _usedAsClockSource;
    }

}
