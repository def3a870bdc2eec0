/*
 * A modal OK/Cancel dialog where the user picks nodes from a given list. instance packs the parent
 * pane and the node list into a two-element array, and initContentPane casts it back. The node
 * list and selection pane are static, so every dialog shares them, and each new content pane
 * replaces them. After the dialog closes, callers read ok() and getSelectedList().
 */
package sellatix.cms.ui;

import sellatix.util.SDebug;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 *  Security Intrusion Alarm Clear dialog.
 */
public class SecurityIntrusionAlarmClearDialog extends UDialog
    implements ActionListener {
    public static final String TITLE = "Clear Security Intrusion Alarm";
   
    private JButton okButton;
    private JButton cancelButton;
    private Pane parent;
    private static List nodeModelList;
    private static NodeSelectPane nodeSelPane;
    
    private boolean ok = false;

    public static SecurityIntrusionAlarmClearDialog instance(Pane parent, List nodeList){
      // The element order must match the unpacking in initContentPane: index 0 is cast to Pane and
      // index 1 to List.
      Object[] data = new Object[2];
	  data[0] = parent;
	  data[1] = nodeList;
	  
      return new SecurityIntrusionAlarmClearDialog(JOptionPane.getFrameForComponent(parent),
                                     TITLE, data);
    }
    
    /** Constructor. */
    
    private SecurityIntrusionAlarmClearDialog(Frame parent, String title, Object data) {
        super(parent, title, true, data);
        
    }


	protected void initContentPane(JPanel contentPane, Object initData) {
        // Set defaults
        ok = false;
        Object[] init = (Object[]) initData;
        parent = (Pane) init[0];
        this.setSize(new Dimension(400,250));
        nodeModelList = (List) init[1];
        // Overwrites the static pane, so getSelectedList on any instance reads the selection from
        // the newest dialog.
        nodeSelPane = new NodeSelectPane(nodeModelList);
		// layout
		contentPane.add(nodeSelPane, BorderLayout.CENTER);
       	contentPane.add(getButtonPanel(), BorderLayout.SOUTH);
	}
	
	public List getSelectedList(){
		// Before any content pane exists, this returns the raw node list rather than a user
		// selection.
		if (nodeSelPane != null){
			return nodeSelPane.getSelectedList();
		}
		else{
			return nodeModelList;
		}
	}
	
	public void dispose() {
	    parent = null;
        super.dispose();
    }

    /** Responding to the two buttons. */
    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
	    if (src == okButton) {
            // ok is set before dispose, so a caller checking ok() after the modal dialog returns
            // sees true. Cancel leaves it false.
            ok = true;
            dispose();
        } else if (src == cancelButton) {
            dispose();
        } else {
            // Only the two buttons built here register this listener, so any other source is
            // rejected.
            throw new IllegalArgumentException("actionPerformed: unexpected source "+src);
        }
    }

    /** Did the user hit the OK button? */
    public boolean ok() {
        return ok;
    }

    /** Build the button panel. */
    private JPanel getButtonPanel() {
        JPanel buttonPane = new JPanel();
        buttonPane.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        
        // The buttons are assigned inside add so actionPerformed can compare event sources with
        // these fields.
        buttonPane.add(okButton = makeActionButton("OK"));
        buttonPane.add(cancelButton = makeActionButton("Cancel"));
              
        return buttonPane;
    }
    
    /** Help make an action button and add a listener. */
    private JButton makeActionButton(String label) {
        JButton button = new JButton(label);
        button.addActionListener(this);
        return button;
    }
   
    private static final SDebug db = new SDebug("SecurityIntrusionAlarmClearDialog");
}
