/*
 * Shows the SONET general timing settings (timing mode, SSM message set, RES quality and revertive
 * behavior), loads them from the synchronization model and writes them back.
 * createGeneralTimingBox builds the combo boxes that the other methods read and write.
 * refreshFromModel copies syncModel.getConfig() into those widgets unless an apply is running.
 * actionPerformed records each selection and marks the pane dirty. applyChangesToModel builds a
 * new sSyncConfig from the widgets, sets it on the model, then pushes reference sources for the NE
 * reference and, depending on the timing output count, ext1 and ext2.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Synchronization.eRef;
import sellatix.cms.idl.Synchronization.eResQualityLevel;
import sellatix.cms.idl.Synchronization.eSsmGen;
import sellatix.cms.idl.Synchronization.eTimingMode;
import sellatix.cms.idl.Synchronization.sSyncConfig;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.CmsCommFailException;
import sellatix.cms.model.ElementModelsDelegate;
import sellatix.cms.model.RevertiveBehaviorFactory;
import sellatix.cms.model.SyncProvBusy;
import sellatix.cms.model.SynchronizationModel;
import sellatix.cms.ui.RevertiveBehaviorPanel;
import sellatix.cms.ui.TabbedView;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/****************
 * SonetSppTimingPane handles the general SPP timing settings for SONET systems.
 * It contains a timing mode panel, an SSM generation panel and a revertive
 * behavior panel.
 *
 ***/
public class SonetSppTimingPane extends AbstractSppTimingPane implements ActionListener {

  public SonetSppTimingPane(String nodeSide, TabbedView tabbedView,
                            SynchronizationModel syncModel,
                            ElementModelsDelegate eleModels) {
    super(nodeSide, tabbedView, syncModel, eleModels);
  }

  /**
   * The NE reference holder is created before the inherited initialization runs; the refresh,
   * action and apply paths all call methods on neRef without a null check.
   */
  protected void init() {
    neRef = getSyncRef();
    super.init();
  }


  /**
   * Hook used by init: this pane's reference set is always bound to the NE reference.
   */
  protected AbstractSppTimingPane.SyncRefs getSyncRef() {
    return new AbstractSppTimingPane.SyncRefs(eRef.NE);

  }


  /**
   * Pushes one configuration into the widgets; it uses modeCB, syncRBP and resAsCB directly, so it
   * needs the widgets from createGeneralTimingBox to exist.
   */
  private void updateFromConfig(sSyncConfig config) throws Exception {
    if (db.on()) {
      String msg = "\nconfig.timingMode = " + config.timingMode.value() +
          "\nconfig.reversion.reversionMode = " +
          config.reversion.reversionMode.value() +
          "\nconfig.reversion.reversionTime = " + config.reversion.reversionTime +
          "\nconfig.ssmGeneration = " + config.ssmGeneration.value() +
          "\nconfig.interpretResAs = " + config.interpretResAs.value();
      db.println(msg);
    }

    // Set the timing mode to the mode read from the module.
    modeCB.setSelectedItem(timingModeAttributeMap.get(new Integer(config.
        timingMode.value())));
    syncRBP.setRevertiveBehavior(RevertiveBehaviorFactory.getIRevertiveBehavior(
        config.reversion));

    // Set the ssm generation to the generation read from the module.
    if(generationCB != null) {
      // The generation 1 RES list is shorter than the quality enum: values up to aboveST2 are used
      // as the index directly, aboveTNC and aboveST3E both show as the aboveST3 entry (index
      // aboveST3 minus 2), and any higher value is shifted down by two positions.
      int value = config.interpretResAs.value();
      if(config.ssmGeneration == eSsmGen.GENERATION_1) {
        // Selecting a generation fires this pane's actionPerformed, which reloads the RES list for
        // that generation and selects its last entry, so the RES index has to be set after this
        // call.
        generationCB.setSelectedIndex(0);
        generation = 1;
        // We need to also set the resAs index based on the generation
        if( value <=eResQualityLevel.aboveST2.value()) {
          resAsCB.setSelectedIndex(config.interpretResAs.value());
        }
        else if(value==eResQualityLevel.aboveTNC.value() ||
                value==eResQualityLevel.aboveST3E.value())    {
          resAsCB.setSelectedIndex(eResQualityLevel.aboveST3.value()-2);
        }
        else {
          resAsCB.setSelectedIndex(value-2);
        }
      }
      else {
        // In generation 2 the RES list lines up with the enum, so the value is used as the index
        // unchanged.
        generationCB.setSelectedIndex(1);
        generation = 2;
        // We need to also set the resAs index based on the generation
        resAsCB.setSelectedIndex(value);
      }
    }

    neRef.refreshFromModel();

    // Reference rows follow the timing output count: with 2 outputs only NE and ext1 are
    // refreshed, and with 3 or more ext2 is refreshed too.
    if(pci.getNumberOfTimingOutRef()>1) {
      ext1Ref.refreshFromModel();
    }
    if(pci.getNumberOfTimingOutRef()>2) {
      ext2Ref.refreshFromModel();
    }

  }

  // READ DATA FROM MODEL if data NOT pending application
  public void refreshFromModel() throws Exception {

    // While an apply is running, a refresh would overwrite the widget values still being written,
    // so it is skipped.
    if (applyingChanges()) {
      if (db.on()) {
        db.println("ASSTP skipped refresh while applying changes");
      }

    }
    else {
      if (db.on()) {
        db.println("enter ASSTP.refreshFromModel");
      }
      try {
        // Communication failures are only logged and leave the widgets as they were; any other
        // exception from the read propagates to the caller.
        updateFromConfig(syncModel.getConfig());
      }
      catch (CmsCommFailException e) {
        if (db.on()) {
          db.println("CommFailure refreshing pane: " + e);
          db.printStackTrace(e);
        }
      }
      if (db.on()) {
        db.println("leave ASSTP.refreshFromModel");
      }
    }
  }

  public JPanel createGeneralTimingBox() {
    JPanel panel = createVerticalPanel("General Timing");

    JPanel timingPane = new JPanel(null);
    timingPane.setLayout(new GridLayout(0, 2, 5, 5));
    timingPane.add(new JLabel("Timing Mode: "));
    // The same map supplies these choices and the lookup in updateFromConfig, so a mode read from
    // the model selects one of these entries.
    Attribute[] choices = (Attribute[])timingModeAttributeMap.values().
        toArray(new Attribute[0]);

    modeCB = new JComboBox(choices);
    timingPane.add(modeCB);
    modeCB.setName("Mode");
    this.enableComponent(modeCB);
    modeCB.addActionListener(this);
    panel.add(timingPane);

    JPanel generationPane = new JPanel(null);
    generationPane.setLayout(new GridLayout(0, 2, 5, 5));
    generationPane.add(new JLabel("SSM Message Set: "));
    // The RES box starts with the generation 1 choices, which matches the first generation entry
    // being selected.
    generationCB = new JComboBox(this.generationChoices);
    generationPane.add(generationCB);
    generationCB.setName("Generation");
    this.enableComponent(generationCB);
    generationCB.addActionListener(this);

    generationPane.add(new JLabel("Quality of RES: "));
    resAsCB = new JComboBox(this.g1ResAsChoices);
    generationPane.add(resAsCB);
    resAsCB.setName("RES");
    this.enableComponent(resAsCB);
    resAsCB.addActionListener(this);

    panel.add(generationPane);


    // 600 systems get the revertive panel in its 600 variant
    if(pci.is600())
      panel.add(syncRBP = new RevertiveBehaviorPanel( this, true ));
    else
      panel.add(syncRBP = new RevertiveBehaviorPanel( this ));

    // On 600 systems the revertive panel is built in its 600 variant.
    this.enableComponent(syncRBP);

    return panel;
  }

  /**
   * Fires for user changes and also for programmatic selections made during refresh; every event
   * ends in setDirty.
   */
  public void actionPerformed(ActionEvent e) {
    Object target = e.getSource();

    if (target == modeCB) {
      Attribute attr = (Attribute)modeCB.getSelectedItem();
      // The chosen mode is kept in timingMode, which is the value applyChangesToModel later
      // writes.
      timingMode = eTimingMode.from_int(attr.getIntValue());

      // The reference combo boxes are rebuilt for the new mode, for the same rows that refresh and
      // apply handle.
      neRef.updateRefCBs();
      if(pci.getNumberOfTimingOutRef()>1) {
        ext1Ref.updateRefCBs();
      }
      if(pci.getNumberOfTimingOutRef()>2) {
        ext2Ref.updateRefCBs();
      }
    }
    else if(target == generationCB) {
      if(generationCB.getSelectedIndex() == 0) {
        generation = 1;
        resAsCB.removeAllItems();
        for(int i=0; i < g1ResAsChoices.length; i++) {
          resAsCB.addItem(g1ResAsChoices[i]);
        }
        // Switching the message set replaces the RES list and selects its last entry; for example,
        // moving to generation 2 selects index g2ResAsChoices.length minus 1.
        resAsCB.setSelectedIndex(g1ResAsChoices.length-1);
      }
      else {
       generation = 2;
       resAsCB.removeAllItems();
       for(int i=0; i < g2ResAsChoices.length; i++) {
          resAsCB.addItem(g2ResAsChoices[i]);
       }
       resAsCB.setSelectedIndex(g2ResAsChoices.length-1);
      }

    }

    setDirty();
  }

  // WRITE DATA TO UPDATE MODEL
  public void applyChangesToModel() throws Exception {
    if (db.on()) {
      db.println("enter ASSTP.applyChangesToModel");
    }

    // Marks an apply in progress so that refreshFromModel skips until the finally block ends it.
    startApplyingChanges();

    try {
      sSyncConfig newConfig = new sSyncConfig();
      sSyncConfig oldConfig = new sSyncConfig();

      // Uses the mode recorded by the last modeCB event, not the combo box itself.
      newConfig.timingMode = timingMode;

      // Query for revertive time if it changes from 0 to a non-zero value
      if(newConfig.reversion == null) {
        newConfig.reversion = new sRevertiveBehavior();
      }
      // A dialog is shown only when the model's reversion time is currently 0 and the panel asks
      // for a non-zero time. If the user declines, the exception leaves before any config is sent,
      // and the finally block still ends the apply.
      if ((syncModel.getConfig().reversion.reversionTime == 0 ) &&
          (syncRBP.getRevertiveBehavior().getReversionTime() != 0) &&
          (!syncRBP.RevertiveDialog())
         ) {
        throw new Exception("Apply canceled by user");
      }

      newConfig.reversion = RevertiveBehaviorFactory.getRevertiveBehavior(syncRBP.getRevertiveBehavior());
      if(this.generationCB != null) {
        // The RES position indexes the quality array for the selected generation, so both arrays
        // must line up with the choice lists that are loaded into resAsCB.
        int index = this.resAsCB.getSelectedIndex();
        if(this.generationCB.getSelectedIndex() == 0) {
          this.generation = 1;
          newConfig.ssmGeneration = sellatix.cms.idl.Synchronization.eSsmGen.
              GENERATION_1;
          newConfig.interpretResAs = g1ResAsQuality[index];
        }
        else {
          this.generation = 2;
          newConfig.ssmGeneration = sellatix.cms.idl.Synchronization.eSsmGen.
              GENERATION_2;
          newConfig.interpretResAs = g2ResAsQuality[index];
        }
      }

      if (db.on()) {
        String msg = "config.timingMode = " + newConfig.timingMode.value() +
            "\n" +
            "config.reversion.reversionMode = " +
            newConfig.reversion.reversionMode.value() +
            "\n" +
            "config.reversion.reversionTime = " + newConfig.reversion.reversionTime +
            "\n" +
            "config.ssmGeneration = " + newConfig.ssmGeneration.value() + "\n" +
            "config.interpretResAs = " + newConfig.interpretResAs.value();
        db.println(msg);
      }

      // The main config is written before the reference sources, for the same rows that refresh
      // handles.
      syncModel.setConfig(newConfig);
      neRef.setRefSources();


      if(pci.getNumberOfTimingOutRef()>1) {
        ext1Ref.setRefSources();
      }
      if(pci.getNumberOfTimingOutRef()>2) {
        ext2Ref.setRefSources();
      }

    }
    catch (SyncProvBusy e) {

      // A busy synchronization provisioner is reported to the user, and the pane then asks for a
      // reload.
      displayErrorDialog();
      refreshFromModel();

    }
    finally {
      // The widgets are reloaded from the model only when stopApplyingChanges returns true.
      if (stopApplyingChanges()) {
        refreshFromModel();
      }
      if (db.on()) {
        db.println("leave applyChangesToModel");
      }
    }
  }

  /**
   * Detaches the revertive panel's listener and drops the panel before the inherited teardown.
   */
  public void destroy() {
    if (syncRBP != null) {
      syncRBP.removeActionListener();
      syncRBP = null;
    }
    super.destroy();
  }

}
