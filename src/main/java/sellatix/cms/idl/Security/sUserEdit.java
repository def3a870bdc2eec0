package sellatix.cms.idl.Security;

/** Structure when creating/updating/viewing a user account
 */
public final class sUserEdit implements org.omg.CORBA.portable.IDLEntity
{
  /** previous user name */
  public String oldId;

  /** new user name */
  public String newId;

  /** password */
  public String password;

  /** Optional privilege */
  public uSecurityLevelOpt priv;

  /**
   * Only password gets a default; oldId, newId and priv stay null, and write_string rejects a null
   * string.
   */
  public sUserEdit () { password = ""; }

  public sUserEdit (String _oldId, String _newId, String _password, uSecurityLevelOpt _priv)
  { oldId = _oldId; newId = _newId; password = _password; priv = _priv; }
}
