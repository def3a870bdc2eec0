/*
 * Provisioning pane for the SDH kind of BITS timing port. It fills the in and out combo boxes with
 * facility, coding, framing and Sa-bit choices and keeps them consistent as the facility type
 * changes. It also moves data between the boxes and a SynchronizationModel as one sBitsConfig per
 * port. refreshFromModel reads the config into the boxes and then re-runs the enable rules, while
 * applyChangesToModel reads the boxes back into a new config. Subclasses supply the index-to-value
 * mappings.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eQualityLevel;
import sellatix.cms.idl.Ds123Media.eLineCoding;
import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Ds123Media.eSaBit;
import sellatix.cms.idl.Synchronization.eBits;
import sellatix.cms.idl.Synchronization.eBitsLBO;
import sellatix.cms.idl.Synchronization.eCableType;
import sellatix.cms.idl.Synchronization.sBitsConfig;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.SynchronizationModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.shelf.AbstractBitsProvPane;
import sellatix.cms.ui.shelf.AbstractSppTimingBitsPane;

import java.awt.event.ActionEvent;

import javax.swing.JComboBox;

/**
 * The BITS provisioning pane.
 */
public
abstract
class
    AbstractSdhBitsProvPane
        extends AbstractBitsProvPane
{
    /**
     * Facility labels per direction, picked by getFacilityChoices; the two lists differ only in
     * their third entry.
     */
    private static final String[] bitsInChoices  = { "E1", "2MHz", "64kHz+8kHz"   };
    private static final String[] bitsOutChoices = { "E1", "2MHz", "6MHz"         };

    protected static final String[] codingChoices  = { "HDB3", "AMI", NA };
    /**
     * Index-aligned with codingChoices: entry i is the value for label i, with NA last.
     */
    protected static final eLineCoding[] codingValue =
        {
            eLineCoding.HDB3,
            eLineCoding.AMI,
            eLineCoding.LINECODING_NOT_APPLICABLE
        };

    protected static final String[] framingChoices = { "Unframed", "FAS", "FAS+CAS", "FAS+CRC", "FAS+CAS+CRC", NA };
    /**
     * Index-aligned with framingChoices; isSyncMsgFraming relies on the two CRC framings sitting
     * at indexes 3 and 4 and on NA sitting at 5.
     */
    protected static final eLineType[] framingValue =
        {
            eLineType.E1_UNFRAME,
            eLineType.E1_FRAME,
            eLineType.E1_MF,
            eLineType.E1_CRC,
            eLineType.E1_CRCMF,
            eLineType.LINETYPE_NOT_APPLICABLE
        };

    /**
     * Six entries with NA last. The update methods add or drop that NA entry by comparing a box's
     * item count with this length. applyChangesToModel passes a selected index straight to
     * eSaBit.from_int.
     */
    protected static final String[] sabitChoices = { "4", "5", "6", "7", "8", NA };

    private SynchronizationModel syncModel;


    protected
    abstract
    String[] getStateChoices ();


    /**
     * @param name The name of the pane.
     * @param parent The TabbedDialog that is the parent of the provisioning
     * panel, used for refreshing panel tabs.
     * @param pci The timing BITS pane.
     * @param bitsPort The BITS port that this panel represents.
     * @param syncModel The synchronization model.
     */
    public
    AbstractSdhBitsProvPane ( String name,
                              TabbedView parent,
                              AbstractSppTimingBitsPane pci,
                              eBits bitsPort,
                              SynchronizationModel syncModel )
    {
        super (name, parent, pci, bitsPort);
        this.syncModel = syncModel;
    }


    /**
     * Subclass hooks that turn a combo index into a model value, with getFramingIndex going the
     * other way. applyChangesToModel and refreshFromModel only round-trip correctly if both
     * directions agree.
     */
    protected abstract
    eAdminState getAdminStateFromSelection (int selection);

    protected abstract
    eLineCoding getCodingFromSelection (int selection);

    protected abstract
    eLineType getFramingFromSelection (int selection);
    protected abstract int  getFramingIndex (eLineType framing);


    /**
     * Return the facility choices.
     * dir == 0 means bits in, dir == 1 means bits out.
     */
    public
    String[] getFacilityChoices (int dir)
    {
        return (dir == 0) ? bitsInChoices : bitsOutChoices;
    }


    /**
     * Return the coding choices.
     */
    protected
    String[] getCodingChoices ()
    {
        return codingChoices;
    }


    /**
     * Return the framing choices.
     */
    protected
    String[] getFramingChoices ()
    {
        return framingChoices;
    }


    /**
     * Return the SDH SSM quality choices.
     */
    public
    Attribute[] getQualityChoices ()
    {
        return attrMap.getAttributeArray ("timingSdhSsmQuality");
    }

    private
    Attribute getQualityAttribute (int val)
    {
        // Finds the SSM quality attribute whose value is val, so refreshFromModel can select a
        // combo item from the model's enum value.
        return attrMap.getAttributeForVal ("timingSdhSsmQuality", val);
    }




    /**
     * Create the input Sa bit combo box.
     */
    public
    JComboBox createBitsInSabit ()
    {
        sabitBitsInCB = new JComboBox (sabitChoices);
        sabitBitsInCB.setName ("Sa Bit");
        sabitBitsInCB.addActionListener (this);
        enableComponent (sabitBitsInCB);
        return sabitBitsInCB;
    }


    /**
     * Create the output Sa bit combo box.
     */

    public
    JComboBox createBitsOutSabit ()
    {
        sabitBitsOutCB = new JComboBox (sabitChoices);
        sabitBitsOutCB.setName ("Sa Bit");
        sabitBitsOutCB.addActionListener (this);
        enableComponent (sabitBitsOutCB);
        return sabitBitsOutCB;
    }



    /**
     * Update the dependent fields when an incoming facility is selected.
     */
    public
    void updateBitsInValues ()
    {
        //
        // Update coding
        //
        int curCount = codingBitsInCB.getItemCount ();
        // For a 2MHz input facility, NA is appended if absent (fewer than three items) and then
        // selected. Otherwise NA is removed if present, and index 1, AMI in codingChoices, is
        // selected.
        if (parent.isBits2M (0))
        {
            if (curCount < codingChoices.length)
                codingBitsInCB.addItem (NA);
            codingBitsInCB.setSelectedItem (NA);
        }
        else
        {
            if (curCount == codingChoices.length)
                codingBitsInCB.removeItemAt (curCount - 1);
            codingBitsInCB.setSelectedIndex (1);
        }

        //
        // Update Sa Bit
        //
        curCount = sabitBitsInCB.getItemCount ();
        // The Sa bit shows NA for 64kHz or 2MHz inputs. For other facilities, NA is removed and
        // the first bit selected only when NA was present, so an existing real selection is kept.
        // Example: E1 after 2MHz drops from six items to five and selects "4".
        if (parent.isBits64K (0) || parent.isBits2M (0))
        {
            if (curCount < sabitChoices.length)
                sabitBitsInCB.addItem (NA);
            sabitBitsInCB.setSelectedItem (NA);
        }
        else
        {
            if (curCount == sabitChoices.length)
            {
                sabitBitsInCB.removeItemAt (curCount - 1);
                sabitBitsInCB.setSelectedIndex (0);
            }
        }

        //
        // The rest of the stuffs.
        //
        super.updateBitsInValues ();
    }


    /**
     * Update the dependent fields when an outgoing facility is selected.
     */
    public
    void updateBitsOutValues ()
    {
        //
        // Update coding
        //
        int curCount = codingBitsOutCB.getItemCount ();
        // Index 1 is selected before the NA adjustment, so a 2MHz output overrides it with NA.
        // Unlike the input side, NA is removed only for a 64kHz output; for other facilities, an
        // NA item already present stays in the list.
        codingBitsOutCB.setSelectedIndex (1);
        if (parent.isBits2M (1))
        {
            if (curCount < codingChoices.length)
                codingBitsOutCB.addItem (NA);
            codingBitsOutCB.setSelectedItem (NA);
        }
        else
        {
            if (parent.isBits64K (1) && curCount == codingChoices.length)
                codingBitsOutCB.removeItemAt (curCount - 1);
        }

        //
        // Update Sa-bit
        //
        curCount = sabitBitsOutCB.getItemCount ();
        if (parent.isBits64K (1) || parent.isBits2M (1))
        {
            if (curCount < sabitChoices.length)
                sabitBitsOutCB.addItem (NA);
            sabitBitsOutCB.setSelectedItem (NA);
        }
        else
        {
            if (curCount == sabitChoices.length)
            {
                sabitBitsOutCB.removeItemAt (curCount - 1);
                sabitBitsOutCB.setSelectedIndex (0);
            }
        }

        //
        // The rest of the stuffs.
        //
        super.updateBitsOutValues ();
    }




    public
    void actionPerformed (ActionEvent e)
    {
        // After the superclass handles the event, a change of input framing re-applies the Sa-bit
        // rule: the box is enabled only for a sync-message framing. The output Sa bit is handled
        // only through enableBitsOutComponents.
        super.actionPerformed (e);

        if (e.getSource () == framingBitsInCB)
        {
            if (isSyncMsgFraming (0))
                enableComponent (sabitBitsInCB);
            else
                sabitBitsInCB.setEnabled (false);
        }
    }


    /**
     * Write the data from the provisioning panel to the model.
     */
    public
    void applyChangesToModel () throws Exception
    {
        // A fresh config is filled field by field. Any field not assigned below, such as
        // adminStateBitsOut when the out state is not provisionable, keeps whatever a new
        // sBitsConfig holds.
        sBitsConfig config = new sBitsConfig();
        if (db.on ())
            db.println ("eneter ASBPP applyChangesToModel");

        // Assemble the data.
        //
        config.facilityType      = parent.getFacilityTypeSelection (parent.getBitsInFacilityType ());
        config.adminState        = getAdminStateFromSelection (stateBitsInCB.getSelectedIndex ());
        config.coding            = getCodingFromSelection (codingBitsInCB.getSelectedIndex ());
        config.framing           = getFramingFromSelection (framingBitsInCB.getSelectedIndex ());
        config.syncMessageIn     = ssmEnabledBitsInCB.isSelected ();

        // Without the admin SSM control, the assumed quality is fixed at STU_SDH instead of being
        // read from the box.
        if (pci.showAdminSSM ())
            config.assumedQuality = getQualitySelection ((Attribute)adminSsmBitsInCB.getSelectedItem ());
        else
            config.assumedQuality = eQualityLevel.STU_SDH;


        // The config has one saBit for both directions. It comes from the input box outside line
        // mode and from the output box in line mode, matching the one box the enable methods can
        // turn on.
        if (! parent.isLineMode ())
        {
            config.saBit = eSaBit.from_int (sabitBitsInCB.getSelectedIndex ());
        }
        else
        {
            config.saBit = eSaBit.from_int (sabitBitsOutCB.getSelectedIndex ());
        }

        config.facilityTypeBitsOut = parent.getFacilityTypeSelection (parent.getBitsOutFacilityType ());
        if (pci.isBitsOutStateProvisionable ())
            config.adminStateBitsOut = getAdminStateFromSelection (stateBitsOutCB.getSelectedIndex ());
        config.codingBitsOut       = getCodingFromSelection (codingBitsOutCB.getSelectedIndex ());
        config.framingBitsOut      = getFramingFromSelection (framingBitsOutCB.getSelectedIndex ());

        // The AIS threshold falls back to STU_SDH when it is not provisionable, just as
        // assumedQuality does above.
        if (pci.isAISThresholdProvisionable ())
            config.aisThreshold = getQualitySelection ((Attribute)qualityCB.getSelectedItem ());
        else
            config.aisThreshold = eQualityLevel.STU_SDH;

        // LBO and cable type have no control on this pane, so they are always written as these
        // fixed values.
        config.bitsLBO      = eBitsLBO.BITS_LBO_0_133_FEET;
        config.cableSelection = eCableType.PAUSE_75_OHM;

        dumpData (config);

        syncModel.setBitsConfig (bitsPort, config);

        if (db.on ())
            db.println ("leave ASBPP applyChangesToModel");
    }


    /**
     * Configuration data package.
     * This function is used for both the initial configuration on the side panel
     * and updating the configuration data when table row selection is changed.
     */

    public
    void refreshFromModel () throws Exception
    {
        if (db.on ())
            db.println ("enter ASBPP refreshFromModel (bitsPort=" + bitsPort.value () + ")");

        Object[] choices = null;
        // Reads this port's stored config; the boxes are then set from it through the index
        // helpers, the reverse of applyChangesToModel.
        sBitsConfig data = syncModel.getBitsConfig (bitsPort);
        dumpData (data);

        // Set the ComboBoxes for Bits in data
        stateBitsInCB.setSelectedIndex      (getAdminStateIndex (data.adminState));
        codingBitsInCB.setSelectedIndex     (getCodingIndex (data.coding));
        framingBitsInCB.setSelectedIndex    (getFramingIndex (data.framing));
        ssmEnabledBitsInCB.setSelected      (data.syncMessageIn);
        // The admin SSM and AIS threshold boxes are touched only when the timing pane shows them,
        // mirroring applyChangesToModel.
        if (pci.showAdminSSM ())
            adminSsmBitsInCB.setSelectedItem (getQualityAttribute (data.assumedQuality.value ()));
        // The single saBit value serves as the index of both Sa-bit boxes. The box must hold that
        // many items, so value 5 needs the NA entry, or JComboBox throws IllegalArgumentException.
        sabitBitsInCB.setSelectedIndex      (data.saBit.value ());

        // Set the ComboBoxes for Bits out data
        if (pci.isBitsOutStateProvisionable ())
            stateBitsOutCB.setSelectedIndex     (getAdminStateIndex (data.adminStateBitsOut));

        codingBitsOutCB.setSelectedIndex    (getCodingIndex (data.codingBitsOut));
        framingBitsOutCB.setSelectedIndex   (getFramingIndex (data.framingBitsOut));

        if (pci.isAISThresholdProvisionable ())
            qualityCB.setSelectedItem           (getQualityAttribute (data.aisThreshold.value ()));

        sabitBitsOutCB.setSelectedIndex     (data.saBit.value ());

        // The enable rules run after every box is set, because they read the framing just
        // selected.
        enableBitsInComponents ();
        enableBitsOutComponents ();

        if (db.on ())
            db.println ("leave ASBPP refreshFromModel");
    }


    //
    // Enable/disable other components.
    //

    public
    void enableBitsInComponents ()
    {
        super.enableBitsInComponents ();

        // The input Sa bit can be enabled only outside line mode, for a facility that is neither
        // 64kHz nor 2MHz, and with a sync-message framing. Every other case disables it.
        boolean b = ! parent.isLineMode () && ! parent.isBits64K (0) && ! parent.isBits2M (0);
        if (b)
        {
            if (isSyncMsgFraming (0))
                enableComponent (sabitBitsInCB);
            else
                sabitBitsInCB.setEnabled (false);
        }
        else
            sabitBitsInCB.setEnabled (false);
    }


    public
    void enableBitsOutComponents ()
    {
        super.enableBitsOutComponents ();

        // The output rule is the mirror image and requires line mode, so at most one of the two
        // Sa-bit boxes is enabled at a time.
        boolean b = parent.isLineMode () && ! (parent.isBits64K (1) || parent.isBits2M (1));
        if (b)
        {
            if (isSyncMsgFraming (1))
                enableComponent (sabitBitsOutCB);
            else
                sabitBitsOutCB.setEnabled (false);
        }
        else
            sabitBitsOutCB.setEnabled (false);
    }


    /**
     * Returns true for framing indexes 3, 4 and 5, which in framingChoices are FAS+CRC,
     * FAS+CAS+CRC and NA. For example, FAS+CAS at index 2 gives false. Any dir other than 0 reads
     * the output framing box.
     */
    protected
    boolean isSyncMsgFraming (int dir)
    {
        int i = 0;
        if (dir == 0)
            i = framingBitsInCB.getSelectedIndex ();
        else
            i = framingBitsOutCB.getSelectedIndex ();

        if (i >= 3 ||
            i == framingChoices.length - 1)
            return true;

        return false;
    }
}
