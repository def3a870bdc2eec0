/*
 * CORBA user exception that carries a data element, a data error and a text message describing the
 * failure.
 */
package sellatix.cms.idl.Dwdm;

public final class xDetailedConfigError
	extends org.omg.CORBA.UserException
{
	public eDwdmDataElement	dataElement;
	public eDwdmDataError	dataError;
	public String	message;

	public xDetailedConfigError()
	{
		super(xDetailedConfigErrorHelper.id());
	}

	public xDetailedConfigError(String reason,eDwdmDataElement _dataElement,eDwdmDataError _dataError,String _message)
	{
		// The exception message is the repository id followed directly by reason, so "bad value"
		// gives "IDL:Dwdm/xDetailedConfigError:1.0bad value".
		super(xDetailedConfigErrorHelper.id() + "" + reason);
		dataElement = _dataElement;
		dataError = _dataError;
		message = _message;
	}

	public xDetailedConfigError(eDwdmDataElement _dataElement,eDwdmDataError _dataError,String _message)
	{
		super(xDetailedConfigErrorHelper.id());
		dataElement = _dataElement;
		dataError = _dataError;
		message = _message;
	}
}
