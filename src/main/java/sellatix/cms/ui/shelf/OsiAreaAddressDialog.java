/*
 * Modal dialog for adding or editing a manual area address, with an AreaAddressAttributePane in
 * the center and OK and Cancel buttons below. actionPerformed handles both buttons. OK applies the
 * pane's changes and closes only after the pane validates; Cancel just closes. updateAreaAddr
 * passes an address to the owning panel's add, edit or change method, depending on mode and panel
 * type.
 */
package sellatix.cms.ui.shelf;

import sellatix.util.EMC;
import sellatix.util.ErrorMsg;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
* Dialog for PAA Operations
*
*/

public class OsiAreaAddressDialog extends JDialog
    implements ActionListener {

    private static String title = " Manual Area Address";
    private boolean isAdd = false;
    private JPanel parentPane;
    private JButton okButton, cancelButton;
    AreaAddressAttributePane attributePane;

    protected OsiAreaAddressDialog(JPanel parentPane, boolean isAdd) {

        // The title field starts with a space, so add mode reads "Add Manual Area Address" and
        // edit mode "Edit Manual Area Address".
        super(JOptionPane.getFrameForComponent(parentPane),// Parent frame
            (isAdd)?("Add" + title):("Edit" + title),    // Title
            true);                                      // Modal dialog
        
        this.parentPane = parentPane;
        this.isAdd = isAdd;

        getContentPane().add(createAttributesPanel(), BorderLayout.CENTER);
        getContentPane().add(getButtonPanel(), BorderLayout.SOUTH);

        setSize(new Dimension(470, 140));
        setLocationRelativeTo(JOptionPane.getFrameForComponent(parentPane));
    }

    protected void setAreaAddress(String areaAddr) {
        attributePane.setAreaAddress(areaAddr);
    }

    // destroy any heavyweight objects owned by this dialog
    public void dispose() {
        super.dispose();
    }

    protected void updateAreaAddr(String areaAddr){

        try{
            // Add mode casts without a type check, so the parent must then be an
            // OsiRouterEditPane. In edit mode, any parent that is not an OsiRouterEditPane is
            // treated as an SppOsiMainPane.
            if(isAdd)
                ((OsiRouterEditPane) parentPane).doAdd( areaAddr);
            else if (parentPane instanceof OsiRouterEditPane )
                ((OsiRouterEditPane) parentPane).doEdit(areaAddr);
            else ((SppOsiMainPane) parentPane).changePAA(areaAddr);
        }catch(Exception e){
            // The exception's message fills the error text, and the dialog is not closed here.
            ErrorMsg.displayError(this, EMC.EID_INVALID_CONFIG_PARAM_1, e.getMessage());
        }
    }

    public void actionPerformed( ActionEvent e ){
        Object source = e.getSource();

        if( source == okButton ){
            // When validation fails, nothing is applied and the dialog stays open.
            if(attributePane.onValidate()){
                attributePane.applyChanges();
                dispose();
            }
        }else if ( source == cancelButton ){
            dispose();
        }else {
            // Only the two buttons built by makeActionButton are expected here.
            throw new IllegalArgumentException(
                "actionPerformed: unexpected source " + source);
        }
    }

    private JPanel createAttributesPanel(){

        attributePane = new AreaAddressAttributePane(this);
        return attributePane;
    }

    private JPanel getButtonPanel(){
        JPanel pnl = new JPanel();
        pnl.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        
        okButton = makeActionButton("OK");
        pnl.add(okButton);
        cancelButton = makeActionButton("Cancel");
        pnl.add(cancelButton);

        return pnl;
    }

    private JButton makeActionButton(String name){
        JButton btn = new JButton(name);
        btn.addActionListener(this);
        return btn;
    }
}
