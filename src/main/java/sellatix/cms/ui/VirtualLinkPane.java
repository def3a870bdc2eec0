/*
 * Shows virtual links, labelled as provisionable patchcords, in a sortable multi-select table and
 * lets an authorized user create or delete them. The pane observes the shared VirtualLinksDirector
 * from construction and builds its table lazily on the first enteringPage. After that, every
 * director notification and every page entry reloads the data source on a background thread.
 * Deletion runs from the Delete button through a yes/no confirmation, removes each link at both
 * ends, and gathers per-link failures into one detail dialog that also lists the successes.
 */
package sellatix.cms.ui;

import sellatix.cms.loader.ElementFactoryFinder;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IVirtualLinkModel;
import sellatix.cms.model.NetCmsCommFailException;
import sellatix.cms.model.NoSuchVirtualLink;
import sellatix.cms.model.ResourceInUse;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.VirtualLinksDirector;
import sellatix.util.EID;
import sellatix.util.ErrorMsg;
import sellatix.util.IAsyncObserver;
import sellatix.util.NEMC;
import sellatix.util.PluralisationUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.DetailedDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.SortableRowTableModel;
import sellatix.util.job.JobStatus;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * A base class for pages that provide an interface for the creation and deletion (termination)
 * of Provisionable Patchcords.
 */
public class VirtualLinkPane extends AbstractPane 
        implements ActionListener, ListSelectionListener, IAsyncObserver {
    
    private static final SDebug db = new SDebug("VirtualLinkPane");
    
    protected JButton createPB, deletePB;
    
    /**
     * Shared director instance; the same one feeds the data source and receives this pane as an
     * observer.
     */
    protected VirtualLinksDirector vld = VirtualLinksDirector.instance();
    private VirtualLinkDataSource dataSource;
	private SortableRowTableModel tableModel;
	
	/**
	 * Guards update so that director notifications arriving before init, when no table or data
	 * source exists yet, are ignored.
	 */
	private boolean inited = false;
    private boolean shelfMode = false;
    /**
     * Taken from the UI model at construction; used for button enabling and the cell renderer
     * factory, and for link filtering only in shelf mode.
     */
    private INodeModel nm = null;
    
    /** Constructor.
     * 
     * @param title the title for the page.
     */
    public VirtualLinkPane(String title, TabbedView tv) {
        this(title, false, tv);
    }
    
    /**
     * Registers as an observer right away; dispose must be called to unregister, since nothing
     * else here removes it.
     */
    public VirtualLinkPane(String title, boolean shelfMode, TabbedView tv) {
        super(title, tv.getUiModel(), null);
        this.shelfMode = shelfMode;
        this.nm = tv.getUiModel().getNodeModel();
        vld.addObserver(this);
    }
    
    protected VirtualLinkCreationDialog getVirtualLinkCreationDialog() {
        // Passes shelf mode and the node model as the dialog's arguments; actionPerformed also
        // calls setShelfMode on the returned dialog when in shelf mode.
        return VirtualLinkCreationDialog.instance(this, new Object[] {Boolean.valueOf(this.shelfMode), this.nm});
    }
        
    protected void init() {
        setBorder(BorderFactory.createTitledBorder("Patchcord Terminations"));
        setLayout(new BorderLayout());

        ColumnRenderer[] renderers = createColumnRenderers();
        // A null node model makes the data source list every link and apply only its port-type
        // swap; passing the node model limits the rows to links at this node.
        dataSource = new VirtualLinkDataSource(vld, (this.shelfMode ? this.nm : null));
		tableModel = new SortableRowTableModel(dataSource, renderers);
		table = new UTable(tableModel);
		table.setRowSelectionAllowed(true);
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Selection changes flow to valueChanged, which keeps the Delete button in step with the
		// selection.
		table.getSelectionModel().addListSelectionListener(this);
		tableModel.initTable(table);

		UScrollPane jsp = new UScrollPane(table);
		add(jsp, BorderLayout.CENTER);

        setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
        
        add(getButtonBar(), BorderLayout.SOUTH);
        // Runs after getButtonBar so that deletePB exists; Delete starts disabled because nothing
        // is selected yet.
        setEditDeleteEnabled(false);
        // Restores saved column settings keyed by the concrete class name; destroy writes them
        // back under the same key.
        TablePropertyMgr.getColumnPrefs(table, getClass().getName());
        inited = true;
    }
    
    public void dispose() {
        vld.deleteObserver(this);
    }

	public void destroy(){
		TablePropertyMgr.setColumnPrefs(table, getClass().getName());
		super.destroy();
	}  
    
    protected JPanel getButtonBar() {
    	JPanel buttons = null;
    	createPB = new JButton("Create...");
    	createPB.addActionListener(this);
    	// Each button's initial enabling is decided by enableComponent against the node model;
    	// setEditDeleteEnabled later changes only Delete.
    	enableComponent(createPB, this.nm);
    	deletePB = new JButton("Delete...");
    	deletePB.addActionListener(this);
    	enableComponent(deletePB, this.nm);	
        buttons = createHorizontalPanel(null);
        CSHelpButtonPane buttonPane = new CSHelpButtonPane(getHelpID());
        buttonPane.addLeft(createPB);
        buttonPane.addLeft(deletePB);
        buttons.add(buttonPane);
        return buttons;
        
    }

	protected void clearTableSelection(){
	    // Clears rows 0 through count minus one; skipped when the table is empty, because a range
	    // of 0 to -1 is not valid.
	    if(table!=null && dataSource.getRowCount()!=0){
	    	table.removeRowSelectionInterval(0,(dataSource.getRowCount())-1);
	   	}
	}

    /**
     * Only the Delete button is driven here, and Create keeps the state getButtonBar gave it. An
     * unauthorized user always gets Delete disabled, and any disable also drops the table
     * selection.
     */
    protected void setEditDeleteEnabled(boolean enabled) {
        if (!isUserAuthorized()) {
            enabled=false;
        }
        if (!enabled) {
            clearTableSelection();
        }
        // Needs both the requested state and at least one selected row; for example, enabled true
        // with no rows selected still leaves Delete off.
        deletePB.setEnabled(enabled && table.getSelectedRowCount()>0);
    }
    
    public void update(Observable obs, Object obj) {
        db.fine(new StringBuffer().append("update(").append(obs).append(", ").append(obj).append(")").toString());
        // Any change notification from the director triggers a refresh, regardless of the arg.
        if (obs instanceof VirtualLinksDirector) {
            // Any notification from the director, whatever its argument, reloads the table once
            // init has built it.
            if (inited) {
                refresh();
            }
        }
    }
    
    
    public void enteringPage() {
        try {
            // The table is built on first entry only; each entry then reloads the rows.
            if (!inited) {
                this.init();
            }
            refresh();
		} catch (Exception e) {
            // Failures from init or refresh are only logged, and only when debugging is on, so the
            // page may stay empty.
            if (db.on) db.printStackTrace(e);
		}
    }
    
    public void leavingPage() throws Exception {
	}
    
    public void refresh() {
        this.dataSource.refresh(this);
        // The reload started above runs on its own thread, so this check and the logged count see
        // the rows from before it.
        final int idx = table.getSelectedRow();
        // Keep the user's selection; only disable edit/delete when there is no valid selection.
        if (idx<0 || idx>this.dataSource.getRowCount()) {
                // An index of -1 means no row is selected; an index past the row count means the
                // selection outlived the rows.
                setEditDeleteEnabled(false);
        }

        if (db.on()) db.fine("refresh: " + this.dataSource.getRowCount() + " PPC returned");
    }
    
    public void valueChanged(ListSelectionEvent e) {
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        // Any non-empty selection asks for Delete to be enabled; setEditDeleteEnabled still
        // applies the authorization and selected-row checks.
        setEditDeleteEnabled(!lsm.isSelectionEmpty());
    }

    private void deleteVlinks(IVirtualLinkModel[] data) {

        // An empty selection reports an error instead of showing a summary.
        if ((data == null) || (data.length == 0)) {
            ErrorMsg.displayError(this, NEMC.EID_NO_TERM_TYPE_SELECTED_PARAM_1, "Provisionable Patchcords");
            return;
        }
        db.info("Deleting " + data.length + " patchcords.");

        ArrayList successList = new ArrayList();
        ArrayList failureList = new ArrayList();
        boolean refresh = false;
        
        for (int i = 0; i< data.length; i++) {
            // For Each Virtual Link
            IVirtualLinkModel ivlm = data[i]; 
            db.info("Deleting " + ivlm + " ...");
            try {
                // Runs before either end is touched; if it throws, neither deletion is tried and
                // the link counts as a failure.
                VirtualLinksDirector.deletionSanityCheck(ivlm);
                try {
                    // A missing link at one end is logged, but the other end is still deleted and
                    // the link still counts as a success.
                    vld.deleteVirtualLink(ivlm.getOrigNode(), ivlm.getOrigVLID());
                } catch (NoSuchVirtualLink e) {
                    if (db.on) db.printStackTrace(e);
                    db.println("Deleting of orig. node (" + ivlm + ") failed:\n" + e.getMessage());
                }
                try {
                    vld.deleteVirtualLink(ivlm.getTermNode(), ivlm.getTermVLID());
                } catch (NoSuchVirtualLink e) {
                    if (db.on) db.printStackTrace(e);
                    db.println("Deleting of term. node (" + ivlm + ") failed:\n" + e.getMessage());
                }
                successList.add(ivlm);
            } catch (ResourceInUse e) {
                if (db.on) db.printStackTrace(e);
                addFailureReason(NEMC.EID_PPC_IN_USE_BY_CIRCUIT, ivlm, failureList);
                // Only failures force a reload here, so the table shows the links that remain
                // after a partial run.
                refresh = true;
            } catch (NetCmsCommFailException e) {
                if (db.on) db.printStackTrace(e);
                addFailureReason(NEMC.EID_NODE_COMM_FAILURE, ivlm, failureList);
                refresh = true;
            } catch (Exception e) {
                if (db.on) db.printStackTrace(e);
                addFailureReason(NEMC.EID_VIRTUAL_LINK_DELETE_FAILED, ivlm, failureList);
                refresh = true;
            }
        }

        //refresh vlinks
        if (refresh) {
            this.refresh();
        }

        db.info("Handling " + failureList.size() + " term deletion failures (" + successList.size() + " successes)" );
        // Shows nothing when every link succeeded.
        handleFailures(this, successList, failureList);
        return;
    }
    
    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();
        
        if (obj == createPB) {
            VirtualLinkCreationDialog vlcd = this.getVirtualLinkCreationDialog();
            if (this.shelfMode) {
                vlcd.setShelfMode(this.nm);
            }
            vlcd.show();

        } else if (obj == deletePB){
            // These are the table's selected row indices; each index at or past the row count
            // leaves a null slot, so the array length still matches the selection.
            int[] rows = table.getSelectedRows();

            IVirtualLinkModel[] vlm = new IVirtualLinkModel[rows.length];
            for (int i = 0; i<rows.length; i++) {
                int r = rows[i];
                if(r<this.dataSource.getRowCount()) {
                    // The cell value is cast to the whole link, just as the renderers cast every
                    // cell value.
                    vlm[i] = ((IVirtualLinkModel)this.tableModel.getValueAt(r, 0));
                }
            }

            VlinkDeletionConfirmDialog vdcd = new VlinkDeletionConfirmDialog(vlm);
            vdcd.show();
            // Deletion goes ahead only after the user answered Yes.
            if(vdcd.isOk()) {
                deleteVlinks(vlm);
            }
        }
    }
    
    /**
     * The renderer for displaying the contents of each of the
     * column cells in the table.
     */
    protected class VirtualLinkColumnRenderer extends AbstractColumnRenderer {

        /**
         * Column indices follow the order of columnNames, which the constructor uses to pick each
         * header text.
         */
        public static final int VL_ORIG_VLID_INDEX = 0;
        public static final int VL_ORIG_NODE_INDEX = 1;
        public static final int VL_ORIG_SLPO_INDEX = 2;
        public static final int VL_TERM_VLID_INDEX   = 3;
        public static final int VL_TERM_NODE_INDEX   = 4;
        public static final int VL_TERM_SLPO_INDEX   = 5;

        /**
         * Sets how many renderers createColumnRenderers builds; it matches the six entries of
         * columnNames, and a larger value would make the constructor index past that array.
         */
        public static final int COLUMN_NO = 6;
        
        public VirtualLinkColumnRenderer(int col, int width, boolean sortable, int alignment) {
            super(columnNames[col], width, sortable, alignment);
        }
        
        /**
         * Every cell is read-only.
         */
        public boolean isCellEditable(int colno, int row) {
            return false;
        }
        
        public Component getTableCellRendererComponent(JTable table, 
                                                       Object value, 
                                                       boolean isSelected, 
                                                       boolean hasFocus, 
                                                       int row, 
                                                       int column) {
          // The value is the whole link for the row; the text for the requested column is computed
          // and handed to a new default renderer for drawing.
          String s = getColumnContents((IVirtualLinkModel)value, column);  
          return new DefaultTableCellRenderer().getTableCellRendererComponent(table,
                                                                              s,
                                                                              isSelected, hasFocus, row, column);
        }     
        
        private String getColumnContents(IVirtualLinkModel vlm, int col) {
            String colContents = null;
            switch(col) {
                case VL_ORIG_VLID_INDEX:
                    colContents = Short.toString(vlm.getOrigVLID());
                    break;
                case VL_ORIG_NODE_INDEX:
                    colContents = VirtualLinkPane.this.vld.getNodeNameByIp(vlm.getOrigNode());
                    break;
                case VL_ORIG_SLPO_INDEX:
                    StringBuffer slpoo = new StringBuffer("");
                    IEntityModel em1 = vlm.getOrigEntity();
                    // Without an entity or its module there is nothing to format, so the cell
                    // reads Unknown.
                    if (em1 != null && em1.getModuleModel() != null) {
                      IEntityCellRenderer ecr = ElementFactoryFinder.getElementFactory(VirtualLinkPane.this.nm).createEntityCellRenderer(em1.getModuleModel());
                      INodeModel nm = em1.getNodeModel();
                      // The entity cell renderer gets the prefix "shelf " on multishelf nodes and
                      // "slot " otherwise; the rest of the text is its own.
                      if (Feature.provides(nm, Feature.MULTISHELF) && nm.isMultishelf()) {
                        slpoo.append(ecr.getString(em1, "shelf "));
                      } else {
                        slpoo.append(ecr.getString(em1, "slot "));
                      }
                    } else {
                        slpoo.append("Unknown");
                    }
                    colContents = slpoo.toString();
                    break;
                case VL_TERM_VLID_INDEX:
                    colContents = Short.toString(vlm.getTermVLID());
                    break;
                case VL_TERM_NODE_INDEX:
                    colContents = VirtualLinkPane.this.vld.getNodeNameByIp(vlm.getTermNode());
                    break;
                case VL_TERM_SLPO_INDEX:
                    StringBuffer slpot = new StringBuffer("");
                    IEntityModel em2 = vlm.getTermEntity();
                    if (em2 != null && em2.getModuleModel() != null) {
                      IEntityCellRenderer ecr = ElementFactoryFinder.getElementFactory(VirtualLinkPane.this.nm).createEntityCellRenderer(em2.getModuleModel());
                      INodeModel nm = em2.getNodeModel();
                      if (Feature.provides(nm, Feature.MULTISHELF) && nm.isMultishelf()) {
                        slpot.append(ecr.getString(em2, "shelf "));
                      } else {
                        slpot.append(ecr.getString(em2, "slot "));
                      }
                    } else {
                        slpot.append("Unknown");
                    }
                    colContents = slpot.toString();
                    break;
              default:
                  break;
            }
            return colContents;
        }

        public int compareColumn(Object objA, Object objB, int colno) {
            IVirtualLinkModel a = ((IVirtualLinkModel)objA);
            IVirtualLinkModel b = ((IVirtualLinkModel)objB);
            // Sorting compares the displayed text, so IDs sort as strings: 10 comes before 9
            // because "1" is less than "9".
            return getColumnContents(a, colno).compareTo(getColumnContents(b, colno));
        }
    }

    /**
     * Header texts indexed by the column constants in VirtualLinkColumnRenderer.
     */
    public static final String columnNames[] = { "Origination ID",
                                                 "Origination Node",
                                                 "Origination Shelf/Slot/Port",
                                                 "Termination ID",
                                                 "Termination Node",
                                                 "Termination Shelf/Slot/Port" };


    
    private ColumnRenderer[] createColumnRenderers() {
        ColumnRenderer renderers[] = new ColumnRenderer[VirtualLinkColumnRenderer.COLUMN_NO];
        for (int i = 0; i < renderers.length; i++) {
            renderers[i] = createColumnRenderer(i);
        }
        return renderers;
    }
    
    /**
     * Both ID columns are 75 wide, the node columns 100 and the shelf/slot/port columns 250; all
     * are sortable and left-aligned, and unknown indices give null.
     */
    private ColumnRenderer createColumnRenderer(int col) {
        VirtualLinkColumnRenderer ccr = null;
        switch (col) {
        case VirtualLinkColumnRenderer.VL_ORIG_VLID_INDEX:
            ccr = new VirtualLinkColumnRenderer(col, 75, true, JLabel.LEFT);
            break;
        case VirtualLinkColumnRenderer.VL_ORIG_NODE_INDEX:
            ccr = new VirtualLinkColumnRenderer(col, 100, true, JLabel.LEFT);
            break;
        case VirtualLinkColumnRenderer.VL_ORIG_SLPO_INDEX:
            ccr = new VirtualLinkColumnRenderer(col, 250, true, JLabel.LEFT);
            break;
        case VirtualLinkColumnRenderer.VL_TERM_VLID_INDEX:
            ccr = new VirtualLinkColumnRenderer(col, 75, true, JLabel.LEFT);
            break;
        case VirtualLinkColumnRenderer.VL_TERM_NODE_INDEX:
            ccr = new VirtualLinkColumnRenderer(col, 100, true, JLabel.LEFT);
            break;
        case VirtualLinkColumnRenderer.VL_TERM_SLPO_INDEX:
            ccr = new VirtualLinkColumnRenderer(col, 250, true, JLabel.LEFT);
            break;
        default:
            break;
        }
        return ccr;
    }
    
    public CSHelpID  getHelpID() {

    	    return  NetCSHelpConst.VirtualLinkPane;
    	  }

    
    
    protected class VlinkDeletionConfirmDialog {
        protected boolean ok = false;
        protected Object[] vlinksToDelete;
        
        public VlinkDeletionConfirmDialog(Object[] vlinksToDelete) {
            this.vlinksToDelete = vlinksToDelete;
        }

        public boolean isOk() {
            return ok;
        }
    
        public void show() {
        	
        	String text = "Really delete selected Provisionable "
        	+ PluralisationUtil.s("Patchcord",vlinksToDelete.length)+ "?";
            Object[] msgComponents = {new JLabel(text)};
            
            JOptionPane op = new JOptionPane(msgComponents, 
                                             JOptionPane.QUESTION_MESSAGE, 
                                             JOptionPane.YES_NO_OPTION, 
                                             SellatixDialog.QUESTION_ICON);
            // createDialog returns a modal dialog, so show blocks until the user answers or closes
            // it.
            JDialog d = op.createDialog(VirtualLinkPane.this, "Delete Provisionable "
                                	 + PluralisationUtil.s("Patchcord",vlinksToDelete.length));
            d.show();

            // Closing the window leaves the value null and No gives NO_OPTION, so ok stays false
            // in both cases.
            if (op.getValue() != null && ((Integer)op.getValue()).intValue() == JOptionPane.YES_OPTION) {
                ok = true;
            }            
        }
    }

    /**
     * Each entry is the link's text, a newline, then the message for the error code; a null list
     * is ignored.
     */
    protected static void addFailureReason(EID code, IVirtualLinkModel c, ArrayList failureList) {
        if (failureList != null) {
            failureList.add(new StringBuffer().append(c.toString()).append(":\n").append(ErrorMsg.getString(code)).toString());
        }
    }
    
    /**
     * Does nothing unless at least one failure was recorded, so successes alone raise no dialog.
     */
    protected static void handleFailures(Component context, ArrayList successList, ArrayList failureList) {

        if (failureList.size() > 0) {

            String msg = "";

            ImageIcon ico = SellatixDialog.WARNING_ICON;
            String prefix = "";
            int errors = failureList.size();
            
            ico = SellatixDialog.FATAL_ICON;
            String title = NEMC.EID_PPC_NOT_DELETED.getComposedMessage();

            // For example, with two failures and one success, the text lists the two failure
            // entries, then a blank line, then the one deleted link.
            msg = prefix + errors + " " + PluralisationUtil.s("Patchcord", errors) + " " + PluralisationUtil.s("was", errors) + " not deleted, as follows:\n";
            for (int i = 0; i < failureList.size(); i++) {
                msg += (String)failureList.get(i) + "\n";
            }
            msg += "\n";

            // mention deletions, if any:
            if (successList.size() > 0) {
                errors = successList.size();
                msg += "However, " + errors + " " + PluralisationUtil.s("Patchcord", errors) + " " +
                       PluralisationUtil.s("was", errors) + " deleted as follows:\n";
                for (int i = 0; i < successList.size(); i++) {
                	IVirtualLinkModel vlm = (IVirtualLinkModel)successList.get(i);
                    msg += vlm.toString() + "\n";
                }
            }

            Frame f = JOptionPane.getFrameForComponent(context);
            DetailedDialog fd = DetailedDialog.instance(f, "Error Processing Patchcords");
            fd.setText(title, ico);
            fd.append(msg);
            // Width is fixed at 500 pixels, and the dialog keeps the height it already has.
            fd.setSize(500, fd.getHeight());
            fd.show();
        }

    }

	/**
	 * Completion notices from the data source's background reload arrive here and are ignored.
	 */
	public void asyncUpdate(Object p, JobStatus status) {
	}
}
