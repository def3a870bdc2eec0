/*
 * Provides a modal dialog that lists the member circuits of a given VCAT circuit in a
 * single-selection table. OK with a row selected stores that member and sets ok before disposing.
 * OK with no selection shows an error and keeps the dialog open. Cancel or closing the window
 * disposes with ok still false. Callers show the dialog, which blocks because it is modal, then
 * read isOk and getChoice.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.circuits.VcatMemberCktDataSource;
import sellatix.cms.ncp.INetCircuit;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

/**
 * A dialog used to select the individual member circuit 
 * to do a manual Bridge and Roll.
 */

public class RollVcatMemberSelectionDialog extends JDialog implements ActionListener {
    private static SDebug db = new SDebug("RollVcatMemberSelectionDialog");
    public static final String TITLE = "Select a Member Circuit to Roll";
    private JButton okButton, cancelButton;
    private CircuitsByNameTable table;
    private CircuitsTableModel model;
    private INetCircuit selectedMemberCkt;
    private VcatMemberCktDataSource memCktsDataSource;
    /**
     * Becomes true only on OK with a row selected; getChoice stays null until then.
     */
    private boolean ok = false;
    
    public RollVcatMemberSelectionDialog(Frame parent, INetCircuit supCkt) {
		super(parent, TITLE, true);
		addWindowListener(new WindowAdapter() {
    		public void windowClosing(WindowEvent e)
    		{
    			dispose();
    		}
		});

		// create member circuit datasource
		memCktsDataSource = new VcatMemberCktDataSource(supCkt);
		// Enabled before the table model is built on top of it.
		memCktsDataSource.setEnabled(true);
		
		model = new CircuitsTableModel(memCktsDataSource, CircuitColumnRenderer.createTableRenderers(1),
										INetCircuit.class);
		table = new CircuitsByNameTable(model);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		Container cp = getContentPane();
		cp.setLayout(new BorderLayout());

		JPanel topPanel = new JPanel(new BorderLayout());
        topPanel.add(new UScrollPane(table));

		JPanel bPanel = new JPanel(new FlowLayout());
		okButton = new JButton("OK");
		okButton.addActionListener(this);
		cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(this);
		bPanel.add(okButton);
		bPanel.add(cancelButton);

		cp.add(topPanel, BorderLayout.CENTER);
		cp.add(bPanel, BorderLayout.SOUTH);
		setSize(new Dimension(700, 350));
		setLocationRelativeTo(parent);
	}

	public INetCircuit getChoice() {
		return selectedMemberCkt ;
	}
	
	public boolean isOk() {
		return ok;
	}
		
    public void actionPerformed(ActionEvent e) {
        Object s = e.getSource();
        
        if (s == okButton) { // process the choice
			// Single selection mode means at most one row, so the first index is the choice.
			int[] selectedRows = table.getSelectedRows();
			if (selectedRows.length == 0) {
	            ErrorMsg.displayError(this, NEMC.EID_NO_CIRCUITS_SELECTED_PARAM_1,
                                     "Roll VCAT member circuit.");
			} else {
				// Column 0 holds the INetCircuit object itself, which is cast back here.
				selectedMemberCkt = 
					(INetCircuit)model.getValueAt(selectedRows[0], 
										0);
			    ok = true;
   			    dispose();
			}
        } else
            if (s == cancelButton) {  
        		dispose();
        	}
    }
    
}
