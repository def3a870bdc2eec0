/*
 * Shows a table of span loss values for each side, backed by a SpanCheckTableModel over the node
 * model. The user can edit the expected minimum and maximum, apply or reset them, and retrieve
 * measured values. tableChanged keeps the dirty flag equal to the table model's dirty state, and
 * setDirty enables Apply exactly when the flag is set. Retrieve starts a background thread that
 * asks each SpanCheckModel to calculate span loss, waits up to six seconds, reports the sides that
 * failed and re-enables the buttons. init runs on the first enteringPage, and leavingPage
 * unregisters the table listener once the page is actually left.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.CannotPerform;
import sellatix.cms.model.EMCProvisionError;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SpanCheckModel;
import sellatix.cms.ui.AbstractLeavePageException;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.LeavePageException;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.ans.FloatNumberField;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.EventBus;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.WindowHelper;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

/**
 *  Display 'measured' span loss table  and its provisioning
 */
public class SpanCheckPane extends    AbstractPane
                           implements ITabName,
                                      TableModelListener,
                                      ActionListener,
                                      Runnable {

  /** Apply button name */
  public static final String APPLY = "Apply";
  /** Reset button name */
  public static final String RESET = "Reset";
  /** Help button name */
  public static  final String HELP  = "Help";

  private JButton applyButton;
  private JButton resetButton;
  private JButton retrieveButton;
  private CSHelpButton helpButton;
  /**
   * True exactly when there are unapplied edits; setDirty keeps the Apply button's enabled state
   * equal to it.
   */
  private boolean isDirty = false;
  private JLabel retrieveLabel;
  /**
   * Cleared by init so that enteringPage builds the table and buttons only once.
   */
  private boolean notInited = true;
  private NodeModelDelegate nodeModel;

  private static final String TT_RETRIEVE = "<html>Retrieve span loss values from node(s)</html>";
  private Date lastUpdate;
  private static final Preferences preferences = null;

  /**
   * Bounds for the two expected span loss editors, so typed values stay within 0 to 800.
   */
  private static final int MIN_EXP_SPAN_LOSS = 0;
  private static final int MAX_EXP_SPAN_LOSS = 800;
  private static final String EAST="for EAST side.";
  private static final String EAST_WEST="for EAST and WEST side.";
  private static final String WEST="for WEST side.";
  private int index;
  /**
   * Set by destroy or dispose; the retriever thread checks it after waiting, so a torn-down pane
   * gets no error dialog or re-enabled buttons.
   */
  private boolean disposed = false;

  /** Constructor */
  public SpanCheckPane( String _name, TabbedView _parent ) {

    super( _name, _parent.getUiModel(), _parent );
    this.nodeModel = (NodeModelDelegate)_parent.getUiModel().getNodeModel();

    setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING );

  }
  /**
   * Columns are found by their header text from SpanCheckTableModel.columnNames, so the index must
   * be a valid model column.
   */
  protected void removeColumn(int colIndex)
  {
    TableColumn removedColumn = table.getColumn( SpanCheckTableModel.columnNames[colIndex] );
    table.removeColumn(removedColumn);
  }

  public boolean hasSubTabs() {

    return false;

  }

  /**
   * Column widths are saved and any cell edit is committed before the dirty check, so edits in
   * progress count as changes. Cancel throws, which keeps the user on the page with its table
   * listener, so later edits still make it dirty.
   */
  public void leavingPage() throws Exception{
    // Committing the cell edit before the check means a value still being typed counts as a
    // change.
    TablePropertyMgr.setColumnPrefs( table, this.getClass().getName() );
    stopTableCellEditing();
    if( isDirty ){

      switch( SellatixDialog.questionDialog(
             this,
             "Apply changes?",
             "Changes Not Applied", 0 ) ){

      case JOptionPane.YES_OPTION:

        if( db.on() ){
          db.println( "leavingPage: applying " + this.getName()  );
        }
        apply();
        // apply catches its own failures, so success is detected through the dirty flag; a pane
        // that is still dirty refuses the page change.
        if( isDirty ){
          throw createLeavePageException("Changes could not be applied");
        }
        break;

      case JOptionPane.NO_OPTION:

        if( db.on() ){
          db.println( "leavingPage: abandoning changes to " + this.getName()  );
        }
        resetDirty();
        break;

      default:

        if( db.on() ){
          db.println( "leavingPage: canceling change from " + this.getName()  );
        }
        throw createLeavePageException("Page change canceled by user");

      }
    }
    this.deleteObservers();
  }

  public final void setDirty() {

    setDirty( true );

  }

  public final void resetDirty(){

    setDirty( false );

  }

  public final boolean isProvPaneDirty(){
    return isDirty;
  }

  /**
   * Apply is null-checked because the flag can change before createButtonPanel has run.
   */
  public final void setDirty( boolean b ) {

    if( db.on() ){
      db.println( "setDirty: " + this.getName() + ": "+
                  isDirty+" -> "+b );
    }
    isDirty = b;
    if (applyButton != null) applyButton.setEnabled(isDirty);

  }

  /**
   * Default value false: no grey out for default
   * overriding subclass should comply with semantic of this value
   */
  protected boolean queryRemainDirty(){
    return false;
  }

  public boolean onValidate(){
    return true;
  }


  /**
   * Writes the table through applyChangesToModel only when dirty, but still posts an "Apply" event
   * on the EventBus when nothing changed. A failed validation returns before that event.
   */
  public final void apply() {

    try {

      if (isDirty ) {

        setCursor( Cursor.WAIT_CURSOR );
        stopTableCellEditing();
        // Failed validation returns without writing; the finally block still restores the cursor.
        if( !onValidate() ) {
          return;
        }

        applyChangesToModel();
        // With the default queryRemainDirty, a successful write clears the dirty flag and disables
        // Apply.
        if (!queryRemainDirty()) {
          resetDirty();
        }

      }
      EventBus.instance().notifyEvent( this.getFullName(), "Apply" );
    }
    catch (AbstractCmsIOException e) {
      // Communication errors are only logged, so the pane stays dirty with no dialog; provisioning
      // errors show their own error id, and any other exception shows the generic apply failure.
      if( db.on() )
        db.println("caught " + e + " in Pane.apply");
     return;
    }
    catch (EMCProvisionError e) {
      if( db.on() )
        db.println("caught " + e + " in Pane.apply");
      ErrorMsg.displayError( this, e.getEID(), e.getEIDMsg() );
      return;
    }
    catch (Exception e) {
      db.printStackTrace(e);
      ErrorMsg.displayDetailed(this, EMC.EID_FAIL_APPLY_CHANGES, e.getMessage());
      return;
    }
    finally {
      setCursor(Cursor.DEFAULT_CURSOR);
    }
  }

  // Refresh the frame by reading values from model
  public final void refresh()  {

    // Unlike apply, which commits the current cell edit, refresh cancels it, so a half-typed value
    // is lost.
    try {
      setCursor( Cursor.WAIT_CURSOR );
      cancelTableCellEditing(); //in case a cell is in the middle of an edit...
      refreshFromModel();
      resetDirty();
    }
    catch (AbstractCmsIOException e) {
      db.printStackTrace(e);
      ErrorMsg.displayError(this, EMC.EID_FAIL_REFRESH_PANE);
      return;
    }
    catch (Exception e) {
      db.printStackTrace(e);
      ErrorMsg.displayError(this, EMC.EID_FAIL_REFRESH_PANE);
      return;
    }
    finally {
      setCursor(Cursor.DEFAULT_CURSOR);
    }
  }

  public void help() {

  }

  protected AbstractLeavePageException createLeavePageException(String msgCode) {
    if( db.on() )
      db.println("createLeavePageException");
    return new LeavePageException( msgCode );
  }

  /**
   * The table model is built over the node model, and the column editors are set before the saved
   * column widths are restored.
   */
  protected void init() {
    table = new JTable( new SpanCheckTableModel(nodeModel) );

    // create scroll pane & put table into it
    UScrollPane scrollPane = new UScrollPane(table);

    table.setColumnSelectionAllowed(false);
    table.setRowSelectionAllowed(false);
    table.setCellSelectionEnabled(true);

    prepareColumns();

    setBorder( BorderFactory.createEmptyBorder(5, 5, 5, 5) );
    setLayout( new BorderLayout( 5, 5 ) );

    add( scrollPane, BorderLayout.CENTER);

    /* restore column widths from prefs */
    TablePropertyMgr.getColumnPrefs( table, this.getClass().getName() );

    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // Cleared before the buttons are created, so even if createButtonPanel fails, init is not
    // repeated.
    notInited = false;
    createButtonPanel();


  }

  /**
   * Side, measured loss and resolution use plain 32-character fields; the two expected-loss
   * columns use number fields limited to 0 to 800.
   */
  protected void prepareColumns(){

    TableColumn column = table.getColumn( SpanCheckTableModel.columnNames[SpanCheckTableModel.SIDE_INDEX] );
    column.setCellEditor(new DefaultCellEditor(new FixedLengthField(32)));
    column.setPreferredWidth(100);
    FloatNumberField spanLossTextField = new FloatNumberField(32, MIN_EXP_SPAN_LOSS, MAX_EXP_SPAN_LOSS);
    column = table.getColumn( SpanCheckTableModel.columnNames[SpanCheckTableModel.EXP_MIN_SL_INDEX] );
    column.setCellEditor(new DefaultCellEditor(spanLossTextField));
    column.setPreferredWidth(200);
    // A fresh field is created so the max column gets its own editor component instead of sharing
    // the min column's.
    spanLossTextField = new FloatNumberField(32, MIN_EXP_SPAN_LOSS, MAX_EXP_SPAN_LOSS);

    column = table.getColumn( SpanCheckTableModel.columnNames[SpanCheckTableModel.EXP_MAX_SL_INDEX] );
    column.setCellEditor(new DefaultCellEditor(spanLossTextField));
    column.setPreferredWidth(200);
    column = table.getColumn( SpanCheckTableModel.columnNames[SpanCheckTableModel.MEAS_SL_INDEX] );
    column.setCellEditor(new DefaultCellEditor(new FixedLengthField(32)));
    column.setPreferredWidth(200);
    column = table.getColumn( SpanCheckTableModel.columnNames[SpanCheckTableModel.RESOL_INDEX] );
    column.setCellEditor(new DefaultCellEditor(new FixedLengthField(32)));
    column.setPreferredWidth(200);
  }

  /**
   * Returns inner table model.
   */
  protected SpanCheckTableModel getTableModel() {

    return (SpanCheckTableModel)table.getModel();

  }

  /**
   * Pushes the edited table values into the node model and clears the dirty flag.
   */
  public void applyChangesToModel() throws Exception{
     getTableModel().applyToModel();
     resetDirty();
  }

  /**
   * The pane's dirty flag follows the table model's own flag on every table event, so reverting an
   * edit can also clear it.
   */
  public void tableChanged(TableModelEvent evt) {

    if( this.getTableModel().isDirty() ){
      setDirty();
    }
    else {
      resetDirty();
    }
  }

  /**
   * Observer notifications are only logged and change nothing.
   */
  public synchronized void update(Observable observed, Object o) {

    if( db.on() ){
      db.println( "Got update from " + observed + " arg=" + o );
    }

  }

  public void destroy(){
    disposed = true;
    super.destroy();
  }

  /**
   * After reloading, an empty table disables Retrieve and Reset, since there is no side to measure
   * or reset.
   */
  public void refreshFromModel() throws Exception  {

    if( db.on() ){ db.println("refreshing ") ; };
    getTableModel().refreshFromModel();
    resetDirty();
    if (getTableModel().getRowCount() == 0) {
      retrieveButton.setEnabled(false);
      resetButton.setEnabled(false);
    } else {
      retrieveButton.setEnabled(true);
      resetButton.setEnabled(true);
    }
  }

  /**
   * Each entry registers the pane as a table listener again; leavingPage removes it only when the
   * page is actually left.
   */
  public void enteringPage() throws Exception {

    if( notInited ) {
      init();
    }

    if( isDirty ){
      if( db.on() ){
        db.println( "enteringPage: " + this.getName() + " is dirty" );
      }
    }

    if( db.on() ){
      db.println( "enteringPage: refreshing " + this.getName() );
    }

    ((SpanCheckTableModel)table.getModel()).addTableModelListener(this);
    // refresh reloads the rows and clears the dirty flag; after the saved widths are reapplied,
    // the table model is reloaded once more.
    refresh();

    /* restore column widths from prefs */
    TablePropertyMgr.getColumnPrefs( table, this.getClass().getName() );
    // refresh when finished entering page..


    getTableModel().refreshFromModel();


  }

  /**
   * Apply starts disabled and is enabled only by setDirty.
   */
  protected void createButtonPanel() {
    JPanel buttonBar = new JPanel(new BorderLayout(0, 0));
    retrieveButton = new JButton("Retrieve Span Loss values");
    retrieveButton.addActionListener(this);
    resetButton = new JButton(RESET);
    resetButton.addActionListener(this);


    // make timing label
    retrieveLabel = new JLabel(" ");
    retrieveButton.setToolTipText(TT_RETRIEVE);

    applyButton = new JButton(APPLY);
    applyButton.addActionListener(this);

    CSHelpButtonPane bottomPanel = new CSHelpButtonPane(CSHelpConst.SpanCheckPane);
    bottomPanel.addLeft(retrieveButton);
    bottomPanel.addLeft(resetButton);
    bottomPanel.addLeft(applyButton);
    bottomPanel.addRight(retrieveLabel);
    add(bottomPanel, BorderLayout.SOUTH);
    applyButton.setEnabled(false);

  }

  /**
   * The wait cursor is reset in the finally block right after Retrieve starts its thread, because
   * the measurement runs in the background.
   */
  public void actionPerformed(ActionEvent e) {
    Object src = e.getSource();
    String cmd = e.getActionCommand();

    try {
      if (src == retrieveButton) {
        uiToolkit.setCursor( Cursor.WAIT_CURSOR );
        updateConditions();
        // The repaint happens at once, before the background calculation has finished.
        getTableModel().fireTableDataChanged();
      }
      else if (src == resetButton) {
        // Reset reloads only the table model, and the dirty flag follows through tableChanged.
        getTableModel().refreshFromModel();
      }

      else if (src == applyButton) {
        this.apply();
      }

    }
    catch (Exception ex) {
      db.printStackTrace(ex);
      return;
    }
    finally {
      uiToolkit.setCursor( Cursor.DEFAULT_CURSOR );
    }
  }

 /**
  * Retrieve stays disabled until run finishes, so only one retrieval runs at a time.
  */
 private void updateConditions() {
    retrieveButton.setEnabled(false); // no more requests
    WindowHelper.setLabelText(retrieveLabel, "Retrieving values...");
    Thread requestWatch = new Thread(this, "Span Loss Retriever Thread");
    requestWatch.start();
  }

  /** Calculates the span loss of all sides and reports the sides that failed */
  public void run() {

    // Runs on the retriever thread, not on the event thread.
    ArrayList spanCheckModels =   nodeModel.getSpanCheckModels().getSpanCheckModel();
// Disable the reset button
    WindowHelper.setEnabled(resetButton, false);


    // A CannotPerform on one side does not stop the loop; that side shows up as failed through
    // isCalcSuccessful afterwards.
    for(int i=0;i<spanCheckModels.size();i++)
    {
       SpanCheckModel model = (SpanCheckModel)spanCheckModels.get(i);
       try
         {
            model.calculateSpanLoss();
         }

        catch (CannotPerform ex1)
         {

         }

    }

      {

        // Blocks for up to six seconds, or less if this pane's monitor is notified, before the
        // results are read.
        waitResponse();
        // If the pane was disposed during the wait, nothing is reported and the buttons stay
        // disabled.
        if(!disposed)
        {
         String side ="Not able to perform calculation for side:\n";
         int i;
         boolean error =false;
         for(i=0;i<spanCheckModels.size();i++)
         {
            SpanCheckModel model=(SpanCheckModel)spanCheckModels.get(i);
            // Each failed side is added on its own line; for example, if the EAST side fails, the
            // message ends with "EAST" followed by a newline.
            if(!model.isCalcSuccessful())
            {
              side+=model.getSide()+"\n";
			  error = true;
            }
         }
		 if (error)
		 {
         ErrorMsg.displayDetailed(
           this,
           EMC.EID_ERROR_MEAS_SPAN_LOSS_INPUT,
           side);
        }



        // Enable the button - next request
         updateWatchLabel(new Date());
         // Both buttons are enabled again only after the result message and the time label have
         // been updated.
         WindowHelper.setEnabled(retrieveButton, true);
         WindowHelper.setEnabled(resetButton, true);



        }
      }
  }

  /**
   * Object.wait needs this object's monitor, hence the synchronized method; an interrupt ends the
   * wait early without any notice.
   */
  synchronized private void waitResponse() {

  // Receive response from modules

    try {
    wait(6000);
    }
    catch (InterruptedException e) {
    }
  }


  /**
   * Records when the last retrieval finished and shows it formatted in the label next to the
   * buttons.
   */
  public void updateWatchLabel(Date d) {
    lastUpdate = d;
    WindowHelper.setLabelText( retrieveLabel, "Retrieved: " + getFormattedDateTime( lastUpdate ) );
  }

  /**
   * Only sets the disposed flag; unlike destroy, it does not run the inherited teardown.
   */
  public void dispose(){
     this.disposed = true;
  }


  /**
   * Unregisters the pane from the table model so edits made after leaving no longer change the
   * dirty flag.
   */
  private void deleteObservers(){
    if( this.getTableModel()!= null){
       this.getTableModel().removeTableModelListener(this);}
  }


  // Internal Debug
  protected static final SDebug
      db = new SDebug("SpanCheckPane");

}
