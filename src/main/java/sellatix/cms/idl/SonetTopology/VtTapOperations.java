/*
 * Declares the VtTap calls on top of TapOperations: four VT path and tap getters plus two
 * test-access calls. VtTapPOA dispatches requests to these methods, and VtTapPOATie forwards them.
 */
package sellatix.cms.idl.SonetTopology;

public interface VtTapOperations extends TapOperations
{
  sVtDef tapA ();
  sVtDef tapB ();
  sVtDef pathE ();
  sVtDef pathF ();
  void connectTestAccess (sVtDef path,eTestAccessMode tap_mode) throws xPathInUse, xInvalidPath, xBusy, xWrongConnectionType, xInvalidTapMode, xConnectionInRoll, xConnectionInService;
  void setTestAccessMode (eTestAccessMode tap_mode) throws xInvalidTapMode, xConnectionInService, xTapNotConnected;
}
