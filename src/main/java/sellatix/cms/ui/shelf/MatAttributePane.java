/*
 * Form panel inside MatAddDialog that holds a level combo box and an NSAP entry panel. onValidate
 * checks that the NSAP text converts to bytes, and applyChangesToModel sends the chosen level's
 * value and those bytes to the TARP model as a new entry. Level choices come from the attribute
 * map of the node model delegate, which the constructor reads from MatAddDialog's static model, so
 * that field must be set by MatAddDialog.instance before construction. setTarp must be called
 * before applyChangesToModel.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IOsiConstants;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.TarpModel;
import sellatix.cms.ui.helper.OsiHelper;
import sellatix.util.SDebug;
import sellatix.util.gui.GridPanel;

import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/***********************************************************************
 * MatAttributePane
 ***********************************************************************/
public class MatAttributePane extends JPanel implements IOsiConstants
{
    protected MatAddDialog         parent;
    protected TarpModel            tarpModel;
    protected NodeModelDelegate    nmd;
    
    // Make this a member variable so it can be accessed for validation
    private JComboBox levelCB;
    private NsapPanel nsapP;

  //=================================================================
  // CONSTRUCTOR
  //=================================================================
    protected MatAttributePane(MatAddDialog dialog)
    {
        if ( db.on() )  db.println ( "<init>: start" );
        this.parent   = dialog;
        // The static dialog model must be an IChassisModel. Its delegate is kept because every
        // attribute lookup below goes through it.
        this.nmd      = ((IChassisModel)MatAddDialog.model).getNodeModelDelegate();
        
        setLayout (new BorderLayout());
        add (createAttributesPanel(), BorderLayout.CENTER);
        
        if ( db.on() )  db.println ( "<init>: finish" );
    }
    
    //================================================================
    // METHOD : createAttributesPanel
    //================================================================
    protected JPanel createAttributesPanel()
    {
        // Level
        this.levelCB = new JComboBox(getAttributeArray ("O%S%I%MatLevel"));
        this.nsapP   = new NsapPanel(0);	

	GridPanel gp = new GridPanel();
        gp.addRow("Level",     levelCB);
        gp.addRow("NSAP",      nsapP);
        
        return (gp );
    }

   //================================================================
   // METHOD : onValidate
   //================================================================
   public void onValidate() throws Exception
   {
       // The converted bytes are thrown away; only the exception matters, and it is rethrown
       // unchanged so MatAddDialog can map its type to an error message.
       try {
	   // Perform some validation on the address
	   OsiHelper.getNsapBytes(this.nsapP.getText());
       } catch (Exception exception) {
	   throw exception;
       }
   }
    
    //================================================================
    // METHOD: setTarp
    //================================================================
    protected void setTarp(TarpModel tarpModel)
    {
        this.tarpModel = tarpModel;
    } 
    
    //================================================================
    // METHOD : applyChangesToModel
    //================================================================
    public void applyChangesToModel() throws Exception
    {
        // Add a new Manual Adjacency Table entry
	int level = ((Attribute) this.levelCB.getSelectedItem()).getValue();
	// The NSAP text is converted again here, since onValidate keeps nothing. The level passed on
	// is the Attribute's numeric value, not its display text.
	this.tarpModel.addMatEntry(level, 
		       OsiHelper.getNsapBytes(this.nsapP.getText()));
    }
    
    //================================================================
    //
    //                      PRIVATE METHODS
    //
    //================================================================
    
    /** Accessor method to short cut fully qualified name */
    private Attribute[] getAttributeArray (String name)
    {
        return (ElementDefaults.getAttributeMap(nmd).getAttributeArray(name));
    }
    
    /** Accessor method to short cut fully qualified name */
    private Attribute getAttributeFor (String n, int v)
    {
        return (ElementDefaults.getAttributeMap(nmd).getAttributeForVal(n, v));
    }
    
  //================
  // MEMBER FIELDS
  //================
  private static final SDebug db = new SDebug ( "MatAttributePane" );
}
