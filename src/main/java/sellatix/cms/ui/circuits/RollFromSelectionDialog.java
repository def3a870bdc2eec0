/*
 * A modal dialog that asks which of several circuit ends is to be rolled. Each option becomes a
 * radio button labelled with its slash-separated port string. The choices map links each button's
 * model back to its circuit end. When Ok is pressed, the selected model is looked up, its end is
 * stored and the dialog is disposed, after which getChoice returns that end.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.ncp.NetCircuitEnd;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * The dialog to select a Roll From endpoint
 * when two paths are connected to the selected pivot/fixed point.
 * 
 *
 */
public class RollFromSelectionDialog extends JDialog implements ActionListener {
    private static SDebug db = new SDebug("RollFromSelectionDialog");
    public static final String TITLE = "Select Roll From";
    
    private JButton okButton;
    private ButtonGroup radioButtonGroup;
    private NetCircuitEnd selectedCktEnd;
    // button model --> circuit end map
    private HashMap choices = new HashMap();

    public RollFromSelectionDialog(Frame parent, List options) {
        super(parent, TITLE, true);
        // The window close control does nothing, so the dialog is left only through the Ok button.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    
        // prepare the content pane for the dialog
        final Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());
        
        // top border panel with instructions
        final JPanel topPanel = new JPanel(new BorderLayout());
        topPanel.add(new JLabel("<html>There are two paths connected to the selected Pivot/Fixed point.<p>Select a path that is intended to be rolled:"));
        
        final JPanel centerPanel = new JPanel(new GridLayout(options.size(), 1));
        radioButtonGroup = new ButtonGroup();
        for (int i = 0; i < options.size(); i++) {
            NetCircuitEnd cktEnd = (NetCircuitEnd)options.get(i);
            // Only the first button starts selected, so with a non-empty list Ok always yields an
            // end; for example, with two options left unchanged, Ok records options.get(0).
            final JRadioButton rb = new JRadioButton(getPortString(cktEnd), i == 0);
            radioButtonGroup.add(rb);
            centerPanel.add(rb);
            // store to build associations later
            choices.put(rb.getModel(), cktEnd);
        }
        
        // bottom panel with buttons
        final JPanel buttonPanel = new JPanel(new FlowLayout());
        okButton = new JButton("Ok");
        okButton.addActionListener(this);
        buttonPanel.add(okButton);
        
        contentPane.add(topPanel, BorderLayout.NORTH);
        contentPane.add(centerPanel, BorderLayout.CENTER);
        contentPane.add(buttonPanel, BorderLayout.SOUTH);
        
        // pack sizes the window to its contents before it is centred over the parent.
        pack();
        setLocationRelativeTo(parent);
    }
    
    private String getPortString(NetCircuitEnd cktEnd) {
      return CircuitEndCellRenderer.asSlashSeparatedString(cktEnd);
    }

    /**
     * Null until Ok has been pressed.
     */
    public NetCircuitEnd getChoice() {
        return selectedCktEnd;
    }
    
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == okButton) {
            // ButtonGroup.getSelection returns the selected ButtonModel rather than the button,
            // which is why choices is keyed by models; if nothing is selected, the lookup yields
            // null.
            selectedCktEnd = (NetCircuitEnd)choices.get(radioButtonGroup.getSelection());
            dispose();
        }
    }    
}
