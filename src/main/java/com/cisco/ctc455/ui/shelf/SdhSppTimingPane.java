/*
 * Builds and drives the general timing section of the SDH timing pane: a timing mode combo filled
 * from timingModeAttributeMap, a revertive behaviour panel, and the references neRef, ext1Ref and
 * ext2Ref. refreshFromModel copies the model's sSyncConfig into these widgets, and actionPerformed
 * records the chosen mode in timingMode and updates the references' combos. applyChangesToModel
 * builds a new sSyncConfig from timingMode and the panel, fixes SSM generation 1, then writes the
 * config and the reference sources back. modeCB and syncRBP are used without null checks, so
 * createGeneralTimingBox must run before refresh or apply.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Synchronization.eRef;
import sellatix.cms.idl.Synchronization.eResQualityLevel;
import sellatix.cms.idl.Synchronization.eSsmGen;
import sellatix.cms.idl.Synchronization.eTimingMode;
import sellatix.cms.idl.Synchronization.sSyncConfig;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementModelsDelegate;
import sellatix.cms.model.RevertiveBehaviorFactory;
import sellatix.cms.model.SyncProvBusy;
import sellatix.cms.model.SynchronizationModel;
import sellatix.cms.ui.RevertiveBehaviorPanel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.shelf.AbstractSppTimingPane;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Specific SDH SPP Timing Provisioning Node View Card Component
 */
class SdhSppTimingPane extends AbstractSppTimingPane implements ActionListener
{
    public SdhSppTimingPane(String map, 
                            TabbedView tabbedView,
                            SynchronizationModel syncModel,
                            ElementModelsDelegate modelsDelegate)

    {
        super(map, tabbedView, syncModel, modelsDelegate);
    }

    protected void init()
    {
        // neRef is set before delegating, so it already exists while super.init() runs.
        neRef = new SyncRefs(eRef.NE);

        super.init();
    }

    public void refreshFromModel()
        throws Exception
    {
        if(db.on())
        {
            db.println("enter refreshFromModel");
        }

        sSyncConfig config = new sSyncConfig();
        config = syncModel.getConfig();

        if(db.on())
        {
            StringBuffer message = new StringBuffer();
            message.append("config.timingMode = ");
            message.append(config.timingMode.value());
            message.append("\n");
            message.append("config.reversion.reversionMode = ");
            message.append(config.reversion.reversionMode.value());
            message.append("\n");
            message.append("config.reversion.reversionTime = ");
            message.append(config.reversion.reversionTime);
            message.append("\n");
            message.append("config.ssmGeneration = ");
            message.append(config.ssmGeneration.value());
            message.append("\n");
            message.append("config.interpretResAs = ");
            message.append(config.interpretResAs.value());
            db.println(message.toString());
        }

        // The map is keyed by the mode's int value and the combo holds that map's values, so the
        // lookup selects the matching entry; the selection fires actionPerformed, which sets
        // timingMode and marks the pane dirty.
        modeCB.setSelectedItem(
            (timingModeAttributeMap.get(new Integer(config.timingMode.value())))
        );

        syncRBP.setRevertiveBehavior(
            RevertiveBehaviorFactory.getIRevertiveBehavior(config.reversion));

        // If one reference throws NullPointerException, the ones after it are skipped for this
        // refresh and the error is only logged.
        try
        {
            neRef.refreshFromModel();
            ext1Ref.refreshFromModel();
            ext2Ref.refreshFromModel();
        }
        catch(NullPointerException nullPtrExp)
        {
            if(db.on())
            {
                db.println("Caught exception when refresh timing reference");
            }
        }

        if(db.on())
        {
            db.println("leave refreshFromModel");
        }
    }

    public JPanel createGeneralTimingBox()
    {
        JPanel generalTimingBoxJP = createVerticalPanel("General Timing");

        JPanel modeJP = new JPanel(null);
        modeJP.setLayout(new FlowLayout(FlowLayout.LEFT));
        modeJP.add(new JLabel("Timing Mode: "));

        // The choices of this timing mode combo box come from the timing mode attribute map
        Attribute [] timingModeAttribs = (Attribute [])
            timingModeAttributeMap.values().toArray(new Attribute[0]);

        // Entries appear in whatever order the map's values() iterates.
        modeCB = new JComboBox(timingModeAttribs);
        modeCB.setName("Mode");
        modeJP.add(modeCB);
        enableComponent(modeCB);

        modeCB.addActionListener(this);

        generalTimingBoxJP.add(modeJP);

        syncRBP = new RevertiveBehaviorPanel(this);
        generalTimingBoxJP.add(syncRBP);

        enableComponent(syncRBP);

        return generalTimingBoxJP;
    }

    public void actionPerformed (ActionEvent evt)
    {
        // Only the mode combo updates timingMode and the references; any other event still reaches
        // setDirty below.
        if(evt.getSource() == modeCB)
        {
            Attribute timingModeBoxValue = (Attribute)modeCB.getSelectedItem();

            // For example, an Attribute whose int value is 2 becomes eTimingMode.from_int(2),
            // which is kept in timingMode until applyChangesToModel sends it.
            timingMode = eTimingMode.from_int(timingModeBoxValue.getIntValue());

            try
            {
                neRef.updateRefCBs();
                ext1Ref.updateRefCBs();
                ext2Ref.updateRefCBs();
            }
            catch(NullPointerException nullPtrExp)
            {
                if(db.on())
                {
                    db.println("Caught exception when update timing reference");
                }
            }
        }

        setDirty();
    }

    public void applyChangesToModel()
        throws Exception
    {
        if (db.on())
        {
           db.println("enter applyChangesToModel");
        }

        sSyncConfig config = new sSyncConfig();
        
        config.timingMode = timingMode;

        if (config.reversion == null) config.reversion = new sRevertiveBehavior();

        // Confirmation is asked only when the model's current reversion time is 0 and the panel's
        // is not: 0 to 5 prompts, while 5 to 10 or 5 to 0 does not. Cancelling throws before
        // setConfig, so nothing is written.
        if(syncModel.getConfig().reversion.reversionTime == 0 && 
            syncRBP.getRevertiveBehavior().getReversionTime() != 0)
        {
            // display confirmation dialog if reversionTime == 0 and this is the first time
            // a reversion time is provisioned
            if(!syncRBP.RevertiveDialog()) throw new Exception("Apply canceled by user");
        }

        config.reversion = RevertiveBehaviorFactory.getRevertiveBehavior(syncRBP.getRevertiveBehavior());
        
        // SSM generation 1 is always used here
        generation = 1;
        config.ssmGeneration = eSsmGen.GENERATION_1;
        // interpretResAs is fixed as well, so neither SSM field comes from the model or the
        // widgets.
        config.interpretResAs = eResQualityLevel.aboveG811;

        if (db.on())
        {
            StringBuffer message = new StringBuffer();
            message.append("config.timingMode = ");
            message.append(config.timingMode.value());
            message.append("\n");
            message.append("config.reversion.reversionMode = ");
            message.append(config.reversion.reversionMode.value());
            message.append("\n");
            message.append("config.reversion.reversionTime = ");
            message.append(config.reversion.reversionTime);
            message.append("\n");
            message.append("config.ssmGeneration = ");
            message.append(config.ssmGeneration.value());
            message.append("\n");
            message.append("config.interpretResAs = ");
            message.append(config.interpretResAs.value());
            db.println(message.toString());
        }

        try
        {
            // If setConfig reports SyncProvBusy, no reference sources are sent; a busy error from
            // one reference likewise skips the later ones. In both cases the error dialog is shown
            // and the method returns normally.
            syncModel.setConfig(config);

            neRef.setRefSources();
            ext1Ref.setRefSources();
            ext2Ref.setRefSources();
        }
        catch (SyncProvBusy e)
        {
            displayErrorDialog();
        }

        if (db.on())
        {
            db.println("leave applyChangesToModel");
        }
    }
}
