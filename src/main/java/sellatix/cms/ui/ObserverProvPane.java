package sellatix.cms.ui;

import sellatix.util.CEMC;
import sellatix.util.EID;
import sellatix.util.ErrorMsg;
import sellatix.util.EventBus;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Extension to the CMS Pane for panes that have associated data sources.
 *
 * See ObserverPane for details on connecting to a model.
 */
public abstract class ObserverProvPane extends ObserverPane
{
  public final static String APPLY = "Apply";
  public final static String RESET = "Reset";
  public final static String HELP = "Help";
  
  private DataSourceControl dsControl;
  private JButton applyButton;
  private JButton resetButton;
  private CSHelpButton helpButton;
  private JPanel buttonPanel = null;

  public ObserverProvPane(String aPaneName, TabbedView aParentView,
      DataSourceControl dsControl) {
    super(aPaneName, aParentView, dsControl);
    this.dsControl = dsControl;
    setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    setLayout(new BorderLayout(5, 5));
    // The button panel is built during construction, so a subclass's hasSubTabs(),
    // getExtraButtons() and getHelpID() run before that subclass's own fields are set.
    if (!hasSubTabs()) {
      addButtonPanel();
    }
  }

  public ObserverProvPane(String aPaneName, TabbedView aParentView) {
    this(aPaneName, aParentView, null);
  }

  /** Sets the given control as the Data Source Control to be observed. */
  public void setDataSourceControl(RoDataSourceControl model) {
    setDataSourceControl((DataSourceControl) model);
  }

  /** Sets the Data Source Control to be observed by this view. */
  public void setDataSourceControl(DataSourceControl newMdsc) {
    super.setDataSourceControl(newMdsc);
    dsControl = newMdsc;
  }

  /**
   * Override to return true if there will be no Apply button.
   *
   * @return true if there will be sub-panes, false if there will be no subpanes
   *     (default)
   */
  public boolean hasSubTabs() {
    return false;
  }

  protected void addButtonPanel() {
    if (buttonPanel == null) {
      buttonPanel = getButtonPanel();
      add(buttonPanel, BorderLayout.EAST);
    }
  }

  protected void removeButtonPanel() {
    // The field is not cleared, so a later addButtonPanel() call will not add the panel back.
    if (buttonPanel != null) {
      remove(buttonPanel);
    }
  }

  /**
   * User is entering this page.
   * May want to check for dataSource's dirty flag here.
   */
  public void enteringPage() throws Exception {
    if (getDSC() == null) {
      return;
    }
    // Reached only with a non-null control. A dirty control on entry means the fields no longer
    // match the model, so they are reloaded from it and the dirty flag cleared before the
    // superclass runs.
    if (dsControl.isDirty()) {
      dsControl.refreshFromModel();
      if (db.on()) {
        db.println("enteringPage: " + getName() + " is dirty");
      }
      resetDirty();
    }
    super.enteringPage();
  }

  /**
   * Show a confirm dialog and return its result.
   * Use this result in leavingPage.
   */

  protected int getLeavingPageOption() {
    int option =
              SellatixDialog.cancelableQuestionDialog(this, "Apply changes?",
                                                  "Changes Not Applied");
    return option;
  }

  /**
   * User is attempting to leave this page.
   * At this stage, throw a LeavePageException to cancel the page change.
   */
  public void leavingPage() throws Exception {
    if (getDSC() == null) {
      return;
    }
    // Finish any pending cell edit so it is seen before the dirty check.
    stopTableCellEditing();
    // Only a dirty control prompts. Yes applies (and throws LeavePageException if the control is
    // still dirty afterwards), No leaves the edits in the control and lets the page change go
    // ahead, and cancel or closing the dialog throws LeavePageException, so
    // super.leavingPage() is skipped and the page stays.
    if (dsControl.isDirty()) {
      switch (getLeavingPageOption()) {
        case JOptionPane.YES_OPTION:
          if (db.on()) {
            db.println("leavingPage: applying " + getName());
          }
          apply();
          if (dsControl.isDirty()) {
            throw new LeavePageException("Changes could not be applied");
          }
          break;
        case JOptionPane.NO_OPTION:
          if (db.on()) {
            db.println("leavingPage: abandoning changes to " + getName());
          }
          break;
        default: // cancel or close
          if (db.on()) {
            db.println("leavingPage: canceling change from " + getName());
          }
          throw new LeavePageException("Page change canceled by user");
      }
    }
    super.leavingPage();
  }

  /** Sets this view to dirty (data has changed but not yet submitted). */
  public final void setDirty() {
    setDirty(true);
  }

  /** Sets this view to non-dirty. */
  public final void resetDirty() {
    setDirty(false);
  }

  /**
   * Sets this view's dirty status.
   * This should only be set to true if a user changes the data, <em>not</em>
   * if the model changes the data, or if the GUI is refreshed.
   */
  public final void setDirty(boolean dirty) {
    if (getDSC() == null) {
      return;
    }
    if (db.on()) {
      db.println("setDirty: " + getName() + ": " + dsControl.isDirty()
                         + " -> " + dirty);
    }
    // The Apply button follows the control's flag after the set, not the argument, and stays
    // untouched when the panel was never built (panes with sub-tabs).
    dsControl.setDirty(dirty);
    if (applyButton != null) {
      applyButton.setEnabled(dsControl.isDirty());
    }
  }

  /**
   * Returns a JPanel with Apply and Reset buttons and any extra components
   * added in getExtraButtons().
   */
  private JPanel getButtonPanel() {
    Dimension buttonSize = new Dimension(75, 25);
    applyButton = new JButton(APPLY);
    applyButton.setMaximumSize(buttonSize);
    applyButton.setMinimumSize(buttonSize);
    applyButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        apply();
      }
    });
    // Apply starts disabled and is turned on only through setDirty().
    applyButton.setEnabled(false);

    resetButton = new JButton(RESET);
    resetButton.setMaximumSize(buttonSize);
    resetButton.setMinimumSize(buttonSize);
    resetButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        reset();
      }
    });

    // Zero rows with one column stacks all buttons vertically. Placing the stack at NORTH of a
    // BorderLayout keeps the buttons at their preferred height instead of stretching them.
    JPanel smallerButtonPanel = new JPanel(new GridLayout(0, 1, 10, 5));
    smallerButtonPanel.add(applyButton);
    smallerButtonPanel.add(resetButton);
    AbstractButton[] extra = getExtraButtons();
    for (int i = 0; i < extra.length; i++) {
      smallerButtonPanel.add(extra[i]);
    }

    if (getHelpID() != null) {
      helpButton = new CSHelpButton(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // getHelpID() is read again on each click, not captured when the button was made.
          helpButton.launchHelp(getHelpID());
        }
      });
      helpButton.setMinimumSize(buttonSize);
      helpButton.setMaximumSize(buttonSize);
      smallerButtonPanel.add(helpButton);
    }

    JPanel buttonPanel = new JPanel(new BorderLayout());
    buttonPanel.add(smallerButtonPanel, BorderLayout.NORTH);

    return buttonPanel;
  }

  /** Override to add extra buttons to the default panel. */
  protected AbstractButton[] getExtraButtons() {
    return new JButton[0];
  }

  public void help() {
  }

  /**
   * Calls GUI mutator to bring the model into sync with this DataSource.
   * Calls subclass routine 'applyToModelOk()'.
   */
  public final void apply() {
    if (getDSC() == null) {
      return;
    }
    try {
      if (dsControl.isDirty()) {
        setCursor(Cursor.WAIT_CURSOR);
        stopTableCellEditing();
        // Failed validation returns with the pane still dirty and no APPLY event sent. The finally
        // block still restores the cursor.
        if (!dsControl.validateData()) {
          return;
        }
        dsControl.applyToModel();
        // The dirty flag is cleared only after applyToModel() returns without throwing, so a
        // failed apply leaves the Apply button enabled and the error dialog shown.
        resetDirty();
        applyToModelOk();
      }
      // The APPLY event is sent even when nothing was dirty, so listeners hear every apply
      // request, not only ones that changed the model.
      EventBus.instance().notifyEvent(getFullName(), APPLY);
    } catch (Exception e) {
      displayErrorDialog(this, e, CEMC.EID_FAIL_APPLY_CHANGES);
    } finally {
      setCursor(Cursor.DEFAULT_CURSOR);
    }
  }

  /**
   * Default is to display a detailed error msg. Override if desired.
   *
   * @param parent is the pane which called apply().
   * @param e is the Exception that broke apply().
   * @see sellatix.util.ErrorMsg#displayDetailed(Component,EID,Exception)
   */

  protected void displayErrorDialog(Pane parent, Exception e, EID rcopsID) {
    ErrorMsg.displayDetailed(parent, rcopsID, e);
  }

  /** This routine is called if the apply operation succeeds. */
  protected void applyToModelOk() {}

  /**
   * Reset the GUI by copying the model's state.
   * Should have no effect if not dirty.
   */
  public final void reset() {
    if (getDSC() == null) {
      return;
    }
    try {
      setCursor(Cursor.WAIT_CURSOR);
      // Pending edits are cancelled here, not stopped as in apply(), so the value being typed is
      // discarded rather than committed before the reload.
      cancelTableCellEditing();
      dsControl.refreshFromModel();
      resetDirty();
    } catch (Exception e) {
      db.println("Caught exception in reset");
      db.printStackTrace(e);
      ErrorMsg.displayError(this, CEMC.EID_FAIL_REFRESH_PANE);
    } finally {
      setCursor(Cursor.DEFAULT_CURSOR);
    }
  }

  private static final SDebug db = new SDebug("ObserverProvPane");

  /**
   * A null control is logged with a stack trace but still returned, and every public caller then
   * returns early.
   */
  private DataSourceControl getDSC() {
    if (dsControl == null) {
      db.println("ERROR: Attempt to access ObserverProvPane without setting "
                         + "the MDSC!");
      db.printStackTrace(new Exception());
    }
    return dsControl;
  }
}
