package sellatix.cms.ui;

import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ShellDebugManager;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.ListCellRenderer;

/**
 * This class is a pane for Diagnostic Maintenance.  It presents the "shell_debug" dump nodes command and the response from the
 * command. 
 * 
 */
public class DiagMaintPane extends AbstractPane implements ActionListener {

	/**
	 * Pane showing the shell_debug dump-nodes response for a selected node. The UI is built lazily
	 * on the first enteringPage.
	 */
	private AbstractViewController avc = null;

	private IModel paneModel;

	protected final static SDebug db = new SDebug(DiagMaintPane.db, "DiagMaintPane");

	protected JComboBox ospfDumpNodesCB;

	protected JComboBox ospfLSDBCB;

	protected JButton ospfDNClearB;

	protected JButton ospfDNRetrieveB;

	protected JButton ospfLSDBB;

	protected JTextArea ospfDumpNodesTA;

	protected JTextArea ospfLSDBTA;

	private UScrollPane scrollPaneLSDB;

	private UScrollPane scrollPaneDNodes;

	// command index 0 is the dump nodes command 
	protected final static int DUMP_NODES_CMD = 0;

	protected final static String SELECT_NODE = " Select Node: ";

	protected final static String NODE_INFO = "OSPF Node Information";

	protected final static String LSDB = "OSPF Link-State Database";

	protected final static String CLEAR = "Clear",
			RETRIEVE = "Retrieve";

	protected final static String CLEAR_TIP = "Clear the text area below",
			RETRIEVE_TIP = "Retrieve " + NODE_INFO;

	//  shell_debug manager
	ShellDebugManager sdm;
	
	public DiagMaintPane(String tabName, IModel model, TabbedView parent) {
		super(tabName, model, parent);
        // Registers with the shell debug manager at construction, before the UI exists; refresh
        // therefore tolerates a null combo box.
        paneModel = model;
		// get shell_debug manager
		sdm = ShellDebugManager.instance();
		// add as an observer
		sdm.addObserver(this); 
	}
	
	private JPanel createDumpNodesPane(INodeModel[] knownNodes) {

		JPanel p = new JPanel(new BorderLayout());
		p.setBorder(BorderFactory.createTitledBorder(NODE_INFO));

		ospfDumpNodesTA = new JTextArea();

		ospfDumpNodesTA.setEditable(false);
		ospfDumpNodesTA.setMargin(new Insets(5, 5, 5, 0));
		scrollPaneDNodes = new UScrollPane(ospfDumpNodesTA);
		p.add(scrollPaneDNodes);

		CSHelpButtonPane bp = new CSHelpButtonPane(NetCSHelpConst.DiagMaintPane);

		bp.addLeft(new JLabel(SELECT_NODE));

		ospfDumpNodesCB = new JComboBox(knownNodes);
		ospfDumpNodesCB.setRenderer(new NMCRenderer());
		ospfDumpNodesCB.setEditable(false);
		ospfDumpNodesCB.addActionListener(this);
        bp.addLeft(ospfDumpNodesCB);

		ospfDNRetrieveB = new JButton(RETRIEVE);
		ospfDNRetrieveB.setEnabled(true);
		ospfDNRetrieveB.addActionListener(this);
		ospfDNRetrieveB.setToolTipText(RETRIEVE_TIP);
        bp.addLeft(ospfDNRetrieveB);

		ospfDNClearB = new JButton(CLEAR);
		ospfDNClearB.setEnabled(true);
		ospfDNClearB.addActionListener(this);
		ospfDNClearB.setToolTipText(CLEAR_TIP);
        bp.addLeft(ospfDNClearB);
		
		p.add(bp, BorderLayout.SOUTH);

		return p;
	}

	private JPanel createLSDBPane(INodeModel[] knownNodes){
		
		JPanel p = new JPanel(new BorderLayout());
		p.setBorder(BorderFactory.createTitledBorder(LSDB));
		
		JPanel p1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
		p1.add(new JLabel(SELECT_NODE));
		// combo box for known nodes
		ospfLSDBCB = new JComboBox(knownNodes);
		ospfLSDBCB.setRenderer(new NMCRenderer());
		ospfLSDBCB.setEditable(false);
		ospfLSDBCB.addActionListener(this);
		p1.add(ospfLSDBCB);
		
		//		clear button
		ospfLSDBB = new JButton(CLEAR);
		ospfLSDBB.setEnabled(true);
		ospfLSDBB.addActionListener(this);
		p1.add(ospfLSDBB,BorderLayout.EAST);
		
		JPanel p2 = new JPanel(new BorderLayout());
		ospfLSDBTA = new JTextArea(10,35);
		ospfLSDBTA.setEditable(false);
		scrollPaneLSDB = new UScrollPane(ospfLSDBTA);
		p2.add(scrollPaneLSDB);
		
		p.add(p1,BorderLayout.NORTH);
		p.add(p2);
		
		return p;
	}
	
	/**
	 * The wait cursor is always reset in finally, even if init throws.
	 */
	public void enteringPage() {
		try {
			// set cursor to wait_cursor
			setCursor(Cursor.WAIT_CURSOR);
			// Initialization should already have been performed
			if (ospfDumpNodesCB == null) { // should enter here the first time
				init();
			}
		} finally {
			// set cursor to default
			setCursor(Cursor.DEFAULT_CURSOR);
		}
	}

	public void leavingPage() {
	}

	/**
	 * Only the dump-nodes panel is added; createLSDBPane is built by no caller here.
	 */
	protected void init() {

		if (db.on()) db.println("<init>: start");

		// get known nodes for the combo box
		INodeModel[] knownNodes = sdm.getKnownNodes(); 
		
		setLayout(new BorderLayout());

		// covers all of this panel
		add(createDumpNodesPane(knownNodes), BorderLayout.CENTER);

		registerWithModel();

		if (db.on()) db.println("<init>: finish");
	}

	public void update(Observable observed, Object arg) {
		// print out what I got!
		if (db.on())
			db.println("Got an Update Message from " + observed + " arg: " + arg);
		if (observed instanceof ShellDebugManager) {
			// Manager notifications reload the node list through requestRefresh rather than
			// directly in this callback.
			requestRefresh(observed, getRefreshThread());
		}
	}

	private Runnable getRefreshThread() {
		return new Runnable() {
			public void run() {
				refresh();
			}
		};
	}
	
    public void actionPerformed(ActionEvent e) {

		Object ind = null;
		Object source = e.getSource();
		// string to get shell_debug command response
		String resp = "";
		// code currently just handles dump nodes but should be handling the other as well
		if (source == ospfDNRetrieveB) {
			// retrieve node info for selected node
			INodeModel nodeM = (INodeModel) ospfDumpNodesCB.getSelectedItem();
			// send the node in but for now 0 is dump nodes
			resp = sdm.shellDebugCommand(nodeM,0);
			// update the text area
			if (resp.length() > 0){
				ospfDumpNodesTA.setText(resp);
				ospfDumpNodesTA.revalidate();
			}
		} else if (source == ospfDNClearB) {
			// clear the text area
			ospfDumpNodesTA.setText(null);
			ospfDumpNodesTA.revalidate();
		}
	}

    public void destroy() {
		super.destroy();
	}
	
    /**
     * Reloads the known nodes into the node combo box.
     */
    public void refresh() {
    	if (db.on()) db.println("refresh: start");
  
    	if ( ospfDumpNodesCB != null) {
    		// An empty node list keeps the current combo items instead of blanking the selector.
    		ArrayList knownNodes = new ArrayList(Arrays.asList(sdm.getKnownNodes()));
    		if (!knownNodes.isEmpty()) {
    			ospfDumpNodesCB.removeAllItems();
    			for (Iterator iter = knownNodes.iterator(); iter.hasNext();){
    				INodeModel node = (INodeModel) iter.next();

    				ospfDumpNodesCB.addItem(node);
    			}
    		}
    	}
    	if (db.on()) db.println("refresh: finish");
    }

	public CSHelpID getHelpID() {
		return NetCSHelpConst.DiagMaintPane;
	}
	
    // shows nodes by name in the combo boxes
	private class NMCRenderer extends JLabel implements ListCellRenderer {

		public NMCRenderer() {
			setOpaque(true);
		}

		/**
		 * Renders node models by name; null shows as an empty string. One label instance is reused
		 * for every cell.
		 */
		public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus) {
			String item = (value == null) ? "" : value.toString(); 
			if (value instanceof INodeModel){
				item = ((INodeModel)value).getName();
			}
			setText(item);

			Color blue = new Color(205, 205, 255); // light blue

			setBackground(isSelected ? blue : Color.white);
			setForeground(Color.black);
			return this;
		}
	}
}
