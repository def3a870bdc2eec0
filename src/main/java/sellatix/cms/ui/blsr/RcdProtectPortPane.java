package sellatix.cms.ui.blsr;

import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.blsr.BlsrNode;
import sellatix.cms.model.blsr.BlsrRingModel;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.util.ComparisonUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.UComboBox;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;

/**
 *
 * This pane allows the user to select the east and west protect ports
 * of each node of the ring.
 * 
 */

public class RcdProtectPortPane extends AbstractBlsrWizardPane implements TableModelListener {

	// The 'Dialog'
	private AbstractBlsrWizardDialog parent;

	// The model this pane uses
	private BlsrRingModel ringModel;
	private RcdProtectPortTableModel tableModel;

	// The scroll pane
	private UScrollPane scrollPane;

	// Just so we can do proper initialization on the first time this panel is shown.
	private boolean inited = false;

	// String shown when no protect port is selected
	public static String noSelection = "No selection";
	
	// TODO externalize
	private static final SDebug db = new SDebug("RcdProtectPortPane");
	

	/**
	 * Construct a new RcdProtectPortPane
	 * @param title the title
	 * @param parent the parent WizardDialog
     */
	public RcdProtectPortPane(String title, AbstractBlsrWizardDialog parent) {
		super(title, parent);
		this.parent = parent;

		this.setLayout(new BorderLayout());		
	}	
	
	/**
     * @see AbstractBlsrWizardPane#okToProceed()
     */
    protected boolean okToProceed()
    {
    	return true;
    }

	/**
	 * @see AbstractBlsrWizardPane#validatePage()
	 */
	public void validatePage() throws Exception
	{

		if (db.on)
			db.println("validatePage() called.");

		// Check the protect port selections of every node
		BlsrNode[] nodes = this.ringModel.getBlsrNodes();
		// Both arrays are indexed by node position, in the same order as getBlsrNodes.
		ITdmPortModel[] protEast = this.tableModel.getEastProtectPorts();
		ITdmPortModel[] protWest = this.tableModel.getWestProtectPorts();

	
		for (int node = 0; node < nodes.length; node++) {
			// Not very helpful to say the 3rd node is not set, so to help
			// the user identify which node i figured I should say in the err
			// msg which node.  Node.toString should be user friendly...
			BlsrNode node2 = nodes[node];

			if (protWest[node] == null) {
		        throw new Exception("West Protect Port is not set for node: " + node2);
            } else if (protEast[node] == null) {
		        throw new Exception("East Protect Port is not set for node: " + node2);
            } else if (protWest[node].equals(protEast[node])) {
                throw new Exception("East and West protect ports cannot be the " +
                                    "same for node: " + node2);
            }
        }
    }

	/**
	 * This method is a callback used by the WizardDialog to ask this panel
	 * to recollect itself. This is called when the user hits next/prev.
	 */
	public void refresh() throws Exception {
        if (db.on)
            db.println("refresh() called");

		// Detaching from the previous table model first stops an old model from still notifying
		// this pane.
		localDispose();

        // Get the current model state
        this.ringModel = this.parent.getBlsrRingModel();
 
 		// A new table model is built on every refresh, so edits not yet applied to the ring model
 		// are lost.
 		this.tableModel = new RcdProtectPortTableModel(this.ringModel);
		this.tableModel.addTableModelListener(this);

		// table is only created in initialize, so enteringPage has to have run before refresh.
		this.table.setModel(this.tableModel);
		
		this.table.setDefaultRenderer(ITdmPortModel.class,
			new TdmPortModelRenderer(this.ringModel));
		
		this.table.setDefaultEditor(ITdmPortModel.class,
			new ProtectPortEditor(this.ringModel));
		this.table.setDefaultEditor(String.class,
			new ProtectPortEditor(this.ringModel));
			
		// Ensure finish button is correctly set.
		boolean valid = allProtectPortsSelected();
		this.parent.setFinishEnabled(valid);
	}

	/**
	 * Disposes of this object. Ensures that references are set to null.
	 */
	public void dispose()
	{
		if (db.on)
			db.println("dispose() called");

		this.removeAll();
        
		localDispose();
		if (this.table != null)
			this.table = null;

		if (this.tableModel != null)
			this.tableModel = null;

		if (this.scrollPane != null)
			this.scrollPane = null;

		if (this.ringModel != null)
			this.ringModel = null;

		this.parent = null;

		super.dispose();
	}
	
	/**
	 * Deals with the disposal of local UI structures.
	 */
	private void localDispose() {
		if (null != this.tableModel)
			this.tableModel.removeTableModelListener(this);
	}

	
	/**
	 * Debug method printing the protect ports of each node.
	 */
	public void printInfo()
	{
		for (int currRow = 0; currRow < this.tableModel.getRowCount(); currRow++) {

			ITdmPortModel westport = null;
			ITdmPortModel eastport = null;

			if (this.tableModel.getValueAt(currRow, 3) instanceof ITdmPortModel)
				westport = (ITdmPortModel) this.tableModel.getValueAt(currRow, 3);

			if (this.tableModel.getValueAt(currRow, 4) instanceof ITdmPortModel)
				eastport = (ITdmPortModel) this.tableModel.getValueAt(currRow, 4);

			String str = "For Node: " + this.tableModel.getValueAt(currRow, 0) + " West Prot="
					+ BlsrMapPort.asSlashSeparatedString(westport, null) + " East Prot="
					+ BlsrMapPort.asSlashSeparatedString(eastport, null);
			db.println(str);
		}
	}

	/**
	 * We want lazy evaluation - don't create a table until we actually NEED one.
	 */
	public void enteringPage() throws Exception {
		super.enteringPage();

		// The table and scroll pane are built only once, the first time the page is shown.
		if (!this.inited)
			initialize();
			
        if (null != this.tableModel)
			this.tableModel.refreshFromModel();

		boolean valid = allProtectPortsSelected();
		this.parent.setFinishEnabled(valid);
	}

	/**
	 * Initialize (lazy) method
	 */
	private void initialize()
	{
		if (db.on)
			db.println("initialize() called");

		this.table = new UTable(null);

		this.scrollPane = new UScrollPane(this.table);
		this.add(this.scrollPane, BorderLayout.CENTER);

		// We are now prepped.
		this.inited = true;
	}

	/**
	 * Apply all changes made to the table to the model.
	 */
	public void apply() throws Exception {
		if (null != this.tableModel)
			this.tableModel.applyToModel();
	}


	/**
	 * Unapply all changes to the model.
	 */
	public void unapply() throws Exception {
		if (null != this.tableModel)
			this.tableModel.unapplyToModel();
	}

	public void tableChanged(TableModelEvent e)
	{
		// Determine whether or not the finish button should be enabled.
		boolean valid = allProtectPortsSelected();
	
		if (valid)
			this.parent.setFinishEnabled(true);
		else
			this.parent.setFinishEnabled(false);

	}

	/**
	 * Determines if we have a valid situation - if we have a valid East and West
	 * Protect port per each node.
	 */
	private boolean allProtectPortsSelected() {

		boolean allPortsSelected = true;

	    if (db.on)
	    	db.println("allProtectPortsSelected() called.");

	    if (null != this.ringModel) {
	        // Attempt to directly access the model.
	        BlsrNode[] blsrNodes = this.ringModel.getBlsrNodes();
	        ITdmPortModel[] eastProtect = this.tableModel.getEastProtectPorts();
	        ITdmPortModel[] westProtect = this.tableModel.getWestProtectPorts();

            // A protect port counts as unset when it is null or equal to the working port on the
            // same side. The renderer and editor show that case as no selection.
            for (int node = 0; node < blsrNodes.length; node++) {
               // Each protect port must be set and differ from the working port on its side.
               if ((eastProtect[node] == null) || (westProtect[node] == null)  ||
                   blsrNodes[node].getEastPort().equals(eastProtect[node])     ||
                   blsrNodes[node].getWestPort().equals(westProtect[node]))
                  allPortsSelected = false;
            }
	    } else {
			allPortsSelected = false;
		}

	    return allPortsSelected;
	}

    /**
     * Gets an appropriate help ID.
     */
    public CSHelpID getHelpID() {
        return NetCSHelpConst.RcdProtectPortPane;
    }

	/**
	 * A class to render our types intelligently!
	 */
	private class TdmPortModelRenderer extends DefaultTableCellRenderer {

		BlsrNode[] nodes = new BlsrNode[0];

		public TdmPortModelRenderer(BlsrRingModel model)
		{
			nodes = model.getBlsrNodes();
		}

		public Component getTableCellRendererComponent(
			JTable table,
			Object value,
			boolean isSelected,
			boolean hasFocus,
			int row,
			int column)
		{
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

			// Rows past the node array and null values are both shown as no selection.
			if (value != null && row < nodes.length) {
				if (value instanceof ITdmPortModel) {
					ITdmPortModel model = (ITdmPortModel) value;

					// Column 2 is compared with the west working port and column 4 with the east
					// one. A protect port equal to the working port means none has been chosen.
					if (column == 2 && model.equals(nodes[row].getWestPort())
						|| column == 4 && model.equals(nodes[row].getEastPort()))
					{
						this.setText(noSelection);
					}
					else
					{
						this.setText(BlsrMapPort.asSlashSeparatedString(model, null));
					}
				} else {
					this.setText(value.toString());
				}
			} else {
				this.setText(noSelection);
			}

			return this;
		}
	}

	/**
	 * A private cell editor class which knows how to effectively "populate" itself
	 * with TdmPorts
	 */
	private class ProtectPortEditor extends DefaultCellEditor {

		private DefaultComboBoxModel choices;
		private BlsrRingModel ringModel;
		private BlsrNode[] nodes;

		public ProtectPortEditor(BlsrRingModel ringModel) {
			super(new UComboBox());

			this.ringModel = ringModel;
			this.nodes = ringModel.getBlsrNodes();

			if (RcdProtectPortPane.db.on) {
				RcdProtectPortPane.db.println("A NEW ProtectPortEditor was created for ringModel: " + ringModel);
				RcdProtectPortPane.db.println("The nodes involved number:" + this.nodes.length);
				for (int i = 0; i < this.nodes.length; i++)
					RcdProtectPortPane.db.println("node " + i + " is: " + this.nodes[i]);
			}
		}

		/**
		 * This implementation populates the combo box with the protect ports
		 * available for the node of the edited row. Except on 15600 nodes,
		 * ports in the slots of the node's working ports are left out.
		 */
		public Component getTableCellEditorComponent(
			JTable table,
			Object value,
			boolean isSelected,
			int row,
			int column)
		{
			super.getTableCellEditorComponent(table, value, isSelected, row, column);

			UComboBox cb = (UComboBox) this.getComponent();

			// Ok, let's get the node and the available ports
			BlsrNode currNode = this.nodes[row];
			if (currNode != null) {
			 
				cb.setRenderer(new TdmPortListCellRenderer());

				// So that ports sort and display in entity index order
				Set choices = new TreeSet(new EntityComparator());
				choices.addAll(this.ringModel.getAvailableProtectPorts(currNode.getNodeModel()));

				// On nodes other than 15600 nodes, any port in the same slot as a working port is
				// left out, whether it is the west or the east one. On 15600 nodes the full list
				// is kept.
				if (!currNode.is15600Node()) {
					ITdmPortModel west = currNode.getWestPort();
					ITdmPortModel east = currNode.getEastPort();
					
					int slot_west = west.getSlot();
					int slot_east = east.getSlot();
					
					for (Iterator iter= choices.iterator(); iter.hasNext(); ) {
						IEntityModel port = (IEntityModel) iter.next();
											
						if ((port.getSlot() == slot_west) || (port.getSlot() == slot_east))
							iter.remove();
					}
				}

                // The no-selection string is inserted at index 0 after the model is set. The
                // selection code below relies on index 0 meaning no selection.
                this.choices = new DefaultComboBoxModel(choices.toArray());
				cb.setModel(this.choices);
                cb.insertItemAt(noSelection, 0);

				if (column == 2) {

					ITdmPortModel westProtect = currNode.getWestProtectPort();
					ITdmPortModel westPort = currNode.getWestPort();

                    // A protect port equal to the working port is treated as unset, matching
                    // allProtectPortsSelected.
                    if (westPort.equals(westProtect) || westProtect == null)
						cb.setSelectedIndex(0);
					else
						cb.setSelectedItem(westProtect);
				} else if (column == 4) {
					ITdmPortModel eastPort = currNode.getEastPort();
					ITdmPortModel eastProtect = currNode.getEastProtectPort();

					if (eastPort.equals(eastProtect) || eastProtect == null)
						cb.setSelectedIndex(0);
					else
						cb.setSelectedItem(eastProtect);
				} else {
					cb.setSelectedIndex(0);
				}
			}

			return cb;
		}

		/**
		 * So our port models display nice.
		 */
		private class TdmPortListCellRenderer extends DefaultListCellRenderer {
			public Component getListCellRendererComponent(
				JList list,
                Object value,
				int index,
				boolean isSelected,
				boolean cellHasFocus)
			{
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

				if (value == null)
					this.setText(noSelection);
				else if (value instanceof ITdmPortModel)
					this.setText(BlsrMapPort.asSlashSeparatedString((ITdmPortModel) value, null));
				else
					this.setText(value.toString());

				return this;
			}
		}
	}

	// Orders entities by their entity index
	private class EntityComparator implements Comparator {
		public int compare(Object entity1, Object entity2) {
			int order = 0;
			// Both entities must implement IEntityModel, or the cast fails.
			int index1 = ((IEntityModel) entity1).getEntityIndex();
			int index2 = ((IEntityModel) entity2).getEntityIndex();
			    
      	   	order = ComparisonUtil.compare(index1, index2); 
			 
   			return order;
		}
	}
}
