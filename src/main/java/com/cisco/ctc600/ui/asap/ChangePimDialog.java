/*
 * Modal dialog for changing which PIM type a slot is provisioned for. The constructor finds the
 * enclosing PIM slot, builds a description, a combo box of valid change types and OK and Cancel
 * buttons, and then shows itself, so the call returns only after the dialog closes. OK turns the
 * chosen Attribute back into an eEqType and asks the PIM model to change its type, reporting known
 * provisioning errors with their own messages. Every path out, including closing the window, ends
 * in the overridden dispose.
 */
package com.cisco.ctc600.ui.asap;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.PimModel;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.ResourceInUse;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.MultiLineLabelUI;

import com.cisco.ctc600.model.PimSlotModel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ChangePimDialog extends JDialog {

    private JButton okButton = new JButton("OK");
    private JButton cancelButton = new JButton("Cancel");
    /**
     * Created in getComboPanel, which the constructor calls before getButtonPanel, so the OK
     * listener always has a combo box to read.
     */
    private JComboBox pimComboBox;
    private PimSlotModel pimSlotModel;
    private PimModel pimModel;
    /**
     * Position of the slot in its parent, shown to the user in the description.
     */
    private int slotNo;

    /**
     * Because the dialog is modal and setVisible(true) comes last, the constructor blocks until
     * one of the closing paths calls dispose.
     */
    public ChangePimDialog( Frame parent, PimModel pimModel ) {
        super( parent, "Change PIM", true );

        // dispose dialog on window close
        addWindowListener( new WindowAdapter() {
            @Override
            public void windowClosing( WindowEvent e ) {
                dispose();
            }
        });

        this.pimModel = pimModel;
        // The cast assumes the nearest PIM_SLOT ancestor is a PimSlotModel.
        pimSlotModel = (PimSlotModel) pimModel.getAncestorOfEqType( eEqType._PIM_SLOT );
        slotNo = pimSlotModel.getPositionInParent();
        
        Container cp = getContentPane();
        cp.setLayout( new BorderLayout() );
        
        cp.add( getDescPanel(), BorderLayout.NORTH );
        cp.add( getComboPanel(), BorderLayout.CENTER );
        cp.add( getButtonPanel(), BorderLayout.SOUTH );
        
        pack();
        setLocationRelativeTo( parent );
        setVisible( true );
    }

    private JPanel getDescPanel() {
        JPanel centerPanel = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
        String labelStr =
            "You are about to change the provisioning of PIM on slot "
                + slotNo
                + ".\n"
                + "The slot is currently provisioned for "
                + pimModel.getEqTypeName()
                + ".\n\n"
                + "To continue, select "
                + "a new PIM below:";
        JLabel label = new JLabel( labelStr );
        label.setUI( new MultiLineLabelUI() );
        centerPanel.add( label );
        return centerPanel;
    }
    
    private JPanel getComboPanel() {
        JPanel p = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
        p.add( new JLabel( "Change to: " ) );
        // Each item is an Attribute whose int value is an eEqType value, as built in
        // getAvailCards.
        pimComboBox = new JComboBox( getAvailCards() );
        p.add( pimComboBox );
        return p;
    }
    
    private JPanel getButtonPanel() {
        JPanel p = new JPanel( new FlowLayout( FlowLayout.CENTER, 5, 5 ) );
        
        okButton.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent e ) {
                // extract selected PIM type from combo box
                Attribute attr = (Attribute) pimComboBox.getSelectedItem();
                // The combo box has no selection when the slot has no valid change types; the
                // dialog then closes without changing the PIM.
                if ( attr == null ) {
                    dispose();
                    return;
                }
                // Reverses getAvailCards: the Attribute's int came from eqt.value(), so from_int
                // gives back the same type.
                eEqType eqt = eEqType.from_int( attr.getIntValue() );
                if (db.on) db.println( "The PIM selected is "
                        + attr.getKey() + " with eqType equals "
                        + attr.getIntValue() );

                // do PIM replacement 
                try {
                    // Passes an empty array of equipment types as the second argument.
                    pimModel.changeCardEqType( eqt, new eEqType[] {} );
                } catch ( ResourceInUse e2 ) {
                    ErrorMsg.displayError( ChangePimDialog.this, 
                            EMC.EID_CHANGE_RESOURCE_IN_USE );
                } catch( ProvisionError e2 ) {
                    ErrorMsg.displayError( ChangePimDialog.this, 
                                      EMC.EID_CHANGE_CARD_PROV_ERROR );
                } catch ( Exception ex ) {
                    SDebug.printStackTrace( ex );
                    ErrorMsg.displayDetailed( ChangePimDialog.this, 
                                 EMC.EID_CARD_CHANGE, ex.getMessage() );
                }
                dispose();
            }
        });
        cancelButton.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent e ) {
                dispose();
            }
        });

        p.add( okButton );
        p.add( cancelButton );
        return p;
    }
    
    /**
     * Builds one Attribute per valid change type from the current PIM type, named in the node's
     * terminology. An empty list leaves the combo box with no selection, which the OK handler
     * treats as cancel.
     */
    private Vector getAvailCards() {
        // get list of PIM change types
        Vector v = new Vector();
        Iterator i = 
            pimSlotModel.getListOfValidChangeType( eEqType.from_int( 
                    pimModel.getEqType() ) ).iterator();
        TDMTerminology tdmTerm = pimSlotModel.getNodeModel().getTDMTerminology();
        while( i.hasNext() ) {
            eEqType eqt = (eEqType) i.next();
            String pimName = EntityModel.eqType2Name( tdmTerm, eqt );
            v.add( new Attribute( pimName, eqt.value() ) );
        }
        return v;
    }

    /**
     * OK, Cancel and the window close all end here.
     */
    public void dispose() {
        // shift the dialog by one pixel before disposing
        setLocation( getLocation().x+1, getLocation().y+1 );
        super.dispose();
    }
    
    /**
     * Used by the OK handler, which only logs when db.on is set.
     */
    private static SDebug db = new SDebug( "ChangePimDialog" );
}
