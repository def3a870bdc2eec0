/*
 * CORBA user exception carrying one eProvDataError in dataError. Its message starts with the
 * repository id from xProvisionErrorHelper.
 */
package sellatix.cms.idl.OnsError;

import org.omg.CORBA.UserException;

public final class xProvisionError extends UserException
{
public sellatix.cms.idl.OnsError.eProvDataError dataError;

public xProvisionError()
{
super(sellatix.cms.idl.OnsError.xProvisionErrorHelper.id());
}

public xProvisionError(java.lang.String _reason, sellatix.cms.idl.OnsError.eProvDataError dataError)
{
// The reason is appended right after the id with no separator, so a reason of "bad" gives the
// message "IDL:OnsError/xProvisionError:1.0bad".
super(sellatix.cms.idl.OnsError.xProvisionErrorHelper.id() + "" + _reason);
this.dataError = dataError;
}

public xProvisionError(sellatix.cms.idl.OnsError.eProvDataError dataError)
{
super(sellatix.cms.idl.OnsError.xProvisionErrorHelper.id());
this.dataError = dataError;
}


}
