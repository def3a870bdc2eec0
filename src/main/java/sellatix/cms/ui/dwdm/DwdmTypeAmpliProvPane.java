/*
 * Provisioning pane with one combo box that sets the card's amplifier working mode. The combo is
 * filled from the module model's attribute map under cardAmpliModeKey, and any selection marks the
 * pane dirty. Applying turns the selected attribute's int value into an eOpticalAmplifierRole and
 * passes it to setAmpliRole. Refreshing selects the attribute that matches the model's current
 * role, then clears the dirty flag. While the page is shown, the pane observes the module model
 * and each of its amplified line models, and a CHANGED update from a line model queues a refresh.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Optics.eOpticalAmplifierRole;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.OpticsAmplifiedLineModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.SettingDisabled;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.CEMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DwdmTypeAmpliProvPane extends NodeProvPane
                                   implements ActionListener {

  /**
   * Cast from getUiModel; it supplies the attribute map, the current role and the line models this
   * pane observes.
   */
  protected OpticsModuleModel opticsModuleModel;
  private   JComboBox         ampliRoleCB;
  /**
   * The same key fills the combo and looks up the item for the model's role, so the looked-up
   * attribute can be matched among the combo items.
   */
  private   String            cardAmpliModeKey = "dwdmLAmpliCardMode";

  public DwdmTypeAmpliProvPane (
      String name, TabbedView parentView,
      OpticsAmplifiedLineModel[] opticsAmplifiedLineModels) {
    super (name, parentView);

    // Must be set before initProvPane, because building the combo reads this model's attribute
    // map.
    opticsModuleModel = (OpticsModuleModel)getUiModel();
    initProvPane();
  }

  /**
    Builds the scrollable panel holding the card provisioning controls.
  **/
  protected void initProvPane() {
    JPanel verticalPanel = new JPanel();
    verticalPanel.setLayout(new BoxLayout(verticalPanel, BoxLayout.Y_AXIS));

    UScrollPane portsPane = new UScrollPane(verticalPanel);
    add(portsPane);

    verticalPanel.add(createCardInfoPanel());
    if ( db.on() ) db.println("init: finish");
  }

  // The following methods use the AttrGroup for this model.
  // This pane should not be shared with any other model, as they might not have the same AttrGroup
  // and it would result in Exceptions.

  protected Attribute[] getAttributeFor(String key) {
    // Returns the attributes listed under key for this model; they become the combo items.
    Attribute[] a = ElementDefaults.getAttributeMap(opticsModuleModel).getAttributeArray(key);
    return a;
  }

  protected Attribute getAttributeValFor(String key, int value) {
    // Returns the single attribute whose int value equals value, which refresh uses to pick the
    // matching combo item.
    Attribute a = ElementDefaults.getAttributeMap(opticsModuleModel).getAttributeForVal(key, value);
    return a;
  }

  private JLabel createLabel(String text) {
    return createLabel(text, 175, 20);
  }

  private JLabel createLabel(String text, int width, int height) {
    JLabel label = new JLabel(text);
    label.setPreferredSize(new Dimension(width, height));
    return label;
  }

//CardInfo. Contains the card working mode selection
  private JPanel createCardInfoPanel() {
    JPanel panel = createVerticalPanel("Card Provisioning");

    // The field is assigned here, so refreshFromModel and applyChangesToModel need this panel to
    // be built first.
    ampliRoleCB  = addComboBox(panel, "Card Working Mode: ", getAttributeFor(cardAmpliModeKey));
    return panel;
  }

  private JComboBox addComboBox(JPanel panel, String name, Object[] values) {
    JPanel rowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
    if (name != null) {
      rowPanel.add(createLabel(name));
    }
    JComboBox cb = new JComboBox(values);
    rowPanel.add(cb);
    // Every action on the combo reaches actionPerformed, which marks the pane dirty.
    cb.addActionListener(this);
    panel.add(rowPanel);
    enableComponent(cb);
    return cb;
  }

  private int getAmpliRoleFromCB() {
    return ((Attribute)ampliRoleCB.getSelectedItem()).getIntValue();
  }

  private eOpticalAmplifierRole getCardAmpliModeFromCB() {
    // The cast relies on the combo items being the Attribute objects from getAttributeFor.
    return eOpticalAmplifierRole.from_int(((Attribute)ampliRoleCB.getSelectedItem()).getIntValue());
  }


//Model Updates

  public void update(Observable observable, Object update) {
    if (db.on()) db.println("update from " + observable + "arg obj is " + update);

    // Updates from the module model itself are ignored; only a CHANGED update from one of the
    // module's current line models triggers a refresh.
    if (observable instanceof OpticsAmplifiedLineModel) {
      OpticsAmplifiedLineModel[] opticsAmplifiedLineModels = opticsModuleModel.getOpticsAmplifiedLineModels();
      for (int i=0; i<opticsAmplifiedLineModels.length; i++) {
        if (observable == opticsAmplifiedLineModels[i])
          if (update.equals(ModelUpdateType.CHANGED)) {
            // Hands requestRefresh a Runnable that runs refreshModule for the line model that sent
            // the update.
            requestRefresh(observable, getRefreshThread(observable));
          }
      }
    }
  }

  private Runnable getRefreshThread(final Observable observable) {
    return new Runnable() {
      public void run() {
        refreshModule(observable);
      }
    };
  }

  protected void refreshModule(Observable observable) {
    if (observable instanceof OpticsAmplifiedLineModel) {
      try {
        // The Runnable cannot throw checked exceptions, so a failure is logged and shown to the
        // user instead.
        refreshFromModel();
      } catch (Exception ex) {
        SDebug.printStackTrace(ex);
        ErrorMsg.displayError(this, CEMC.EID_FAIL_REFRESH_PANE);
      }
    }
  }

  protected void registerWithModel() {
    // The module model and every line model get the same observer; unRegisterWithModel removes
    // them in the same way.
    opticsModuleModel.addObserver(this);
    OpticsAmplifiedLineModel[] opticsAmplifiedLineModels = opticsModuleModel.getOpticsAmplifiedLineModels();
    for (int i=0; i<opticsAmplifiedLineModels.length; i++) {
      opticsAmplifiedLineModels[i].addObserver(this);
    }  
  }

  protected void unRegisterWithModel() {
    opticsModuleModel.deleteObserver(this);
    OpticsAmplifiedLineModel[] opticsAmplifiedLineModels = opticsModuleModel.getOpticsAmplifiedLineModels();
    for (int i=0; i<opticsAmplifiedLineModels.length; i++) {
      opticsAmplifiedLineModels[i].deleteObserver(this);
    }
  }

  public void destroy() {
    // Observers are removed before the superclass tears down, so no update reaches a destroyed
    // pane.
    unRegisterWithModel();
    super.destroy();
  }


//Perform changes

  public void applyChangesToModel() throws Exception {
    if ( db.on() ) db.println("calling applyChangesToModel");
	  try {
      // The finally block restores the default cursor whether or not the model call fails.
      setCursor(Cursor.WAIT_CURSOR);
      opticsModuleModel.setAmpliRole(getCardAmpliModeFromCB());
    } catch (ConfigError cee) {
        // A ConfigError passes through unchanged, and the three model exceptions below are
        // rewrapped as ConfigError with the same message. Any other exception propagates as
        // thrown.
        throw cee;
    } catch (WrongInterfaceType witex) {
        throw new ConfigError(witex.getMessage());
    } catch (NoSuchInterface nsiex) {
        throw new ConfigError(nsiex.getMessage());
    } catch (SettingDisabled sdex) {
        throw new ConfigError(sdex.getMessage());
    }
    finally {
      setCursor(Cursor.DEFAULT_CURSOR);
    }
  }

  public void refreshFromModel()  throws Exception {
    if ( db.on() ) db.println("calling refreshFromModel");
    // Setting the selection can fire the combo's action event, which calls setDirty, so resetDirty
    // must come after it.
    setAmpliRoleCB();
    resetDirty();
  } 

//Pane specific processing

  public void actionPerformed(ActionEvent e) {	  
	  // The source is not checked; any combo action counts as an edit.
	  e.getSource();
    setDirty();
  }

//Global information

  public void enteringPage() throws Exception {
    super.enteringPage();
    // Observers are added only while the page is shown and are removed in leavingPage.
    registerWithModel();
  }

  public void leavingPage() throws Exception {
    super.leavingPage();
    unRegisterWithModel();    
  }

  public boolean hasSubTabs() {
    return false;
  }

  private void setAmpliRoleCB() throws Exception {
    // The model's current role value is mapped to its Attribute through the same key, and that
    // Attribute becomes the selected item.
    ampliRoleCB.setSelectedItem(getAttributeValFor(cardAmpliModeKey, opticsModuleModel.getAmpliRole().value()));
  }
  
  public CSHelpID getHelpID() {
    return CSHelpConst.DwdmTypeAmpliProvPane;
  }


  
  protected final static  SDebug db = new SDebug("DwdmTypeAmpliProvPane");
}
