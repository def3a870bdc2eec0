/*
 * Associates an eDwdmDataElement with a Common uNumberDefinition in two public fields, null unless
 * supplied through the two-argument constructor or set directly.
 */
package sellatix.cms.idl.Dwdm;

public final class sDwdmNumberDefinition implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.Dwdm.eDwdmDataElement dataElement = null;
  public sellatix.cms.idl.Common.uNumberDefinition definition = null;

  public sDwdmNumberDefinition ()
  {
  }

  public sDwdmNumberDefinition (sellatix.cms.idl.Dwdm.eDwdmDataElement _dataElement, sellatix.cms.idl.Common.uNumberDefinition _definition)
  {
    dataElement = _dataElement;
    definition = _definition;
  }

}
