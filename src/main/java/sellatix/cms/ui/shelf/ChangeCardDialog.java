package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.ResourceInUse;
import sellatix.cms.model.SlotModel;
import sellatix.cms.ui.helper.EqTypeHelper;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.MultiLineLabelUI;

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

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * This is the dialog that pops up where you click "Edit Provisioning." It shows
 * the current card and allows you to choose any available card provisionable in that slot.
 */
public class ChangeCardDialog extends JDialog
{
    //The OK and Cancel buttons.
    private JButton okButton = new JButton("OK");
    private JButton cancelButton = new JButton("Cancel");

    private JComboBox cbCards;
    private JLabel portsLabel;
    private JComboBox portsCB;

    private SlotModel slotModel;
    private ModuleModel module;
    private int slotNo;

    /**
     * Constructor: builds and shows the modal dialog for the given module.
     * @param frame
     * @param m
     */

    public ChangeCardDialog(Frame frame, ModuleModel m)
    {
        // Modal dialog, so setVisible(true) at the end of this constructor blocks until the dialog
        // is disposed.
        super(frame, "Change Card", true);
        super.addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosing(WindowEvent e)
            {
                dispose();
            }
        });

        module = m;

        // 21 is the slot equipment type
        slotModel = (SlotModel) module.getAncestorOfEqType(eEqType._IO_SLOT);
        // slotNo and module must be set before the panels are built, because getDescPanel reads
        // both.
        slotNo = slotModel.getPositionInParent();

     // Create the main dialog and add action listeners onto the buttons.
        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());

     // Add the description or instruction panel at the top of the dialog.
        contentPane.add(getDescPanel(), BorderLayout.NORTH);
     // And the center panel with the combo's - the cards & port rates
        contentPane.add(getComboPanel(), BorderLayout.CENTER);
     // Add the Ok and Cancel buttons.
        contentPane.add(getButtonPanel(), BorderLayout.SOUTH);

        pack();
        setLocationRelativeTo(frame);
        // All components must be added before this call, since for a modal dialog it does not
        // return until the dialog closes.
        setVisible(true);
    }

    /**
     * Get the panel for the top text description of what you are doing.
     * @return the description panel.
     */

    private JPanel getDescPanel()
    {
        JPanel descPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

     // Write some instructions on the first text panel.
     // Show the current card and ask for a new card.
        String descString = "You are about to change the provisioning of Slot "
                                + slotNo + ".\n"
                                + "The slot is currently provisioned for "
                                + module.getEqTypeName() + ".\n\n"
                                + "To continue, select " + "a new card below:";
        JLabel label = new JLabel(descString);
        label.setUI(new MultiLineLabelUI());
        descPanel.add(label);

        return descPanel;
    }

    private JPanel getComboPanel()
    {
        JPanel comboPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

     // The list of available cards
        JLabel cbLabel = new JLabel("Change to: ");
        comboPanel.add(cbLabel);

        // At least one change type is expected here, because showOrHidePortsCB dereferences the
        // selected item straight away.
        cbCards = new JComboBox(getAvailCards());
        comboPanel.add(cbCards);

        // Building the combo with items selects the first one before this listener exists, so that
        // first selection fires no event.
        cbCards.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                showOrHidePortsCB();
            }
        });

     // The list of port rates for this card - maybe.
        portsLabel = new JLabel("Port Rate: ");
        comboPanel.add(portsLabel);

        portsCB = new JComboBox();
        comboPanel.add(portsCB);
        // Fills the port controls for the initially selected card, which the listener never saw.
        // It must run after portsLabel and portsCB are created.
        showOrHidePortsCB();
        return comboPanel;
    }
    /**
     * Fills the port rate combo box for the selected card and shows it only when
     * port rates are available, repacking the dialog when it is shown.
     */ 
    private void showOrHidePortsCB()
    {
        Vector availPortRates = getAvailPortRates(((Attribute) cbCards.getSelectedItem()).getIntValue());
        portsCB.setModel(new DefaultComboBoxModel(availPortRates));

        // The dialog is repacked only when the port controls appear. Hiding them leaves the
        // current size as it is.
        if (availPortRates.isEmpty()) 
        {
            portsLabel.setVisible(false);
            portsCB.setVisible(false);
        }
        else
        {
            portsLabel.setVisible(true);
            portsCB.setVisible(true);
            // During construction this runs before the combo panel is added, and the constructor's
            // own pack sizes the final layout.
            pack();
        }
    }
    /**
     * Get the buttons for the bottom of the dialog.
     * @return the button panel
     */

    private JPanel getButtonPanel()
    {
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));
     // Add the Ok and Cancel buttons.

        okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ev)
            {
             // Initialize all these in so they can be used by the anonymous thread.
                Attribute aIndex = (Attribute) cbCards.getSelectedItem();
                // An empty array means no port rate. When the card has rates, the array holds two
                // entries: 150 first, then the chosen rate value.
                int[] availRates = new int[0];
             // pass the selected port rate if the card has any
                if(getAvailPortRates(aIndex.getIntValue()).size() > 0){
                   // DefaultComboBoxModel selects its first element when the list is non-empty, so
                   // a selection exists whenever rates exist.
                   Attribute aPortRate = (Attribute) portsCB.getSelectedItem();
                   availRates = new int[2];
                   availRates[0] = 150;
                   availRates[1] = aPortRate.getIntValue();
                }
             // Warn the user of a connection loss...
                if (module.getEqType() == eEqType._DS1_E1_56_LINE_CARD && aIndex.getIntValue() == 4)
                {
                    boolean temp = 
                    	SellatixDialog.yesNoWarningDialog(null,
                            ""+EMC.WID_LOSS_OF_BANDWIDTH+"\n" +
                            "Ok to continue?", "Auto Circuit Deletion");
                    // This might return false (NO) to proceed with this action.
                    if (!temp)
                    {
                        dispose();
                        return;
                    }
                }

                if (db.on()) db.println("The card selected is " + aIndex.getKey() + " with eqType equals " + aIndex.getIntValue());

                // Both buttons stay disabled while the change runs, so it cannot be started twice.
                // The worker's finally block closes the dialog.
                okButton.setEnabled(false);
                cancelButton.setEnabled(false);

             // final local variables for use in anonymous class
                final int tci = aIndex.getIntValue();
                final int[] tList = availRates;
                final ChangeCardDialog dlg = ChangeCardDialog.this;
                // The change runs off the event thread so the UI stays responsive. Failures are
                // reported from this thread.
                new Thread(new Runnable()
                {
                    public void run()
                    {
                        try
                        {
                            module.changeCardEqType(tci,tList);
                        }

                        catch(ResourceInUse ri)
                        {
                            ErrorMsg.displayError(ChangeCardDialog.this, EMC.EID_CHANGE_RESOURCE_IN_USE);
                        } catch(ProvisionError pe)
                        {
                            // This reads the module's type after the failed change, and that type
                            // picks the error message.
                            if(module.getEqType() == eEqType._MRC_12_LINE_CARD) 
                                ErrorMsg.displayError(ChangeCardDialog.this, EMC.EID_MRC_CHANGE_CARD_PROV_ERROR);
                            else
                                ErrorMsg.displayError(ChangeCardDialog.this, EMC.EID_CHANGE_CARD_PROV_ERROR);
                        } catch(Exception ex)
                        {
                         // Any other exception unrelated to the card exchange itself
                            ErrorMsg.displayDetailed(ChangeCardDialog.this, EMC.EID_CARD_CHANGE, ex.getMessage());
                        }
                        finally
                        {
                            // Disposal is posted to the event dispatch thread and happens whether
                            // the change succeeded or failed.
                            SwingUtilities.invokeLater(new Runnable()
                            {
                                public void run()
                                {
                                    dlg.dispose();
                                }
                            });
                        }
                    }
                }, "Card Changer").start();
            }
        });

        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dispose();
            }
        });

        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);

        return buttonPanel;
    }
    /**
     * Gets a Vector of all card Attributes used in the first ComboBox on dialog display.
     * @return Vector of valid 'from' card attributes for a slot's provisionable change type
     */
    private Vector getAvailCards()
    {
        Vector cards = new Vector();

        eEqType aType;
        // Valid targets depend on the card's current type. Iterator order becomes the combo order.
        Iterator iter = slotModel.getListOfValidChangeType(eEqType.from_int(module.getEqType())).iterator();
        TDMTerminology terminology = slotModel.getNodeModel().getTDMTerminology();

        while (iter.hasNext())
        {
         // Create an attribute from the card name and its index.
            aType = (eEqType) iter.next();
            // getIntValue on each entry returns the eqType value, which is later used to look up
            // port types and to change the card.
            cards.add(new Attribute(EntityModel.eqType2Name(terminology, aType),
                                    aType.value()));
        }

        return cards;
    }
    /**
     * Gets a Vector of port rate Attributes for the card passed in from the card choice combo box
     * value.
     * @param i
     * @return Attribute items for the portsCB combo box.
     */
    private Vector getAvailPortRates(int i)
    {
        Vector availPortRates = new Vector();

        TDMTerminology terminology = slotModel.getNodeModel().getTDMTerminology();
        int aType2;
        // An empty list here hides the port controls and sends an empty rate array to
        // changeCardEqType.
        Iterator iter = slotModel.getListOfValidPortTypes(i).iterator();
        while (iter.hasNext())
        {
            aType2 = ((Integer) iter.next()).intValue();
            availPortRates.add(new Attribute(
                    EqTypeHelper.getPortRateString(terminology, aType2), aType2));
        }
        return availPortRates;
    }

    /**
     * Every close path ends here: window close, Cancel, declining the warning, and the worker's
     * invokeLater.
     */
    public void dispose()
    {
     // Nudge the dialog by one pixel before disposing it.
        setLocation(getLocation().x + 1, getLocation().y + 1);
        super.dispose();
    }

    // ------------------------------- Data Fields -----------------------------
    private static SDebug db = new SDebug("ChangeCardDialog");
}
