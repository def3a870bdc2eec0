/*
 * Shows a modal dialog that lists node-setup profile names and lets the user pick one. The list is
 * filled from the given array in order. Next stays disabled until a mouse click on the list. Next
 * then stores the selected value in the NsdWizardInfo and closes the dialog. Cancel or closing the
 * window just disposes it and leaves the selection unset.
 */
package sellatix.cms.ui.nodesetup;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpConst;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

/** Draws the dialog for selection of node setup profile.
 */

public class NodeSetupSelection extends JDialog implements ActionListener {

    private static final String VIGNETTE = "/images/CTC_dialogVignette.gif";
    private static final String PREF_PATH = "ctc.node.setup";
    private static final String NEXT = "Next>";
    private static final String CANCEL = "Cancel";
    
    private JList lstNodes;
    private DefaultListModel listModel;
    
    private JButton nextButton;
    private JButton cancelButton;
    
    private Frame parent;
    private boolean makeModal;
    private String[] nodesArray;
    private NsdWizardInfo wzInfo;
    
    private NodeModelDelegate nmd;

    /** mouse listener for node profile select */
    private MouseListener mouseListener = null;
    
    public NodeSetupSelection(Frame parent, boolean modal, NsdWizardInfo wzInfo, String[] nodesArray){
	
	// The third argument makes the dialog modal whatever value is passed as modal.
	super(parent, "Node Setup Selection for " + wzInfo.getNodeName(), true);
	
	makeModal = modal;
	addWindowListener(new WindowAdapter(){
	    public void windowClosing(WindowEvent e){
		dispose();
	    }
	});

	// Only a mouse click on the list enables Next, and it then stays enabled; choosing a row by
	// keyboard alone leaves Next disabled.
	mouseListener = new MouseAdapter(){
	    public void mouseClicked(MouseEvent e){
		nextButton.setEnabled(true);
	    }
	};
	
	this.parent = parent;
	this.nodesArray = nodesArray;
	this.wzInfo = wzInfo;
	
	//Content pane
	Container c = getContentPane();
	c.setLayout(new BorderLayout());
	
	//Upper panel
	c.add(getUpperPane(), BorderLayout.CENTER);
	
	//Bottom panel
	c.add(getBottomPane(), BorderLayout.SOUTH);
	
	pack();
	setLocationRelativeTo(parent);
    }
    
    private JPanel getRightPane() {
	
	JPanel pane = AbstractPane.createVerticalPanel(null);
	pane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
	
	// Add top right label
	JPanel cp = AbstractPane.createHorizontalPanel(null);
	cp.setAlignmentX(Box.LEFT_ALIGNMENT);
	JLabel lbl = new JLabel("Select Node Profile:");
	lbl.setAlignmentX(Box.LEFT_ALIGNMENT);
	lbl.setHorizontalAlignment(JLabel.LEFT);
	cp.add(lbl);
	pane.add(cp);
	pane.add(Box.createVerticalStrut(5));
	
	// Add list of node profile to choose from
	lstNodes = new JList(getNodeSetupList());
	lstNodes.setAlignmentX(Box.LEFT_ALIGNMENT);
	lstNodes.setVisibleRowCount(10);
	lstNodes.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
	// The width is fixed at 250 pixels; the height stays the one the list needs for all its
	// rows, so the scroll pane scrolls to the rows it cannot show at once.
	lstNodes.setPreferredSize(new Dimension(250, lstNodes.getPreferredSize().height));
	lstNodes.setCellRenderer(new NodeSetupRenderer());
	lstNodes.addMouseListener(mouseListener);

	cp = AbstractPane.createHorizontalPanel(null);
	cp.setAlignmentX(Box.LEFT_ALIGNMENT);
	cp.add(new UScrollPane(lstNodes));
	pane.add(cp);
	pane.add(Box.createVerticalStrut(5));

	// An empty row plus a strut only adds space below the list.
	cp = AbstractPane.createHorizontalPanel(null);
	cp.setAlignmentX(Box.LEFT_ALIGNMENT);
	pane.add(cp);
	pane.add(Box.createVerticalStrut(5));
	
	return pane;
    }
    
    private JPanel getLeftPane() {
	JPanel pane = new JPanel();
	ImageIcon img = new ImageIcon(this.getClass().getResource(VIGNETTE));
	pane.add(new JLabel(img));
	return pane;
    }
    
    private JPanel getUpperPane(){
	
	JPanel pane = new JPanel(new BorderLayout());
	pane.add(getLeftPane(), BorderLayout.WEST);
	pane.add(getRightPane(), BorderLayout.CENTER);
	return pane;
	
    }
    
    // Bottom Panel
    private JPanel getBottomPane(){
	
	JPanel pane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
	nextButton = new JButton(NEXT);
	cancelButton = new JButton(CANCEL);
	
	pane.add(nextButton);
	pane.add(cancelButton);
	pane.add(new CSHelpButton(CSHelpConst.NodeSetupWizard));
	
	// add the listeners
	nextButton.addActionListener(this);
	// Disabled until the list's mouse listener enables it, so Next cannot run before the user has
	// clicked the list.
	nextButton.setEnabled(false);
	cancelButton.addActionListener(this);
	
	return pane;
    }

    /**
     * Copies nodesArray into a new list model in the same order and keeps duplicates; a null array
     * makes Arrays.asList throw.
     */
    private DefaultListModel getNodeSetupList() {
	
	List nodeList = new ArrayList();
	nodeList.addAll(Arrays.asList(nodesArray));

	String[] nodeNames = (String[])nodeList.toArray(new String[0]);

	listModel = new DefaultListModel();
	for (int i = 0; i < nodeNames.length; i++) {
	    listModel.addElement(nodeNames[i]);
	}
	return listModel;
    }

    public void actionPerformed(ActionEvent e){
	Object src = e.getSource();
	if (src == nextButton) {
	    handleNext();
	}
	else if (src == cancelButton) {
	    dispose();
	}
    }
    
    private void handleNext() {
	
	if ( !validatePage() ) {
	    return;
	}

	// Close this dialog once the selection is stored
	dispose();
    }
    
    private boolean validatePage(){
	// Stores the selected profile name, or null if no row is selected; since this always returns
	// true, handleNext always closes the dialog.
	wzInfo.setSelNode((String)lstNodes.getSelectedValue());
	return true;
    }
    
    public void dispose(){
	super.dispose();
    }

    /**
     * Delegates each cell to a separate DefaultListCellRenderer instance and returns that
     * instance, so cells look like the default rendering of their value.
     */
    class NodeSetupRenderer extends DefaultListCellRenderer {
	
	DefaultListCellRenderer renderer = new DefaultListCellRenderer();
	
	public NodeSetupRenderer() { }
    
	public Component getListCellRendererComponent(JList list, Object value, int index,
						      boolean isSelected, boolean hasFocus) {

	    renderer = (DefaultListCellRenderer)renderer.getListCellRendererComponent(list, value, index, isSelected, hasFocus);
	    
	    return renderer;
	}
    }
}
