/*
 * Base table model for optics line tables. The constructor keeps the line models and derives the
 * row count from them. From the first line it takes the terminology-dependent admin-state labels
 * and the equipment model. The helpers turn a row index into a port description, a cached alias,
 * an attribute lookup or an authorization check, and subclasses supply dirty tracking and the
 * reading and writing of row values through the abstract methods.
 */
package sellatix.cms.ui.oadm;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.awt.Frame;

import javax.swing.table.AbstractTableModel;

public abstract class OpticalTableModel extends AbstractTableModel {
  protected AbstractOpticsLineModel[] model;
  protected int numLines;
  protected EntityCellRenderer myPortRenderer;
  protected String[] portNames;
  protected ModuleModel eqpmtModel;
  protected final String [] statusStrings;

  /**
   * The array must be non-null and non-empty, because models[0] is read for the terminology and
   * the equipment model.
   */
  protected OpticalTableModel(SDebug db, AbstractOpticsLineModel[] models) {
    this.db = db;
    model = models;
    numLines = model.length;
    myPortRenderer = new EntityCellRenderer(false);
    portNames = new String[numLines];
    _terms = ((NodeModelDelegate)models[0].getNodeModel()).getTDMTerminology();
    // Labels are in the order IS, DSBLD, MT, AINS, so indexes 0 through 3 follow that order in the
    // chosen terminology.
    statusStrings = new String[]{
        AdminState.getAdminTermIS(_terms),
            AdminState.getAdminTermDSBLD(_terms),
            AdminState.getAdminTermMT(_terms),
            AdminState.getAdminTermAINS(_terms)
    };

    // If reading the module fails, the trace is printed and eqpmtModel stays null, which getFrame
    // and getAttributeFor then dereference.
    try {
      eqpmtModel = models[0].getModuleModel();
    } catch (Exception e) {
      SDebug.printStackTrace(e);
    }
  }

  protected Frame getFrame() {
    return eqpmtModel.getNodeModel().getUiToolkit().getApplicationFrame();
  }

  protected String getPortDescriptionFor(int row) throws AbstractCmsNoSuchEntityException {
    IPortModel port = model[row].getPortModel();
    return myPortRenderer.getPortString(port, false);
  }

  protected Attribute getAttributeFor(String attributeName, int value) {
    return ElementDefaults.getAttributeMap(eqpmtModel).getAttributeForVal(attributeName, value);
  }

  /**
   * An alias is fetched once per row and cached. If getAlias throws NoSuchInterface, the slot
   * stays null, null is returned and the next call tries again.
   */
  protected String getPortName(int index) {
    if (portNames[index] == null)
      try {
        portNames[index] = model[index].getAlias();
      } catch (NoSuchInterface nsi) {
        SDebug.printStackTrace(nsi);
      }
    return portNames[index];
  }

  /**
   * Returns false for a null or empty array; otherwise the first line's permission alone decides
   * for every row.
   */
  protected boolean isUserAuthorized(SecurityLevel level) {
    return model != null && numLines > 0 && AbstractPane.isUserAuthorized(model[0], level);
  }

  protected TDMTerminology getTerms() {
    return _terms;
  }

  /**
   * Returns the same array on each call, so a change made by one caller is seen by all.
   */
  public String [] getStatusStrings() {
    return statusStrings;
  }

  /** True while an edit in the table has not been applied to the models. */
  public abstract boolean isDirty();

  /** Drops the cached values of every row, so they are read again from the models. */
  public abstract void refreshFromModel() throws Exception;

  public abstract void refreshLineFromModel(int line) throws Exception;

  /** Writes the edited values back to the models. */
  public abstract void applyToModel() throws Exception;

  private TDMTerminology _terms;
  private final SDebug db;
}
