/*
 * Shows a table of BLSR rows, backed by BlsrTableModel, and sets up how each column is drawn and
 * edited. The constructor reads the user's authorization once and stores it in
 * allowForceAndLockout. That flag decides which option lists the two operation editors offer. When
 * editing starts, BlsrOpEditor reads the row's current west or east protection op code and fills
 * its combo box with an option list looked up by name in the model's attribute map. The renderers
 * and most editors are static, so every instance of this pane shares them.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.SonetTopology.eElementType;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.BlsrModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractProvTablePane;
import sellatix.cms.ui.RevertiveBehaviorCellEditor;
import sellatix.cms.ui.RevertiveBehaviorRenderer;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.LetterOrDigitTextField;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * This panel contains a table of BLSR's and uses the
 * <code>BlsrTableModel</code> as a model for its contents.
 */
public class BlsrTablePane extends AbstractProvTablePane {

	
	/**
	 * Get the term to use when addressing this type of device in the GUI.
	 */
	protected String blsrTerm;
	/**
	 * Set in the constructor from the chassis terminology (getRingTerms(1)), so it is null until
	 * construction finishes.
	 */
	public String getBlsrTerm() { return blsrTerm; }
	protected String STS_TERM; 
	public String getStsTerm() { return STS_TERM; }

	// Don't allow forced or manual operations unless user is authorized.
	private boolean allowForceAndLockout = true;

	/**
	 * Multi-line renderer for the status columns; the font is taken from a fresh JLabel so these
	 * cells match the label-based cells around them.
	 */
	protected static class TextAreaRenderer extends JTextArea implements TableCellRenderer{   
		public TextAreaRenderer() {   
            setBorder(BorderFactory.createEmptyBorder(2, 2, 0, 0));
            setFont(new JLabel().getFont());
            setOpaque(true);
        }    
        public Component getTableCellRendererComponent(JTable table,    
                                                   Object value,    
                                                   boolean isSelected,    
                                                   boolean hasFocus,    
                                                   int row, int column) {    
            // String.valueOf turns a null value into the text "null" instead of throwing.
            setText(String.valueOf(value));    
            if(isSelected) {    
                setForeground(table.getSelectionForeground());    
                setBackground(table.getSelectionBackground());    
            } else {    
                setForeground(table.getForeground());    
                setBackground(table.getBackground());    
            }    
            
            // Set row height based on contents
          	int height = getPreferredSize().height;
			// The table-wide row height is only ever raised, never lowered, so the tallest status
			// text rendered so far sets the height of every row.
			if (height > table.getRowHeight())
				table.setRowHeight(height);

            return this;    
        }    
    } 	

    /**
     * These static editors and renderers are shared by every BlsrTablePane instance and by the
     * columns they are assigned to.
     */
    private static DefaultCellEditor
    	ringIdEditor = new DefaultCellEditor(new LetterOrDigitTextField(6));
	
	/**
	 * Node id editor built with the bounds 0 and 31 passed to getIntegerRangeCellEditor.
	 */
	private static DefaultCellEditor
		nodeIdEditor = getIntegerRangeCellEditor(0, 31);

	/**
	 * One instance serves both the west and east revert-time columns, 4 and 5.
	 */
	private static DefaultCellEditor
		revertEditor = new RevertiveBehaviorCellEditor(true);
	
	private static DefaultTableCellRenderer
		centeredRenderer = new DefaultTableCellRenderer();

	private static RevertiveBehaviorRenderer
		revertRenderer;
		
	private static TableCellRenderer
			lineRenderer;
	
	static {
		// Renderers are configured once, when the class loads, before any pane uses them.
		centeredRenderer.setHorizontalAlignment(SwingConstants.CENTER);
		revertRenderer = new RevertiveBehaviorRenderer();
		lineRenderer = new TextAreaRenderer();
	}
	
	private static final SDebug db = new SDebug("BlsrTablePane");
	
	/**
	 * Side selectors passed to BlsrOpEditor; they decide whether it reads the row's west or east
	 * protection op.
	 */
	public static final int EAST_OP = 0;
	public static final int WEST_OP = 1;

	/**
	 * Create a panel with a table of BLSR's.
	 *
	 * @param title	the title of this panel
	 * @param view	the graphical view to which this will be attached and
	 *				from which it will obtain data
	 * @param type	One of <code>EDIT_TABLE</code> or <code>VIEW_TABLE</code>.
	 */
	public BlsrTablePane(String title, TabbedView view, int type) {
    	// The base class gets the flag type == 1; the same test later turns row selection on or
    	// off.
    	super(title, view, new BlsrTableModel((IChassisModel) view.getUiModel(), type), type == 1);

		// Read once per pane, so a change in the user's authorization takes effect only when a new
		// pane is built.
		allowForceAndLockout = isUserAuthorized(SecurityLevel.MAINTENANCE);

		// The editors are built after super(...) has run, because their constructors call
		// getAttributes, which goes through dataModel.
		BlsrOpEditor west_editor = new BlsrOpEditor(allowForceAndLockout, WEST_OP);
		BlsrOpEditor east_editor = new BlsrOpEditor(allowForceAndLockout, EAST_OP);

		IChassisModel chassisModel = (IChassisModel) view.getUiModel();
		TDMTerminology terms = chassisModel.getTDMTerminology();					
		blsrTerm = terms.getRingTerms(1);
		STS_TERM = terms.getGeneralTerms(0);
		
		BlsrTableModel mdl = (BlsrTableModel) dataModel;

		table.getColumnModel();		
		int i = 0;

		// Editors go on columns 2, 3, 4, 5, 7 and 9; columns 0, 1, 6 and 8 get none here.
		setColumnCellEditor(2, ringIdEditor);	// ring id
		setColumnCellEditor(3, nodeIdEditor);	// node id
		setColumnCellEditor(4, revertEditor);	// west revert time
		setColumnCellEditor(5, revertEditor);	// east revert time
		setColumnCellEditor(7, west_editor);	// west operation
		setColumnCellEditor(9, east_editor);	// east operation

		// i counts from 0 to 9 in order, so the order of these calls must match the column order.
		setColumnAttributes(i++, 50, true, centeredRenderer);	// name
		setColumnAttributes(i++, 50, true, centeredRenderer);	// signal rate
		setColumnAttributes(i++, 50, true, centeredRenderer);	// ring id
		setColumnAttributes(i++, 50, true, centeredRenderer);	// node id
		setColumnAttributes(i++, 100, true, revertRenderer);	// west revert time
		setColumnAttributes(i++, 100, true, revertRenderer);	// east revert time
		setColumnAttributes(i++, 110, true, lineRenderer);	// West Status
		setColumnAttributes(i++, 90, true, centeredRenderer);	// West operation
		setColumnAttributes(i++, 110, true, lineRenderer);	// East status		
		setColumnAttributes(i++, 90, true, centeredRenderer);	// East operation

		// Passing -1 tells Swing that no single column caused the resize, so it spreads the widths
		// across all columns.
		table.sizeColumnsToFit(-1);

		table.setCellSelectionEnabled(false);
		// Cell selection is off, and rows are selectable only when type is 1.
		table.setRowSelectionAllowed(type == 1);		
	}
	
	/**
	 * Get attributes from the attribute map.
	 */
	protected Attribute [] getAttributes(String s) {
		// Looks up a named option list, such as "blsrOp.2F.full", in the table model's attribute
		// map.
		return ((BlsrTableModel) dataModel).getAttributeMap().getAttributeArray(s);
	}	

	/**
	 * Combo box editor for the west or east operation column; its options depend on the row's
	 * current op code, on fiber type and on authorization.
	 */
	protected class BlsrOpEditor extends DefaultCellEditor {
		private DefaultComboBoxModel choices2F;
		private DefaultComboBoxModel choices4F;
		private int eastWest;

		/**
		 * The two default lists are built once per editor and reused whenever the current op is a
		 * nop; every other case builds a new combo model on each edit.
		 */
		public BlsrOpEditor( boolean full, int eastWest ) {
			super(new JComboBox());
			if ( full ) {
				choices2F = new DefaultComboBoxModel(getAttributes("blsrOp.2F.full"));
				choices4F = new DefaultComboBoxModel(getAttributes("blsrOp.4F.full"));
			}
			else {
				choices2F = new DefaultComboBoxModel(getAttributes("blsrOp.2F.min"));
				choices4F = new DefaultComboBoxModel(getAttributes("blsrOp.4F.min"));
			}
			this.eastWest = eastWest;
		}

		/**
		 * Sets at most one flag, because each flag tests a different value of the same op code.
		 * For example, west op value 2 sets forceSpan. If the user is not authorized, forceSpan
		 * fails its branch and the row gets the "blsrOp.clear" list.
		 */
		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
			boolean nop = false, exerSpan = false, exerRing = false, manSpan = false,
				manRing = false, forceSpan = false, forceRing = false;
			// Uses the view row index directly as the model row.
			BlsrModel blsr = ((BlsrTableModel) table.getModel()).getBlsrModel(row);
			// Op code 0 or 8 counts as nop, which offers the default 2F or 4F list.
			if ( eastWest == WEST_OP ) {
				if ( blsr.getWestProtectionOp().kOp.value() == 0 ||
					blsr.getWestProtectionOp().kOp.value() == 8 )
					nop = true;
			}
			else if ( eastWest == EAST_OP ) {
				if ( blsr.getEastProtectionOp().kOp.value() == 0 ||
					blsr.getEastProtectionOp().kOp.value() == 8 )
					nop = true;
			}

			if ( (eastWest == WEST_OP && blsr.getWestProtectionOp().kOp.value() == 6) ||
				(eastWest == EAST_OP && blsr.getEastProtectionOp().kOp.value() == 6) )
				exerSpan = true;
				
			if ( (eastWest == WEST_OP && blsr.getWestProtectionOp().kOp.value() == 7) ||
				(eastWest == EAST_OP && blsr.getEastProtectionOp().kOp.value() == 7) )
				exerRing = true;

			if ( (eastWest == WEST_OP && blsr.getWestProtectionOp().kOp.value() == 4) ||
				(eastWest == EAST_OP && blsr.getEastProtectionOp().kOp.value() == 4) )
				manSpan = true;
				
			if ( (eastWest == WEST_OP && blsr.getWestProtectionOp().kOp.value() == 5) ||
				(eastWest == EAST_OP && blsr.getEastProtectionOp().kOp.value() == 5) )
				manRing = true;

			if ( (eastWest == WEST_OP && blsr.getWestProtectionOp().kOp.value() == 2) ||
				(eastWest == EAST_OP && blsr.getEastProtectionOp().kOp.value() == 2) )
				forceSpan = true;
				
			if ( (eastWest == WEST_OP && blsr.getWestProtectionOp().kOp.value() == 3) ||
				(eastWest == EAST_OP && blsr.getEastProtectionOp().kOp.value() == 3) )
				forceRing = true;

			// Defaults to 2-fiber, so if reading the type throws, the 2F lists are used.
			boolean is2Fiber = true;
			try {
				is2Fiber = ((BlsrTableModel) table.getModel()).getBlsrModel(row).getTypeEnum() == eElementType.BLSR_2_WIRE;
			}
			catch (Exception e) {
				db.finer("Exception/NOP, assuming 2-fiber " + e);
			}

			DefaultComboBoxModel tmp;
			// Branches are checked in this order, and the first flag that is set decides the list.
			if ( nop ) {
				tmp = is2Fiber ? choices2F : choices4F;
			}
			else if ( exerSpan ) {
				// The span cases always use 4F keys, whatever the result of is2Fiber.
				if ( allowForceAndLockout )
					tmp = new DefaultComboBoxModel(getAttributes("blsrOp.4F.exerSpan.full"));
				else
					tmp = new DefaultComboBoxModel(getAttributes("blsrOp.4F.exerSpan.min"));
			}
			else if ( exerRing ) {
				if ( is2Fiber ) {
					if ( allowForceAndLockout )
						tmp = new DefaultComboBoxModel(getAttributes("blsrOp.2F.exerRing.full"));
					else
						tmp = new DefaultComboBoxModel(getAttributes("blsrOp.2F.exerRing.min"));
				}
				else {
					if ( allowForceAndLockout )
						tmp = new DefaultComboBoxModel(getAttributes("blsrOp.4F.exerRing.full"));
					else
						tmp = new DefaultComboBoxModel(getAttributes("blsrOp.4F.exerRing.min"));
				}
			}
			else if ( manSpan ) {
				if ( allowForceAndLockout )
					tmp = new DefaultComboBoxModel(getAttributes("blsrOp.4F.manSpan.full"));
				else
					tmp = new DefaultComboBoxModel(getAttributes("blsrOp.4F.manSpan.min"));
			}
			else if ( manRing ) {
				if ( is2Fiber ) {
					if ( allowForceAndLockout )
						tmp = new DefaultComboBoxModel(getAttributes("blsrOp.2F.manRing.full"));
					else
						tmp = new DefaultComboBoxModel(getAttributes("blsrOp.2F.manRing.min"));
				}
				else {
					if ( allowForceAndLockout )
						tmp = new DefaultComboBoxModel(getAttributes("blsrOp.4F.manRing.full"));
					else
						tmp = new DefaultComboBoxModel(getAttributes("blsrOp.4F.manRing.min"));
				}
			}
			else if ( forceSpan && allowForceAndLockout ) {
				// The force cases are reached only by authorized users; otherwise they fall
				// through to the clear list.
				tmp = new DefaultComboBoxModel(getAttributes("blsrOp.4F.forceSpan.full"));
			}
			else if ( ( forceRing && allowForceAndLockout ) ) {
				// As with exerRing and manRing, the fiber type picks a 2F or 4F list.
				if ( is2Fiber )
					tmp = new DefaultComboBoxModel(getAttributes("blsrOp.2F.forceRing.full"));
				else
					tmp = new DefaultComboBoxModel(getAttributes("blsrOp.4F.forceRing.full"));
			}
			else {
				// Covers op codes that match no flag, and force ops when the user is not
				// authorized.
				tmp = new DefaultComboBoxModel(getAttributes("blsrOp.clear"));
			}

			((JComboBox) getComponent()).setModel(tmp);
			// The model is swapped before the base class sets up the combo box for this cell, so
			// each edit shows the list for the current state.
			return super.getTableCellEditorComponent(table, value, isSelected, row, column);
		}
	}
}
