/*
 * Builds a spreadsheet-like JTable over an array of optics line models, lets the user edit each
 * line's parameters, and writes the edits back to those models. The constructor only stores the
 * models. init runs on the first enteringPage: it creates the table model, makes this pane its
 * TableModelListener, configures columns through the overridable prepareColumns, and observes each
 * non-null line model. Table events keep the pane's dirty flag in step with the table model.
 * applyChangesToModel may ask for confirmation before pushing data to the models, and CHANGED
 * notifications from a model refresh only that model's row. Column widths are saved and restored
 * under the concrete class name.
 */
package sellatix.cms.ui.oadm;

import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

/**
 *  Shows the Parameter Provisioning Information
 */
public abstract class AbstractOadmParametersProvPane 
            extends NodeProvPane
            implements TableModelListener {
     
    /*============================================================
                        DATA MEMBERS 
     *============================================================*/
    protected OadmParametersTableModel dataModel;
    /**
     * Each entry backs one table row, and its array index is the line index passed to
     * refreshLineFromModel. Entries may be null; the observer loops skip them.
     */
    protected AbstractOpticsLineModel[] lineModels;
    /**
     * Set from lineModels.length only in init, so it stays 0 until then; registerWithModel and
     * destroy use it as their loop bound.
     */
    protected int numLines;
    /**
     * The UI model cast to OpticsModuleModel in init. Its equipment type chooses the wavelength
     * editors, and getAttributeArray reads its attribute map, so both need init to have run.
     */
    protected OpticsModuleModel eqpmtModel;

    /**
     * Guards init so it runs on the first enteringPage rather than in the constructor; it is
     * cleared only as the last step of init.
     */
    private boolean notInited = true;


    /*============================================================
                        CONSTRUCTORS
     *============================================================*/
    public AbstractOadmParametersProvPane(String name, TabbedView parent, AbstractOpticsLineModel[] clientModels) {
        super(name, parent);
        // The caller's array itself is kept, not a copy, so destroy nulling its entries is visible
        // to whoever passed it in.
        this.lineModels = clientModels;
    }

    protected void init() {
        // Throws ClassCastException if this pane's UI model is not an OpticsModuleModel.
        this.eqpmtModel = (OpticsModuleModel)this.getUiModel();
        
        this.numLines = lineModels.length;
        // Goes through the overridable getDataModel, so a subclass can supply its own table model;
        // the default wraps lineModels.
        dataModel = getDataModel();
        // The listener is attached before any editing can happen, so every cell edit reaches
        // tableChanged and updates the dirty flag.
        dataModel.addTableModelListener(this);
        table = new JTable(dataModel);
        
        UScrollPane sp = new UScrollPane(table);

        // set up the default selection behaviour so the JTABLE is like a spreadsheet
        table.setColumnSelectionAllowed(false);
        table.setRowSelectionAllowed(false);
        table.setCellSelectionEnabled(true);

        // Must follow table creation, because prepareColumns finds columns by header name in this
        // table.
        prepareColumns();

        // Comes after dataModel exists, since a model notification ends in
        // dataModel.refreshLineFromModel.
        registerWithModel();
        
        add(sp, BorderLayout.CENTER);
        // Saved widths are keyed by the concrete class name, so each subclass keeps its own
        // layout; auto-resize is then switched off so those widths are not stretched to fit the
        // viewport.
        TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // If anything above throws, notInited stays true and the next enteringPage runs init again
        // from the start.
        notInited = false;
    }

    /*============================================================
                        BASIC INIT
     *============================================================*/
    protected void prepareColumns() {
        // Looks every column up by its header text from OadmParametersTableModel.columnNames, so
        // it must run while all columns are still in the view; subclass overrides call this first
        // and hide columns afterwards.
        TableColumn tc;   

        /* PORT  */
        tc = table.getColumn(OadmParametersTableModel.columnNames[OadmParametersTableModel.LINENUMBER_INDEX]);
        tc.setPreferredWidth(90);
        tc.setCellRenderer( PORT_CELL_RENDERER );
      
        /* NAME */
        tc = table.getColumn(OadmParametersTableModel.columnNames[OadmParametersTableModel.PORTNAME_INDEX]);
        tc.setCellEditor(new DefaultCellEditor(new FixedLengthField(32)));
        tc.setPreferredWidth(150);

        /* Admin State */
        AdminState[] validOOSStates = AdminState.getAdminStatesNoIS(AdminState.isANSI(this.getUiModel().getNodeModel().getFramingType()));
        JComboBox statusBox = new JComboBox<>(validOOSStates); 
        statusBox.setEditable(false);
        tc = table.getColumn(OadmParametersTableModel.columnNames[OadmParametersTableModel.ADMIN_STATE_INDEX]);
        tc.setCellEditor(new DefaultCellEditor(statusBox));
        // sizeWidthToFit fits the column to its header cell when it has its own header renderer;
        // the resulting width is then copied into the preferred width so layout keeps it.
        tc.sizeWidthToFit();
        tc.setPreferredWidth(tc.getWidth());

        /* Field */
        tc = table.getColumn(OadmParametersTableModel.columnNames[OadmParametersTableModel.SERVICE_STATE_INDEX]);
        tc.setCellEditor(new DefaultCellEditor(new FixedLengthField(32)));
        tc.sizeWidthToFit();
        tc.setPreferredWidth(tc.getWidth());


        /* Wavelength */
        tc = table.getColumn(OadmParametersTableModel.columnNames[OadmParametersTableModel.EXPECTED_WAVEL_INDEX]);
        // Only equipment types 134, 135 and 136 get a wavelength combo, each filled from a
        // different string list of the data model; any other type keeps the table's default editor
        // for this column.
        if (134 == eqpmtModel.getEqType()) {
          tc.setCellEditor(new DefaultCellEditor(getComboBoxForWavelength_1C()));
        } else if (135 == eqpmtModel.getEqType()) {
          tc.setCellEditor(new DefaultCellEditor(getComboBoxForWavelength_2C()));
        } else if (136 == eqpmtModel.getEqType()) {
          tc.setCellEditor(new DefaultCellEditor(getComboBoxForWavelength_4C()));
        }
        tc.setPreferredWidth(90);

        /* BWavelength */
        tc = table.getColumn(OadmParametersTableModel.columnNames[OadmParametersTableModel.EXPECTED_BAND_INDEX]);
        // Likewise only types 137 and 138 get a combo for this column, from the one-band and
        // four-band string lists.
        if (137 == eqpmtModel.getEqType()) {
          tc.setCellEditor(new DefaultCellEditor(getComboBoxForWavelength_1B()));
        } else if (138 == eqpmtModel.getEqType()) {
          tc.setCellEditor(new DefaultCellEditor(getComboBoxForWavelength_4B()));
        }
        tc.setPreferredWidth(90);

        tc = table.getColumn(OadmParametersTableModel.columnNames[OadmParametersTableModel.RING_DIRECTION_INDEX]);
        tc.setCellEditor(new DefaultCellEditor(getComboBoxForRingDirection()));
        tc.setPreferredWidth(100);

        /* Minimum Power for Opt Line */
        tc = table.getColumn(OadmParametersTableModel.columnNames[OadmParametersTableModel.VOA_MODE_INDEX]);
        tc.setPreferredWidth(170);

        /* Maximum Power for Opt Line */
        tc = table.getColumn(OadmParametersTableModel.columnNames[OadmParametersTableModel.VOA_ATTENCAL_INDEX]);
        tc.setPreferredWidth(170);

        /* Target Power for Opt Line */
        tc = table.getColumn(OadmParametersTableModel.columnNames[OadmParametersTableModel.VOA_ATTENREF_INDEX]);
        tc.setPreferredWidth(170);

        tc = table.getColumn(OadmParametersTableModel.columnNames[OadmParametersTableModel.SOAK_TIME_INDEX]);
        // Only a minimum width is set here; the preferred width stays at whatever the column
        // already has.
        tc.setMinWidth(20);

    }

    protected void setAttrCellEditor(int col, String fName) {
      // Passing -1 means the fitted width is copied into the preferred width.
      setAttrCellEditor(col, fName, -1);
    }


    /**
     * Builds a non-editable combo of the Attribute values that the element defaults give for
     * fName. If there are none, it logs a warning and hides the column instead. Only -1 copies the
     * fitted width into the preferred width; any other value, such as 60 from the subclasses, just
     * skips that step and is not applied as a width.
     */
    protected void setAttrCellEditor(int col, String fName, int sizeWidth) {
        TableColumn tc;
        tc = table.getColumn(OadmParametersTableModel.columnNames[col]);

        try {
            Attribute[] attrs = this.getAttributeArray(fName);
            tc.setCellEditor(new DefaultCellEditor(getComboBoxFor(attrs)));
            tc.sizeWidthToFit();
            if (sizeWidth == -1) {
              tc.setPreferredWidth(tc.getWidth());
            }
        } catch (NoSuchElementException nsee) {
       
          db.println("WARNING: cannot find attributes for " + fName +   
             "\nPlease edit ElementDefaults.java");

           // JTable.removeColumn only drops the column from the view's column model; the table
           // model and its column indexes are unchanged.
           table.removeColumn(tc);
        }
     
    }
    
    protected void removeColumn(int col) {
        TableColumn tc;
        // JTable.getColumn throws IllegalArgumentException when no column with that header is in
        // the view, so each column can be removed only once.
        tc = table.getColumn(OadmParametersTableModel.columnNames[col]);
        table.removeColumn(tc);
    }


    protected JComboBox getComboBoxFor(Attribute[] a) {
        JComboBox frameFormatsBox = new JComboBox<>(a);
        frameFormatsBox.setEditable(false);
        return frameFormatsBox;
    }

    protected JComboBox getPJMonitorCombo() {
        
        JComboBox ppjMonitorStrings = new JComboBox<>();
        return ppjMonitorStrings;
    }


    /*============================================================
                        RESOURCES
     *============================================================*/
    protected OadmParametersTableModel getDataModel() {
        return new OadmParametersTableModel(this.lineModels);
    }

    public Attribute[] getAttributeArray(String fName) 
        throws NoSuchElementException {
        // A null from the attribute map is turned into NoSuchElementException, which
        // setAttrCellEditor catches to hide the column.
        Attribute[]attrsAttr = ElementDefaults.getAttributeMap(eqpmtModel).getAttributeArray(fName);
        if (attrsAttr == null)
            throw new NoSuchElementException();
        return attrsAttr;
    }

    protected JComboBox getComboBoxForStatus() {
        JComboBox statusBox = new JComboBox<>(dataModel.getStatusStrings());
        statusBox.setEditable(false);
        return statusBox;
    }

    protected JComboBox getComboBoxForWavelength_1C() {
        // Each wavelength box lists strings supplied by the table model and is not editable, so a
        // cell can only take one of those strings.
        JComboBox wavelengthBox = new JComboBox<>(dataModel.getWavelengthStrings());
        wavelengthBox.setEditable(false);
        return wavelengthBox;
    }

    protected JComboBox getComboBoxForWavelength_2C() {
        JComboBox wavelengthBox = new JComboBox<>(dataModel.getOadm2Chn_WavelengthStrings());
        wavelengthBox.setEditable(false);
        return wavelengthBox;
    }

    protected JComboBox getComboBoxForWavelength_4C() {
        JComboBox wavelengthBox = new JComboBox<>(dataModel.getOadm4Chn_WavelengthStrings());
        wavelengthBox.setEditable(false);
        return wavelengthBox;
    }

    protected JComboBox getComboBoxForWavelength_1B() {
        JComboBox wavelengthBox = new JComboBox<>(dataModel.getOadm1Band_WavelengthStrings());
        wavelengthBox.setEditable(false);
        return wavelengthBox;
    }

    protected JComboBox getComboBoxForWavelength_4B() {
        JComboBox wavelengthBox = new JComboBox<>(dataModel.getOadm4Band_WavelengthStrings());
        wavelengthBox.setEditable(false);
        return wavelengthBox;
    }

    protected JComboBox getComboBoxForRingDirection() {
        JComboBox RingdirectionBox = new JComboBox<>(dataModel.getringDirectionStrings());
        RingdirectionBox.setEditable(false);
        return RingdirectionBox;
    }

    protected boolean queryRemainDirty() {
        return true;
    }

    /*============================================================
                        OPERATIONS
     *============================================================*/
    /*----------------------------------------
             APPLIES CHANGES TO THE MODEL
     *----------------------------------------*/
    public void applyChangesToModel() throws Exception {
      StringBuffer warningShown = new StringBuffer();
      boolean severStateWarningIssued = false;
      boolean oosStateWarningIssued = false; 
      // If any row's admin state is being changed to a form of OOS, the base OOS warning text is
      // added and confirmation becomes mandatory.
      if (AdminState.adminStateChangedToFormOfOOS(dataModel, lineModels)) {
             oosStateWarningIssued = true;
             warningShown.append(AdminState.getBaseOosWarning(terms) + "\n");
      }

      if (severStateWarningIssued || oosStateWarningIssued) { 
            boolean confirm;
            if (oosStateWarningIssued) {
                // In the OOS case the severity message for the same rows is appended, and
                // confirm=false selects getApplyString(false) as the closing prompt.
                String warningString = AdminState.getSevWarningMsg(dataModel, lineModels, severStateWarningIssued);
                confirm = false;
                warningShown.append(warningString + "\n");
            } else {
                confirm = true;
            }

          warningShown.append("\n");
          if (!confirm) {
            warningShown.append(getApplyString(false));
          } else {
            warningShown.append(getApplyString());
          }

          
          // Answering no returns before anything is written, so the models stay unchanged and the
          // pane stays dirty.
          if (!SellatixDialog.yesNoDialog(this, warningShown.toString(), "Confirmation Dialog")) {
              return;
          }
      }

      // Pushes every row's edits into the line models, then clears the pane's dirty flag.
      dataModel.applyToModel();
      this.resetDirty();
    }

    /*---------------------------------------------------------------
                 watches for data being entered into the table
                 which indicates a change has been made
     *---------------------------------------------------------------*/
    public void tableChanged(TableModelEvent e) {
        // After every table event, including those caused by refreshes, the pane's dirty flag is
        // set to match the table model's isDirty.
        if (dataModel.isDirty()) {
            setDirty();
        } else {
            resetDirty();
        }
    }

    /*-----------------------------------------------------
          UPDATES THE GUI
          THIS IS CALLED ONLY ON A MODEL CHANGE
    *-----------------------------------------------------*/
    public void update(Observable o, Object arg) {
      // Only an Integer argument equal to CHANGED causes a refresh; any other notification is
      // ignored. The row refresh is wrapped in a Runnable and handed to requestRefresh instead of
      // being run here.
      if ((arg instanceof Integer) && (((Integer)arg).equals(ModelUpdateType.CHANGED))) {
            if (db.on()) {
                db.println("Got an Update Message for " + o);
            }
            requestRefresh(o, getRefreshThread(o));
        }
    }

    /**
     * Captures the notifying model, so the Runnable refreshes only the row belonging to that
     * model.
     */
    private Runnable getRefreshThread(final Observable model) {
        return new Runnable() {
            public void run() {
                refreshLine(model);
            }
        };
    }

    protected void refreshLine(Observable model) {
        // indexOf compares with equals and takes the first match. A model that is not in the
        // array, for example after destroy nulled the slots, gives -1 and only a debug message.
        int lineIndex = Arrays.asList(lineModels).indexOf(model);
        if (lineIndex != -1) {
            if (db.on()) {
                db.println("Refreshing Line " + lineIndex);
            }
            dataModel.refreshLineFromModel(lineIndex);
        } else {
            if (db.on()) {
                db.println("In OadmParametersTableModel changeMessage cannot "
                      + "find Model " + model);
            }
        }
    }


    /*-----------------------------------------------
        REGISTERS THE MODELS WITH THE PANEL
        MAKES CERTAIN THAT 'UPDATE(...)' IS CALLED
        WHEN A CHANGE OCCURS IN ANY OF THE MODELS
    -------------------------------------------------*/
    protected void registerWithModel() {
        
        for (int i = 0; i < this.numLines; i++) {
            if (lineModels[i] != null) {
                lineModels[i].addObserver(this);
            }
        }
   
    }

    /*-----------------------------------------
           PERFORMS ANY CLEAN-UP 
    *-----------------------------------------*/
    public void destroy() {
        // Stops observing each non-null model and then nulls every slot. Column widths are saved
        // before the superclass tears down.
        for (int i = 0; i < this.numLines; i++) {
            if (lineModels[i] != null) {
                lineModels[i].deleteObserver(this); 
            }
            lineModels[i] = null;
        }
        TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        super.destroy();
    }


    /*-----------------------------------------------
      REFRESHES THE DATA FROM THE MODEL
     *-----------------------------------------------*/
    public void refreshFromModel() throws Exception {
        if (db.on()) {
            db.println("refreshing ");
        }
        // Reloads every row from the models and clears the dirty flag, discarding any unapplied
        // edits.
        dataModel.refreshFromModel();
        resetDirty();
    }

    /*----------------------------------------
              MUST BE DONE WHEN WE ARE 
            NOT IN THE CONSTRUCTOR
     *----------------------------------------*/
    public void enteringPage() throws Exception {
        // The first entry builds the table. Column preferences are then reapplied on every later
        // entry as well.
        if (notInited) {
            init();
        }
        super.enteringPage();
        TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
    }

    
    public void leavingPage() throws Exception {
        // Saves the current widths before the superclass handles leaving.
        TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        super.leavingPage();
    }
	
	/*============================================================
						DATA MEMEBERS
	 *============================================================*/
	protected static final SDebug db = new SDebug("AbstractOadmParametersProvPane");
}
