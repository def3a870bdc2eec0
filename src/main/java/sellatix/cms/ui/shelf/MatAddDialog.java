/*
 * Modal dialog for adding one Manual Adjacency Table entry, showing a MatAttributePane above OK
 * and Cancel buttons. On OK it validates the NSAP, has the pane add the entry to the TARP model,
 * and closes; each known model error is shown as its own message and the dialog stays open. The
 * static model field carries the pane's UI model from instance() into MatAttributePane's
 * constructor, which reads it statically, so dialogs must be created through instance(); dispose
 * clears it again.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.DuplicateMAT;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.MaxMAT;
import sellatix.cms.model.TarpModel;
import sellatix.cms.ui.Pane;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/***********************************************************************
 * MatAddDialog
 ***********************************************************************/
public class MatAddDialog extends UDialog 
    implements ActionListener
{
    private static String TITLE = "Add Manual Adjacency Table Entry";

    private JButton         okButton;
    private JButton         cancelButton;
    MatAttributePane     attributePane;
    static Object model;
    
    //======================================================
    // CONSTRUCTORS
    //======================================================
    /** Get a new dialog */
    static public MatAddDialog instance(Pane pane)
    {
        Frame parent = JOptionPane.getFrameForComponent (pane);
        model = pane.getUiModel();
        // The pane must be an OsiTarpAdjacencyPane, since its tarpModel becomes the target of the
        // new entry; any other Pane fails the cast.
        return (new MatAddDialog (parent, model, ((OsiTarpAdjacencyPane)pane).tarpModel));
    }
    
    /** Constructor */
    private MatAddDialog( Frame parent, Object model, TarpModel tarp )
    {
       super (parent, TITLE, true, model);
       // attributePane must already exist here, and in this class only initContentPane, via
       // createAttributesPanel, builds it, so it has to run during the super(...) call.
       attributePane.setTarp(tarp); 
    }
    //======================================================
    // METHOD: initContentPane
    // DESC  : Initialize the main window
    //======================================================
    protected void initContentPane( JPanel contentPane, Object model )
    {
        contentPane.add(createAttributesPanel(), BorderLayout.CENTER);
        contentPane.add(getButtonPanel(), BorderLayout.SOUTH);
    }
    
    /** clean up */
    public void dispose()
    {
        // The pane reference is dropped before the superclass teardown, and the shared static
        // model is cleared afterwards so no later dialog sees a stale one.
        attributePane = null;
	super.dispose();
        model = null;
    }
    
    //======================================================
    // METHOD: actionPerformed
    //======================================================
    public void actionPerformed( ActionEvent evt )
    {
        Object source = evt.getSource();
        
        if(source == this.okButton) {
            // Validation runs before apply, so a malformed NSAP throws before the model is
            // touched. dispose is reached only if both succeed; otherwise the dialog stays open so
            // the user can correct the entry.
            try {
	        // Validate the entry
	        this.attributePane.onValidate();
                apply ();
                dispose();
	    } catch (MaxMAT maxMATException) {
		SDebug.printStackTrace(maxMATException);
	        ErrorMsg.displayError(this, EMC.EID_MAT_MAX);
	    } catch (DuplicateMAT duplicateMATException) {
		SDebug.printStackTrace(duplicateMATException);
	        ErrorMsg.displayError(this, EMC.EID_DUPLICATE_MAT);
	    } catch (InternalCommError internalCommError) {
		SDebug.printStackTrace(internalCommError);
	        ErrorMsg.displayError(this, EMC.EID_OSI_OPERATION_FAILURE);
	    } catch (Exception exception) {
		SDebug.printStackTrace(exception);
	        ErrorMsg.displayError(this, EMC.EID_CANT_ADD_DEL_MAT_ENTRY_PARAM_2, "add", exception.getMessage());
	    }
        } else if(source == this.cancelButton) {
            dispose();
        } else {
            // Only the two buttons register this listener, so any other source means a wiring
            // mistake and fails loudly.
            throw new IllegalArgumentException ("actionPerformed: " +
                                                "unexpected source " + source);
        }
    }
	    
    //======================================================
    // METHOD: apply
    // DESC  : Apply the changes to the model
    //======================================================
    protected void apply() throws Exception
    {
        this.attributePane.applyChangesToModel();
    }
    
    //======================================================
    // METHOD: createAttributesPanel
    //======================================================
    private JPanel createAttributesPanel()
    {
        this.attributePane = new MatAttributePane(this);
        
        return (this.attributePane);
    }
    
    /**
     * This returns null after dispose, because dispose nulls attributePane.
     */
    public JPanel getAttributesPanel() {
	return this.attributePane;
    } 

    
    //======================================================
    // METHOD: getButtonPanel
    //======================================================
    private JPanel getButtonPanel()
    {
	JPanel panel = new JPanel();
	panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
	panel.add(this.okButton = makeActionButton("OK"));
	panel.add(this.cancelButton = makeActionButton("Cancel"));
        
	return panel;
    }
    
    //======================================================
    // METHOD: makeActionButton
    //======================================================
    private JButton makeActionButton(String label)
    {
	JButton b = new JButton(label);
	b.addActionListener(this);

	return b;
    }
    
}
