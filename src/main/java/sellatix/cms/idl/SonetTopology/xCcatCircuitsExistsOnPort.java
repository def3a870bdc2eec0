/*
 * User exception with no data members; the no-argument constructor uses the repository ID as its
 * message, the other uses the reason.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL exception "xCcatCircuitsExistsOnPort".
 */

public final class xCcatCircuitsExistsOnPort
    extends org.omg.CORBA.UserException
{

    // No members
    public xCcatCircuitsExistsOnPort() {
        super(xCcatCircuitsExistsOnPortHelper.id());
    }

    public xCcatCircuitsExistsOnPort(String reason) {
        super(reason);
    }

}
