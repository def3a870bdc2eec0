/*
 * Abstract base for TDM line tables. It holds the node, its terminology, the line model array and
 * the row count, and decides which cells may be edited. isCellEditable checks the user's
 * MAINTENANCE authorization against the first line, then branches on whether the lines are EC-1
 * ports, DWDM modules or neither. Column 0 is never editable. The EC-1 and DWDM answers are worked
 * out once and cached in Boolean fields.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractCmsNoSuchElementException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.AbstractValidatingTableModel;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

public abstract class TdmTableModel extends AbstractValidatingTableModel {

  public TdmTableModel(INodeModel node) {
    this(node, node.getTDMTerminology());
  } // end constructor

  public TdmTableModel(INodeModel node, TDMTerminology tdmTerms) {
    // The node is cast to NodeModelDelegate for the validating base, so it must be of that type.
    super((NodeModelDelegate)node, db);
    this.node = node;
    _terms = tdmTerms;
  } // end constructor

  protected TDMTerminology getTerms() {
    return _terms;
  }

  protected int getFramingType () {
    return node.getFramingType();
  }

  public boolean isCellEditable(int row, int column) {
    // Authorization is checked once, against the first line, for every row. EC-1 lines are
    // editable only if the first line's module is not a protect module, and a missing module makes
    // them read-only. DWDM rows are editable unless they are the protect entity. Any other row is
    // editable unless its own line is a protect line.
    if (model != null && numLines > 0) {
      boolean authorized = AbstractPane.isUserAuthorized(model[0], SecurityLevel.MAINTENANCE);
      if (isEc1(row)) {
        try {
          // Cannot be editable if protected unit.
          if (!authorized || model[0].getModuleModel().isProtectModule())
            return false;
        }
        catch (AbstractCmsNoSuchEntityException e) {
          return false;
        }
        return column > 0; //editable if not first column
      }
      if (isDwdm(row)) {
        if (authorized && !isDwdmProtect(row))
          return column > 0; //editable if not first column
        else
          return false;
      }
      if (authorized)
        return column > 0 && !model[row].isProtectLine();
    }
    return false;
  }

  private boolean isEc1(int i) {
    IPortModel iPortModel = null;
    // Worked out once, from whichever row is asked first, and reused for all later rows. A missing
    // port counts as not EC-1.
    if (isEc1 == null) {
      try {
        iPortModel = model[i].getPortModel();
      }
      catch (AbstractCmsNoSuchEntityException e) {}
      if (iPortModel != null) {
        // equipment type 31 is EC-1
        isEc1 = new Boolean(iPortModel.getEqType() == eEqType._EC1_PORT);
      }
      else {
        isEc1 = new Boolean(false);
      }
    }
    return isEc1.booleanValue();
  }

  protected boolean isDwdm(int i) {
    // Cached like isEc1: true when the asked row's module is a DwdmModuleModel, false when the
    // module lookup fails.
    if (isDwdm == null) {
      ModuleModel iModuleModel = null;
      try {
        iModuleModel = model[i].getModuleModel();
        isDwdm = new Boolean(iModuleModel instanceof DwdmModuleModel);
      }
      catch (AbstractCmsNoSuchEntityException e) {
        isDwdm = new Boolean(false);
      }
    }
    return isDwdm.booleanValue();
  }

  /* -----------------------------------------------------------------------------------------
   * Walks down to the lowest layer and checks whether it is the protect entity
   * ----------------------------------------------------------------------------------------- */
  protected boolean isDwdmProtect(int i) {
    // The loop follows the first lower-layer model at each level until a level has none. The row
    // is the protect entity when that interface's index equals its element's protect entity index,
    // for example both 2. A lookup failure is logged and treated as not protect.
    if (isDwdm(i)) {
      try {
        InterfaceModel interfaceModel = model[i];
        InterfaceModel lowerLayerModels[] = interfaceModel.getLowerLayerModels();
        for (; lowerLayerModels.length != 0;
             lowerLayerModels = interfaceModel.getLowerLayerModels())
          interfaceModel = lowerLayerModels[0];

        int protectIndex = interfaceModel.getElementModel().getProtectEntityIndex();
        int index = interfaceModel.getIndex();
        return protectIndex == index;
      }
      catch (AbstractCmsNoSuchElementException e) {
        db.printStackTrace(e);
      }
      return false;
    }
    else {
      return false;
    }
  }

  protected INodeModel node;
  private TDMTerminology _terms;
  protected Boolean isEc1 = null;
  protected Boolean isDwdm = null;
  /**
   * Shared with subclasses, which fill it and keep numLines equal to its length.
   */
  protected TdmLineModel[] model = null;
  protected int numLines = 0;
  private static final SDebug db = new SDebug("TdmTableModel");

} // end class
