/*
 * Converts administrative-state options between the model interface IAdminStateOpt and the CORBA
 * union uAdminStateOpt, in both directions. A null model object and an unset union stand for the
 * same absent state, so a missing state survives a round trip through both methods.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.uAdminStateOpt;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;

public class AdminStateOptFactory
{
    public static uAdminStateOpt getAdminStateOpt(IAdminStateOpt adminStateOpt)
    {
        uAdminStateOpt uOpt = new uAdminStateOpt();

        if (adminStateOpt != null)
        {
            // Codes 0 to 4 select the five eAdminState values in the order listed, so code 3 gives
            // ADMIN_IS_AINS; any other code, like a null argument, returns the union with no value
            // set.
            switch (adminStateOpt.getAdminState())
            {
                case 0:
                    uOpt.value(eAdminState.ADMIN_IS);
                    break;
                case 1:
                    uOpt.value(eAdminState.ADMIN_OOS_DSBLD);
                    break;
                case 2:
                    uOpt.value(eAdminState.ADMIN_OOS_MT);
                    break;
                case 3:
                    uOpt.value(eAdminState.ADMIN_IS_AINS);
                    break;
                case 4:
                    uOpt.value(eAdminState.ADMIN_OOS_OOG);
                    break;
            }
        }

        return uOpt;
    }

    public static IAdminStateOpt getIAdminStateOpt(uAdminStateOpt adminStateOpt)
    {
        AdminStateOpt opt;

        try
        {
            // Reading an unset union or an unknown enum value raises a CORBA exception; either
            // case yields null, the absent state that getAdminStateOpt maps to an unset union.
            opt = new AdminStateOpt(adminStateOpt.value().value());
        }
        catch (BAD_PARAM ex)
        {
            opt = null;
        }
        catch (BAD_OPERATION ex)
        {
            opt = null;
        }
        return opt;
    }
}
