/*
 * Holds the settings of one alarm input as public fields, which sEnvAlrmInputConfigHelper marshals
 * in declaration order. The no-argument constructor leaves both enum-typed fields null,
 * description empty and severity at the zero char.
 */
package sellatix.cms.idl.Equipment;

public final class sEnvAlrmInputConfig implements org.omg.CORBA.portable.IDLEntity
{
  public boolean enabled = false;
  public sellatix.cms.idl.Equipment.eEnvAlrmType type = null;
  public String description = "";
  public sellatix.cms.idl.Equipment.eVirtWire virtualWireOutput = null;
  public boolean raisedWhenClosed = false;
  public char severity = (char)0;

  public sEnvAlrmInputConfig ()
  {
  } // ctor

  /**
   * Stores each argument as given, with no checks. The 40-character description bound declared in
   * the TypeCode is not applied here.
   */
  public sEnvAlrmInputConfig (boolean _enabled, sellatix.cms.idl.Equipment.eEnvAlrmType _type, String _description, sellatix.cms.idl.Equipment.eVirtWire _virtualWireOutput, boolean _raisedWhenClosed, char _severity)
  {
    enabled = _enabled;
    type = _type;
    description = _description;
    virtualWireOutput = _virtualWireOutput;
    raisedWhenClosed = _raisedWhenClosed;
    severity = _severity;
  } // ctor

} // class sEnvAlrmInputConfig
