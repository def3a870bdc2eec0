/*
 * CORBA user exception that carries one eAlsDataError value, dataError, alongside its message.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.UserException;

public final class xAlsConfigError extends UserException
{
  public eAlsDataError dataError;
  public xAlsConfigError()
  {
    super(xAlsConfigErrorHelper.id());
  }
  public xAlsConfigError(String _reason, eAlsDataError _dataError)
  {
    // The message is the repository id followed directly by the reason, with no separator.
    super(xAlsConfigErrorHelper.id() + "" + _reason);
    this.dataError = _dataError;
  }
  public xAlsConfigError(eAlsDataError _dataError)
  {
    super(xAlsConfigErrorHelper.id());
    this.dataError = _dataError;
  }
}
