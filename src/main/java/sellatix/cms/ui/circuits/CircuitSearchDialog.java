/*
 * A modal find dialog searches the circuit names in a caller-supplied Vector and selects and
 * scrolls to the matching row of the caller's table. instance injects the table, scroll pane and
 * vector, and a circuit's vector index is used directly as its table row. findNext starts from the
 * remembered selectedCircuit, walks the vector up or down according to the direction buttons, and
 * matches with compare, using the case and whole-word flags the listeners keep current. Find Next
 * is enabled only while the search text is non-empty.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.ncp.INetCircuit;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.GridBagPanel;
import sellatix.util.gui.UDialog;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class CircuitSearchDialog extends UDialog
	implements ActionListener, DocumentListener 
{

	private static final SDebug db = 
	  new SDebug("CircuitSearchDialog");

	/**
	 * Circuits to search, in table-row order; the setter stores the caller's reference.
	 */
	protected Vector circuitsVector;
	protected javax.swing.JTable table;
	protected JButton findNextButton, cancelButton;
	protected JCheckBox fullWordButton, caseSensitiveButton;
	protected JRadioButton upButton, downButton;
	protected JTextField searchField;
	protected JComponent parent;
	/**
	 * Last match, or the circuit given to setSelectedCircuit; the next search starts after or
	 * before its position in circuitsVector.
	 */
	protected INetCircuit selectedCircuit;
	protected boolean caseSensitiveSearch = false;
	protected boolean fullWordSearch = false;
	protected boolean downSearch = true;
	protected sellatix.util.gui.UScrollPane scrollPane;

	static Dimension BUTTONSIZE = new Dimension(90,23);

	/**
	 * Builds a new dialog on every call; the frame that contains parent becomes the owner of the
	 * modal dialog.
	 */
	public static CircuitSearchDialog instance(javax.swing.JComponent parent,
                                             javax.swing.JTable table, 
                                             sellatix.util.gui.UScrollPane scrollPane,
                                             Vector circuitsVector) {
		Frame frame = javax.swing.JOptionPane.getFrameForComponent(parent);
		CircuitSearchDialog sDialog = new CircuitSearchDialog(frame, "Circuit Name Search");
		sDialog.setSize(480, 140);
		sDialog.setTable(table);
		sDialog.setCircuitsVector(circuitsVector);
		sDialog.setScrollPane(scrollPane);
		sDialog.parent = parent;
		return sDialog;
	}

	protected CircuitSearchDialog(Frame owner, String title) {
		super(owner, title, true);
	}
	
	/**
	 * Destructor-like method to help out garbage collection by killing references
	 */
	public void dispose() {
		// Drops references to the caller's table, vector and scroll pane before the base dispose;
		// Cancel also ends here through actionPerformed.
		circuitsVector = null;
		parent = null;
		table = null;
		scrollPane = null;
		super.dispose();
	}

	public void setTable(javax.swing.JTable table) {
		this.table = table;
	}

	public void setCircuitsVector(Vector circuitsVector) {
		this.circuitsVector = circuitsVector;
	}

	protected void setScrollPane(sellatix.util.gui.UScrollPane scrollPane) {
		this.scrollPane = scrollPane;
	}
	
	protected void initContentPane(JPanel contentPane, Object initInfo) {
		GridBagPanel gbPanel = new GridBagPanel();
		
		
		JLabel searchLabel = new JLabel("Find What:  ");

		findNextButton = new JButton("Find Next");
		findNextButton.setMnemonic('f');
		cancelButton = new JButton("Cancel");

		findNextButton.setPreferredSize(BUTTONSIZE);
		cancelButton.setPreferredSize(BUTTONSIZE);
		findNextButton.setMinimumSize(BUTTONSIZE);
		cancelButton.setMinimumSize(BUTTONSIZE);

		searchField = new JTextField(25);
		searchLabel.setLabelFor(searchField);
		searchLabel.setDisplayedMnemonic('n');
		findNextButton.setEnabled(false);

		fullWordButton = new JCheckBox("Match whole word only");
		fullWordButton.setMnemonic('w');

		caseSensitiveButton = new JCheckBox("Match case");
		caseSensitiveButton.setMnemonic('c');

		JPanel topPanel = new JPanel();
		topPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		
		topPanel.add(searchLabel);
		topPanel.add(searchField);
		
		gbPanel.add(new JLabel(), 0,0);
		gbPanel.add(new JLabel(), 0,1);
		gbPanel.add(new JLabel(), 0,2);
		
		gbPanel.add(topPanel, 1, 0);

		gbPanel.anchorEast();
		gbPanel.add(findNextButton, 2, 0, 2, 1);
		
		gbPanel.anchorWest();
		ButtonGroup group = new ButtonGroup();
		upButton = new JRadioButton("Up");
		upButton.setMnemonic('u');
		
		downButton = new JRadioButton("Down");
		downButton.setMnemonic('d');
		
		group.add(upButton);
		group.add(downButton);
		
		JPanel dirPan = new JPanel();
		dirPan.setLayout(new FlowLayout(FlowLayout.LEFT));
		dirPan.setBorder(BorderFactory.createTitledBorder("Direction"));
		dirPan.add(upButton);
		dirPan.add(downButton);
		
		GridBagPanel lPan = new GridBagPanel();
		lPan.anchorWest();
		lPan.add(fullWordButton, 0,0);
		lPan.add(caseSensitiveButton, 0,1);
		
		lPan.anchorEast();
		lPan.add(dirPan, 1,0,2,2);
		
		gbPanel.anchorWest();
		gbPanel.add(lPan, 1,1);
		gbPanel.anchorEast();
		gbPanel.add(cancelButton, 2,1,2,1);
		gbPanel.anchorEast();
		gbPanel.add(new JLabel(), 3,0);
		gbPanel.add(new JLabel(), 3,1);
		gbPanel.add(new JLabel(), 3,2);

		contentPane.add(gbPanel);

		// Listeners are registered before resetSelections, so its doClick on Down reaches
		// actionPerformed and sets downSearch.
		searchField.getDocument().addDocumentListener(this);
		searchField.addActionListener(this);
		findNextButton.addActionListener(this);
		cancelButton.addActionListener(this);
		caseSensitiveButton.addActionListener(this);
		fullWordButton.addActionListener(this);
		upButton.addActionListener(this);
		downButton.addActionListener(this);
		
		resetSelections();
	}

	/**
	 * Each source updates one flag or runs one action. Enter in the search field clicks Find Next
	 * only when the text is not blank after trimming, while the button itself is enabled for any
	 * non-empty text, spaces included.
	 */
	public void actionPerformed(ActionEvent ae) {
		Object obj = ae.getSource();
		if (obj == cancelButton) dispose();
		if (obj == findNextButton) findNext();
		if (obj == fullWordButton) fullWordSearch = fullWordButton.isSelected();
		if (obj == caseSensitiveButton) caseSensitiveSearch = caseSensitiveButton.isSelected();
		if (obj == upButton) downSearch = false;
		if (obj == downButton) downSearch = true;
		if (obj == searchField) {
			if (searchField.getText().trim().length() > 0) findNextButton.doClick();
		}
	}

	/**
	 * All three document events share this rule: Find Next is enabled exactly when the field holds
	 * at least one character.
	 */
	public void changedUpdate(DocumentEvent de) {
		findNextButton.setEnabled(de.getDocument().getLength() > 0);
	}

	public void insertUpdate(DocumentEvent de) {
		changedUpdate(de);
	}

	public void removeUpdate(DocumentEvent de) {
		changedUpdate(de);
	}

	/**
	 * Whole-word mode compares the entire circuit name for equality, not word by word; otherwise
	 * it is a substring test. E.g. search 'ckt' against 'CKT_1' matches as a case-insensitive
	 * substring, but not as a whole word or with case matching on.
	 */
	protected boolean compare(String item, String search) {
		String s2;
		String s1;
		if (!caseSensitiveSearch) {
			s2 = item.toLowerCase();
			s1 = search.toLowerCase();
		} else {
			s2 = item;
			s1 = search;
		}
		if (fullWordSearch)  return s2.equals(s1);
		
		return (s2.indexOf(s1) > -1);
	}
	
  	/**
  	 * Scrolls only when a two-row span from the row's top is not fully visible. E.g. row height 16
  	 * and index 10 give 160 to 192; with the view at 0 and 100 pixels tall, 192 exceeds 100, so y
  	 * 160 moves to the top. Negative indices and a missing scroll pane or viewport do nothing.
  	 */
  	protected void scrollTableToSelected(int circuitsListIndex) {
  		if (scrollPane == null) {
        db.println("scrollTable to " + circuitsListIndex + " but scrollpane== null!");
  		  return;
  		}
  		if (scrollPane.getViewport() == null) {
        db.println("scrollTable to " + circuitsListIndex + " but viewport==null!");
  		  return;
  		}
  		if (circuitsListIndex < 0) return;
  		
  		//compute Y span to contain the table row, and selected row
  		int yT = table.getRowHeight()*circuitsListIndex;
  		int yB = table.getRowHeight()*(circuitsListIndex+2);

      int yV = (int) scrollPane.getViewport().getViewPosition().getY();
      int height = (int) scrollPane.getViewport().getExtentSize().getHeight();
      
      if (db.on) {
        db.println("Y span is      : " +yT+"-"+yB);      
        db.println("Top ViewPort is: " + yV);            
        db.println("Height is      : " + height);
      }
      
      if (yT < yV || yB > yV + height) {
        if (db.on) {
          db.println("Changing viewport to " + yT);
          db.println("-+ verify: top viewport is " + (int) scrollPane.getViewport().getViewPosition().getY());
        }
        scrollPane.getViewport().setViewPosition(new java.awt.Point(0, yT));
      }

  	}

	/**
	 * Returns the vector index of the match, or -1 after a not-found message. The start comes from
	 * selectedCircuit's position in the vector, not from the table's selected row; with no table
	 * selection or no remembered circuit, it starts before index 0.
	 */
	public int findNext() {
		int newSelectedItem = -1;
		int lastIndex = circuitsVector.size();
		
		boolean found = false;
		String search = searchField.getText();
		
		if (table.getSelectedRow() == -1 || selectedCircuit == null) { 
			newSelectedItem = -1;
		} else {
			
			// get circuitsVector index by looking up selected circuit
			// not selected table row
			newSelectedItem = circuitsVector.indexOf(selectedCircuit); 
		
			if (newSelectedItem == -1) {
				selectedCircuit = null;
				// note that circuit may be displayed on table but not on vector
				// if it was deleted while filtering is on
				SellatixDialog.infoDialog(this, "Selected circuit was deleted.\nRestarting search from beginning.", 
					"Selected circuit was deleted");
			}
			
		}

		scrollTableToSelected(newSelectedItem);

		// The selection first moves to the start row, or to row 0 when starting from the
		// beginning; on a miss it stays there.
		if (lastIndex > 0) {
			if (newSelectedItem == -1)
				table.setRowSelectionInterval(0,0);
			else
				table.setRowSelectionInterval(newSelectedItem, newSelectedItem);
		}	
	
		// Down checks start+1 to the end, and up checks start-1 down to 0. E.g. with 10 circuits
		// and a start of 3, down checks 4..9 and up checks 2..0; neither wraps, and from a start
		// of -1 an upward scan checks nothing.
		if (downSearch) {
			for (int i = newSelectedItem + 1; i < lastIndex; i++) {
				
				INetCircuit item = (INetCircuit) circuitsVector.elementAt(i);
				if (compare(item.getCircuitName(), search)) {
					found = true;
					newSelectedItem = i;
					selectedCircuit = item;
					break;
				}
			}
		} else {
			for (int i = newSelectedItem - 1; i >= 0; i--) {
				
				INetCircuit item = (INetCircuit) circuitsVector.elementAt(i);
				if (compare(item.getCircuitName(), search)) {
					found = true;
					newSelectedItem = i;
					selectedCircuit = item;
					break;
				}
			}
		} 
		
		if (found) {
			scrollTableToSelected(newSelectedItem);			
			table.setRowSelectionInterval(newSelectedItem, newSelectedItem);
			return newSelectedItem;
		} else {
			// Whole-word searches report 'Cannot Find Circuit', and substring searches add
			// 'Containing'; focus then returns to this dialog.
			String suffix = fullWordSearch ? "Cannot Find Circuit ":"Cannot Find Circuit Containing ";
			SellatixDialog.infoDialog(CircuitSearchDialog.this, "Finished Searching Circuits.", 
                              suffix + "\"" + search + "\"" );
			this.requestFocus();
			return -1;
		}
	}
	

	/*
	 * Sets the selected circuit.  Used by callers that know
	 * which circuit to display but don't know the row or circuitsVector index.
	 */
	public void setSelectedCircuit(INetCircuit circuit) {
		// Changes the selection only when the circuit is in the vector and is not already the
		// selected row; the identity test means an equal but distinct object counts as different.
		// The view then scrolls to that index, or to the top when the circuit is null or absent.
		selectedCircuit = circuit;
		int newSelectedIndex = -1; // default to beginning
		if (selectedCircuit != null) {
			newSelectedIndex = circuitsVector.indexOf(selectedCircuit);

			int selectedRow = table.getSelectedRow();
			INetCircuit selItem = null;
			if (selectedRow >= 0) {
				selItem = (INetCircuit) table.getValueAt(selectedRow, 0);
			}
			if (newSelectedIndex >= 0 && (selItem == null || selItem != selectedCircuit)) {
				// If the circuit is not in the vector, the index is -1 and the selection is left
				// as it is.
				table.setRowSelectionInterval(newSelectedIndex,newSelectedIndex);
			}
		}
		if (newSelectedIndex < 0) scrollTableToSelected(0);
		else scrollTableToSelected(newSelectedIndex);

	}

	public INetCircuit getSelectedCircuit() {
		return selectedCircuit;
	}
	
	/**
	 * Starts each dialog searching down, by substring, ignoring case; the flags are also set
	 * directly because setSelected fires no action event.
	 */
	protected void resetSelections() {
		downButton.doClick();
		fullWordButton.setSelected(false);
		fullWordSearch = false;
		caseSensitiveButton.setSelected(false);
		caseSensitiveSearch = false;
	}

}
