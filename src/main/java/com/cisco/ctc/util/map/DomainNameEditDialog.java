/*
 * Shows a modal dialog that asks for a domain name, either for a new domain or to rename one, with
 * the field prefilled with the old name and fully selected so typing replaces it. The constructor
 * blocks until the dialog is disposed, after which callers read isOk and getName. OK rejects a
 * name the toolkit already holds, or one longer than 32 characters, and keeps the dialog open; in
 * rename mode it reports a real change to the toolkit.
 */
package com.cisco.ctc.util.map;

import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DomainNameEditDialog extends JDialog implements ActionListener {

    public static final int CREATE = 1;
    public static final int RENAME = 2;
    private static final String CREATE_TITLE = "Create Domain";
    private static final String RENAME_TITLE = "Rename Domain";
    private static final String OK = "OK";
    private static final String CANCEL = "Cancel";
    private static final int MARGIN = 5;
    private JButton okButton;
    private JButton cancelButton;
    private JTextField nameTF;
    private MapToolkit mtk;
    
    private int mode;
    private boolean ok = false;
    
    private String oldName;
    
    public DomainNameEditDialog(MapToolkit thisMTK, String oldName, int mode) {
        // Any mode other than CREATE, not only RENAME, gets the rename title.
        super(JOptionPane.getFrameForComponent(thisMTK), 
              mode == CREATE ? CREATE_TITLE : RENAME_TITLE, 
              true);

        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });

        this.mtk = thisMTK;
        this.mode = mode;
        this.oldName = oldName;
        Container c = getContentPane();
        c.setLayout(new BorderLayout());
        c.add(getComponentPanel(), BorderLayout.CENTER);
        c.add(getButtonPanel(), BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(thisMTK);
        // Modal, so this returns only after OK succeeds, Cancel is pressed or the window is
        // closed.
        setVisible(true);
    }

    private JPanel getComponentPanel() {
        // main field panel
        JPanel p = new JPanel();
        p.setLayout(new FlowLayout(FlowLayout.CENTER, MARGIN, MARGIN));
        p.add(new JLabel("Name: "));
        // The 32 sets only the visible columns, not a length limit, so the check in
        // actionPerformed is what keeps names at 32 characters or fewer.
        p.add(nameTF = new JTextField(32));
        nameTF.setText(oldName);
        nameTF.selectAll();
        return p;
    }

    private JPanel getButtonPanel() {
        // main button panel
        JPanel p = new JPanel();
        p.setLayout(new FlowLayout(FlowLayout.CENTER, MARGIN, MARGIN));
        p.add(okButton = makeActionButton(OK));
        p.add(cancelButton = makeActionButton(CANCEL));
        return p;
    }

    private JButton makeActionButton(String caption) {
        JButton b = new JButton(caption);
        b.addActionListener(this);
        return b;
    }

    /**
     * Overrides Component.getName, so any caller asking this dialog for its name gets the typed
     * text.
     */
    public String getName() {
        return nameTF.getText();
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == okButton) {
            // An error returns without dispose, so the user can correct the name and press OK
            // again.
            if (mtk.containsDomain(getName())) { // name is not unique
                ErrorMsg.displayError(mtk.getGraphWindow(), NEMC.EID_DOMAIN_NAME_EXISTS);
                return;
            }
            if (getName().length() > 32) { // name is too long 
                ErrorMsg.displayError(mtk.getGraphWindow(), NEMC.EID_DOMAIN_NAME_TOO_LONG_PARAM_1, "32");
                return;
            }
            ok = true;
            // An empty or unchanged name still sets ok but sends no rename notice, and CREATE mode
            // sends none at all.
            if (mode == RENAME) {
                final String newName = getName();
                if (oldName != null && newName != null && newName.length() > 0 
                    && !oldName.equals(newName)) {
                    mtk.domainNameChanged(oldName, newName);
                }
            }
        }
        dispose();
    }

    boolean isOk() {
        return this.ok;
    }
}
