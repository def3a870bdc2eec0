/*
 * Draws one card or empty slot of a shelf view as a Swing component and Icon, and keeps that image
 * in step with the equipment and alarm models. The constructor takes the node model, platform,
 * terminology and card behavior from the entity model. initialize then registers the card as an
 * Observer on the entity model and, for a provisioned card, on the per-slot alarm store, picks a
 * painter, sizes itself and refreshes. Each update recomputes state, slot span, color and label,
 * and repaints the parent layout. A right-click builds a popup whose enabled items send their
 * label text through actionPerformed to the CardBehavior.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.CmsObjectNotExistException;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IosModuleModel;
import sellatix.cms.model.MfgEntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.PluggableModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ServiceState;
import sellatix.cms.model.SlotModel;
import sellatix.cms.model.event.ElementAlarmStore;
import sellatix.cms.model.event.IAlarmStatus;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CardTabbedViewFactory;
import sellatix.cms.ui.ViewName;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.image.ImageObserver;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Icon sizing and painting go to cardPainter, so getIconWidth, getIconHeight, getDimension and
 * paintIcon need initialize to have set the painter first. As an Observer, one update method
 * handles both entity-model and alarm-store notifications.
 */
public class CardGraphic extends JComponent
    implements Icon, ImageObserver, ActionListener, Observer
    {
    

    protected static final String CHANGE_CARD_MENU_ITEM = "Change Card...";
   
    // The possible states a card can be in.
    public static final int UNKNOWN        = -1;
    /**
     * Values 0 through 6 match the integer values of eEqState as mapped in getState, so a change
     * to either list must be made in both places.
     */
    public static final int NOT_PRESENT    = 0;
    public static final int MISMATCH       = 1;
    public static final int LOADING        = 2;
    public static final int FAILED         = 3;
    public static final int STANDBY        = 4;
    public static final int ACTIVE         = 5;
    public static final int DELETED        = 6;
    public static final int ERROR          = 7;
    /**
     * getState never returns PROVISIONED or any higher value; setCardColor passes PROVISIONED and
     * OOS_MT to ColorBehaviour directly as color keys.
     */
    public static final int PROVISIONED    = 8;
    public static final int CRITICAL       = 9; 
    public static final int MAJOR          = 10;
    public static final int MINOR          = 11;
    public static final int OOS_MT         = 12; 
    
    /**
     * Per-slot alarm store, set in initialize only when a card is provisioned and null for an
     * empty slot; getAlarmStatusString returns an empty string while it is null.
     */
    protected ElementAlarmStore alarmStore = null;
    
    /**
     * Filled lazily by getAlarmStatus from alarmStore on first use; once non-null it is returned
     * as is.
     */
    protected IAlarmStatus alarmStatus = null;
    
    /**
     * Stays null until setState reads it from a PluggableModel; while null, getState reports
     * NOT_PRESENT and getStateString returns an empty string.
     */
    protected eEqState eqState;
    
    /**
     * Holds the constructor's model cast to EntityModel; rightMouseClicked treats it as a
     * ModuleModel for a card and as a SlotModel for an empty slot.
     */
    protected EntityModel entityM = null;
    
    /**
     * Target of repaint and source of the view controller in openCard; dispose sets it to null,
     * after which repaint does nothing.
     */
    protected AbstractShelfLayout parent;
    
    protected CardBehavior cardBehavior;
    
    /**
     * Starts white and keeps its last value whenever setCardColor returns early, for example for
     * an empty slot or an UNKNOWN state.
     */
    protected Color currentColor = Color.white;
    
    /**
     * Read once in initialize (0 when there is no model) and used as the last element of the view
     * name built by openCard.
     */
    protected int slotNo;
    
    /**
     * Read once in initialize from the model's node delegate; it is the first element of the view
     * name built by openCard.
     */
    protected int nodeId;
    
    protected TDMTerminology terms;
    
    protected NodeModelDelegate nodeModel;
    
    //Determines what happens when a mouse event is received
    protected boolean disabled = false;
    
    //Number of slots this card normally occupies
    protected static int DEFAULT_SLOTS_OCCUPIED = 1;
    
    /**
     * Starts at the default of one slot; subclasses change it through setSlotsOccupied, usually
     * from initSlotsOccupied.
     */
    protected int slotsOccupied = DEFAULT_SLOTS_OCCUPIED;
    
    private boolean MDEnabled;
    private boolean XCprovisioned;
    private boolean OSCprovisioned_s8;
    private boolean OSCprovisioned_s10;
    
    /**
     * Set in initialize from getCardPainter; all icon size and paint calls dereference it.
     */
    protected ICardPainter cardPainter;
      
    /**
     * Platform object that supplies the card behavior and painter, and whose variant checks in
     * refreshCard decide whether the label is retried.
     */
    protected IPlatform pci;
    
    // if set, the label of the card has already been determined
    protected boolean eqLabelIsSet = false;
    
   /**
    * Debug sink: on() gates the verbose output, and dispose releases it.
    */
   protected SDebug db;
    
    /**
     * The field order matters: nodeModel must be set first because pci and terms come from it, and
     * cardBehavior needs both pci and db. initialize runs last because it uses all of these
     * fields. A node model that is not a NodeModelDelegate fails at the cast.
     */
    public CardGraphic(IEntityModel model,
                       AbstractShelfLayout parent,
                       SDebug db)
    {
        this.nodeModel = (NodeModelDelegate)model.getNodeModel();
        this.pci = nodeModel.getPlatform();
        this.terms = nodeModel.getTDMTerminology();
        this.db = db; 
        this.cardBehavior = pci.getCardBehavior(nodeModel, db);
        this.entityM = (EntityModel)model;
        this.parent = parent;
        initialize();
    }
    
    /**
     * Returns the painter already assigned, or asks the platform for one bound to this card;
     * initialize stores the result so later calls reuse it.
     */
    public ICardPainter getCardPainter() {
      if(cardPainter != null) return cardPainter;
      else return pci.getCardPainter(this);
    }
    
    public String toString() {
      return getEqLabel();
    }
    
    /**
     * Get the slot to which this card is provisioned
     * 
     * @return the slot
     */
    public int getSlot() {
        // A failed model lookup is only logged, so callers get slot 0 rather than an exception.
        int slot = 0;
        try {
            slot = entityM.getSlot();
        }
        catch(Exception e) {
            if (db.on()) {
                db.printStackTrace(e);
            }
        }
        return slot;
    }
    
    public int getSlotsOccupied() {
        return slotsOccupied;
    }
    
    /**
     * Acts only when the value changes. During initialize the painter is still null at this point,
     * so only the field is stored and initialize sizes the component afterwards. Later changes ask
     * the painter to update its width, then resize the component to the new icon size.
     */
    protected void setSlotsOccupied(int slotsOccupied) {
        if(this.slotsOccupied != slotsOccupied) {
            if(db.on()) db.println("setSlotsOccupied=" + slotsOccupied);
            this.slotsOccupied = slotsOccupied;
            if(cardPainter != null) {
              cardPainter.updateWidth();
              setSize(getIconWidth(), getIconHeight());
            }
        }
    }
    
    /**
     * No-op hook, called by initialize before the painter exists and again by update after each
     * model change.
     */
    protected void initSlotsOccupied() {
    }

      public int getIconHeight() {
          return cardPainter.getCardHeight();
      }
  
      public int getIconWidth() {
          return cardPainter.getCardWidth();
      }
  
      public Dimension getDimension() {
          return cardPainter.getMainRectangle().getSize();
      }
    
    /**
     * True only for a ModuleModel whose parent is non-null; a SlotModel, or a module whose lookup
     * throws CmsObjectNotExistException, counts as not provisioned.
     */
    public boolean hasProvisionedCard() {
        boolean provisioned = false;
        try {
            if (entityM instanceof ModuleModel) {
                ModuleModel model = ((ModuleModel)entityM);
                if (model.getParent() != null) {
                    provisioned = true;
                }
            }
        }
        catch(CmsObjectNotExistException e) {
            if (db.on()) {
                db.printStackTrace(e);
            }
        }
        return provisioned;
    }
    
    public IEntityModel getModel() {
        return entityM;
    }
    
    /**
     * Synchronized with getState and setState, so state is not replaced between choosing the color
     * and repainting. The label is retried only on the two platform variants tested here.
     */
    public synchronized void refreshCard() {
      setCardColor();
      if(pci.is327()||pci.is310cl()) initLabel();
      repaint();
    }
    
    // Overriden by cards which require mode label.
    protected String getModeLabel() {
      return "";
    }
    
    /*
     * Provides the label of the card to be displayed by the CardPainter to be
     * displayed in the card image. 
     */
    protected void initLabel() {
      // Sets the label at most once until update clears eqLabelIsSet. The manufacturer name is
      // stored only while the card is ACTIVE or STANDBY, and an empty name leaves the flag unset
      // so the next refresh tries again.
      if (eqLabelIsSet) return;
      if (hasProvisionedCard()) {
          String label = ((PluggableModel)entityM).getMfgData().name;
          if(label.equals("")) return;
          int state = getState();
          if((state == ACTIVE)||(state == STANDBY)) {
              entityM.setEqLabel(label);
              eqLabelIsSet = true;
          }
      }
    }
  
    /**
     * Returns the placeholder "???" unless a card is provisioned; getTooltipText compares the
     * result with "FILLER".
     */
    public String getMfgName() {
      String s = "???";
      if (hasProvisionedCard()) s = ((PluggableModel)entityM).getMfgData().name;
      return s;
    }
    
    /**
     * Returns "???" if the base label cannot be read. For an OC48 line card the node's per-shelf
     * manufacturer list is indexed by slot minus one: in slot 3 whose third entry contains "AS", a
     * label "X" becomes "XAS". Slot 0 or below skips the lookup, and failures here keep the base
     * label.
     */
    public String getEqLabel() {
        String s = "???";
          try {
              s = entityM.getEqLabel();
          }
          catch(Exception e) {
              if (db.on()) {
                  db.printStackTrace(e);
              }
              return s;
          }
          try {
              //OC48-IR and OC48-AS share an eEqType; tell them apart via the mfg data.
              if(getEqType()==eEqType._OC48_LINE_CARD) {
                int slot = entityM.getSlot();
                ArrayList mfgData = nodeModel.getMfgData(entityM.getShelfId());
                if (slot > 0) {
                  String data = (String)mfgData.get(slot-1);
                  if((data!=null)&&(data.indexOf("AS")!=-1)) {
                    s += "AS";
                  }
                }
              }
          } catch(Exception e) {
            db.fine("Caught "+e+" while trying to determine OC48-AS");
            if (db.on()) {
              db.printStackTrace(e);
            }
          }
          return s;
    }
    
    
    /**
     * An IO failure while reading the type yields 0 instead of an exception.
     */
    public int getEqType() {
        int eqType;
        try {
          eqType = entityM.getEqType();
        }
        catch(AbstractCmsIOException e) {
            eqType = 0;
        }
        return eqType;
    }
      
      /**
       * Empty when no state has been read yet; otherwise the text comes from ElementDefaults for
       * the current eqState.
       */
      protected String getStateString() {
          String stateString = "";
          if (eqState == null) {
              return stateString;
          }
          stateString = ElementDefaults.eqStateToString(eqState);
          if (db.on()) {
              db.println("stateString=" + stateString);
          }
          return stateString;
      }
      
      /**
       * Any failure while reading the profile name gives an empty string, which appendString then
       * skips.
       */
      protected String getAlarmProfileString() {
          String info = "";
          try {
              info = "Alarm Profile: " + entityM.getAlarmProfileName();
          } catch(Exception e) {
              if (db.on()) db.println("error retrieving alarm profile");
          }
          return info;
      }
      
      /**
       * Reports only the highest severity that has a count above zero: critical 0, major 2 and
       * minor 5 gives "Major Alarm". No alarms, or no status, gives an empty string.
       */
      protected String getAlarmStatusString() {
          String statusString = "";
          if (alarmStore == null) {
              if (db.on()) {
                  db.println("alarm store is null");
              }
              return statusString;
          }
          if (getAlarmStatus() != null) {
              if (getAlarmStatus().critical() > 0) {
                  statusString = "Critical Alarm";
              } else if (getAlarmStatus().major() > 0) {
                  statusString = "Major Alarm";
              } else if (getAlarmStatus().minor() > 0) {
                  statusString = "Minor Alarm";
              }
          }
          if (db.on()) {
              db.println("statusString=" + statusString);
          }
          return statusString;
      }

    /**
     * Additional info to be displayed in the tooltip.
     * Overriden by some cards.
     * @return the extra info, or an empty string
     */
    protected String getExtraInfo() {
      return "";
    }

      /**
       * Each non-empty piece becomes a leading space, the text and a trailing comma, so "Active"
       * adds " Active,"; getTooltipText later removes the final character to drop the last comma.
       */
      protected static void appendString(StringBuffer tText, String s) {
          if (s != null && s.length() > 0) {
              tText.append(' ').append(s).append(',');
          }
      }
    
      /**
       * Fetches the status only on the first call that finds it null while a store exists.
       */
      protected IAlarmStatus getAlarmStatus() {
          if (alarmStatus == null && alarmStore != null) {
              alarmStatus = alarmStore.getAlarmStatus();
          }
          return alarmStatus;
      }
      
      public String getTooltipText(MouseEvent event) {
        String label = getEqLabel();
        return getTooltipText(label, event);
      }

      /**
       * Builds label, mode label and " [position]: " followed by comma-separated pieces. With only
       * the pieces " Active," and " Alarm Profile: P1,", label "OC3" in slot 4 gives "OC3 [4]:
       * Active, Alarm Profile: P1" after the last comma is removed. An empty slot gives "label
       * [position]: Empty".
       */
      public String getTooltipText(String label, MouseEvent event) {
          StringBuffer tText = new StringBuffer("");
        String mfgName = getMfgName();
        boolean isEnhancedFiller = mfgName.equals("FILLER");
        try {
            tText.append(label);
            tText.append(getModeLabel());
            tText.append(" [");
            // The position comes from the slot for a module, from the location for another
            // pluggable, and otherwise from the position in the parent.
            if(hasProvisionedCard()) {
              // Display position for all cards for consistency
              if(entityM instanceof ModuleModel) {
                tText.append(entityM.getSlot());
              }
              else
              if (entityM instanceof PluggableModel) {
                tText.append(((PluggableModel)entityM).getLocation());
              }
              else {
                tText.append(entityM.getPositionInParent());
              }
              tText.append("]: ");
              appendString(tText, getStateString());
              if(entityM instanceof MfgEntityModel) {
                // Fillers show no service state; they get a fixed "FILLER: Present" suffix
                // instead.
                if (!isEnhancedFiller) {
                    appendString(tText, ((MfgEntityModel)entityM).getServiceSt().toString(terms));
                }
              }
              appendString(tText, getAlarmStatusString());
              appendString(tText, getAlarmProfileString());
              appendString(tText, getExtraInfo());
              if (isEnhancedFiller) {
                tText.append("  FILLER: Present "); 
              }
              else
              if(getState() == MISMATCH) {
                String s = "  " + getMfgName()+": Present ";
                tText.append(s);
              }
              // Removes the last character. After a FILLER or mismatch suffix this is that
              // suffix's trailing space, so the comma before it stays.
              tText.deleteCharAt(tText.length()-1);
            }
            else { // no provisioned card
              // Display position for all cards for consistency
              tText.append(entityM.getPositionInParent());
              tText.append("]: ");
              tText.append("Empty");
            }   
          }
          catch (Exception e) { 
              // On any failure the text built so far is returned, so a tooltip is always produced.
              db.println("Error in getToolTipText");
              if (db.on()) {
                  db.printStackTrace(e);
              }
          }
          return tText.toString();
      }
    
    /**
     * Sets the color of the card.
     */
    private void setCardColor() {
        // Order of precedence: a provisioned card of unknown type takes the PROVISIONED color. A
        // service state that is a form of MT takes the OOS_MT color. Otherwise the state color is
        // applied, then the alarm overlay. A failure in the first two checks is logged and falls
        // through to the state color.
        try {
            if (getEqType() == eEqType._UNKNOWN_CARD && hasProvisionedCard() ) {
            	currentColor = ColorBehaviour.setColor(PROVISIONED);
            	return;
            }
        	// Use the OOS-MT color when the service state is a form of MT
            else if((entityM instanceof MfgEntityModel)&&
                (((ServiceState)((MfgEntityModel)entityM).getServiceSt()).isFormOfMT())&&
                  hasProvisionedCard()) {
              currentColor = ColorBehaviour.setColor(OOS_MT);
              return;
            }
        }
        catch(Exception e) {
          if (db.on()) db.println("Caught "+e+" in setCardColor");
        }
        int state = getState();
        // An empty slot or an UNKNOWN state keeps the previous color.
        if (!hasProvisionedCard() || state == -1) {
            return;
        }
        
        try {
            if (hasProvisionedCard() ) {
                // The state color is worked out from the current color and the state. The alarm
                // overlay is skipped for DELETED cards, so a deleted card shows only its state
                // color.
                currentColor = ColorBehaviour.setStateColor(currentColor, state);
                if (state != DELETED) {
                    currentColor = ColorBehaviour.setAlarmColor(getAlarmStatus(), currentColor, state);
                }
            }
        }
        catch (Exception e) {
            db.println("Caught " + e + " in setCardColor");
            if (db.on()) {
                db.printStackTrace(e);
            }
        }
    }
    
    public Color getCurrentColor() {
        return this.currentColor;
    }
    
    /**
     * Maps eEqState values 0 through 6 one to one onto the constants above. A null eqState reports
     * NOT_PRESENT, and any other value reports UNKNOWN, which setCardColor treats as "leave the
     * color unchanged".
     */
    public synchronized int getState() {
        int tmpState = UNKNOWN;
        if (eqState == null) {
            return NOT_PRESENT;
        }
        switch (eqState.value()) {
            case 0:
              tmpState = NOT_PRESENT;
              break;
            case 1:
              tmpState = MISMATCH;
              break;
            case 2:
              tmpState = LOADING;
              break;
            case 3:
              tmpState = FAILED;
              break;  
            case 4:
              tmpState = STANDBY;
              break;  
            case 5:
              tmpState = ACTIVE;
              break;
            case 6:
              tmpState = DELETED;
              break;
            default:
              break;
        }
        return tmpState;
    }
    
    /**
     *  Sets the enum for the state of the card from the entity model.
     */
    
    private synchronized void setState() {
        // Only a PluggableModel supplies a state; other models, or a failed read, leave eqState at
        // its previous value.
        try {
            if (entityM instanceof PluggableModel) {
               eqState = ((PluggableModel) entityM).getState();
            }
        } catch (Exception e) {
          if (db.on()) {
            db.printStackTrace(e);
          }
        }
    }

    /**
    * Repaints the card's parent.
    */
    public void repaint() {
        // The card is drawn by its parent layout, so the whole layout is repainted rather than
        // this component; after dispose this does nothing.
        if ( parent != null ) {
            parent.repaint();
        }
    }
    
    /**
     * Prepares and shows a popup menu when a right-click event 
     * is received
     */
    public void rightMouseClicked(Point location, CardPanel source) {
        // A ModuleModel gets a header with the card name followed by open, delete, reset and IOS
        // actions. Any other model is treated as an empty slot and gets the add-card menu built
        // from the slot's valid modules.
        IEntityModel model = null;
        getModel().getSlot();
        ModuleModel moduleModel = null;
        JPopupMenu popup = new JPopupMenu("Set Card Type");
        JMenuItem menuItem;
        // Check if we have a provisioned card
        if (getModel() instanceof ModuleModel) { 
          model = getModel();
          moduleModel = (ModuleModel)model;
          String icon = null;
          // SONET framing always uses the type name as the header; other framing may use the
          // panel's icon text instead.
          boolean isSonet = FramingType.getFramingType(nodeModel.getFramingType()).isSonet();
          try {
            // The menu starts with the card name
            int eqType = entityM.getEqType();     
            // For equipment type code 125 no name header is shown; the add-card menu is built from
            // the module's parent slot instead.
            if (eqType == 125) {
                try {
                    createPopup(popup, getMapOfAllCards((SlotModel) model.getParent()));
                } catch (Exception ex) {
                    if (db.on()) {
                        db.printStackTrace(ex);
                    }
                    ErrorMsg.displayError(this, EMC.EID_FAIL_BUILD_MENU);
                }
            } else if (! isSonet) {
                icon = EntityModel.eqType2Name(terms, entityM.getEqType());
                // If the type name and the panel icon's text start with different characters, the
                // icon text is used as the header.
                if (icon.charAt(0) != source.getIcon().toString().charAt(0)) {
                    icon = source.getIcon().toString();
                }
                menuItem = new JMenuItem(icon + " Card");
                popup.add(menuItem);
            } else {
                icon = EntityModel.eqType2Name(terms, entityM.getEqType());
                menuItem = new JMenuItem(icon + " Card");
                popup.add(menuItem);
            }
            popup.addSeparator();
          }
          catch (Exception ex) {
            if (db.on()) {
              db.printStackTrace(ex);
            }
          }

          JMenuItem item;
          // "Open Card" is enabled only when a tabbed card view exists for this module, the same
          // check openCard makes again.
          item = makeMenuAction("Open Card", CardTabbedViewFactory.isCardViewAvailable((ModuleModel)model));
          popup.add(item);
          // enable delete menu option if user is authorized and card is deletable
          boolean hasProvPriv = AbstractPane.isUserAuthorized(moduleModel, SecurityLevel.PROVISIONING);
          // Delete needs both provisioning authority and a deletable module; otherwise the item is
          // shown greyed out.
          item = makeMenuAction("Delete Card", hasProvPriv && moduleModel.isDeletable());
          popup.add(item);
          // enable card reset menu option if user is authorized and card is resettable
          boolean hasMaintPriv = AbstractPane.isUserAuthorized(moduleModel, SecurityLevel.MAINTENANCE);
          popup.addSeparator();
          // The platform decides whether a card type has one generic reset or separate hard and
          // soft resets; exactly one of these forms is added.
          if (CardBehavior.supportsGenericResetCard(this.pci, moduleModel.getEqType()) ) {
            item = makeMenuAction("Reset Card", hasMaintPriv && moduleModel.isResettable());
            popup.add(item);
          }
          else {
            // enable card hard-reset menu option if user is authorized and card is hard-resettable
            item = makeMenuAction("Hard-reset Card", hasMaintPriv && moduleModel.isHardResettable());
            popup.add(item);
              // enable card soft-reset menu option if user is authorized and card is soft-resettable
            item = makeMenuAction("Soft-reset Card", hasMaintPriv && moduleModel.isSoftResettable());
            popup.add(item);
          }
          // IOS items appear only for IOS-capable modules. Opening a connection also needs an
          // ACTIVE or STANDBY state, while the startup config item needs only provisioning
          // authority.
          if (moduleModel instanceof IosModuleModel && ((IosModuleModel)moduleModel).supportsIOS()) {
            popup.addSeparator();
            // enable the IOS connection menu item if state is either
            // eEqState.ACTIVE or eEqState.STANDBY
            eEqState currState = moduleModel.getState();
            boolean isActiveOrStandby = (currState == eEqState.ACTIVE || currState == eEqState.STANDBY);
            isActiveOrStandby = isActiveOrStandby && hasProvPriv;
            item = makeMenuAction("Open IOS Connection...", hasProvPriv && isActiveOrStandby);
            popup.add(item);
            item = makeMenuAction("IOS Startup Config...", hasProvPriv);
            popup.add(item);
            
          }
          
          // Subclass items are appended after all default items.
          addCustomMenuItems(popup);
        } else { //empty slot
      // Here entityM must be a SlotModel. If building the menu fails, an error is shown and the
      // popup still opens with whatever items were added before the failure.
      try {
           createPopup(popup, getMapOfAllCards((SlotModel) entityM));
       } catch (Exception ex) {
         if (db.on()) {
           db.printStackTrace(ex);
         }
         ErrorMsg.displayError(this, EMC.EID_FAIL_BUILD_MENU);
       }
        }
        
        popup.show(source, location.x, location.y);
    }
    
    /**
     * Only valid for cards whose model is a ModuleModel; any other model fails at the cast.
     */
    protected boolean isCardChangeAllowed() {
        // entityM is really a module model for such cards.
        return cardBehavior.isCardChangeAllowed((ModuleModel)getModel());
    }

    /**
     * Callback for adding custom menu item, to be overwritten by
     * subclasses that wish to add menu items after the defaults
     * ones.
     * @param popup the popup menu being built
     */
    protected void addCustomMenuItems(JPopupMenu popup) {}

    /**
     * Enabled items get this card as listener, so actionPerformed dispatches on the item's label
     * text; disabled items have no listener. A label that matches none of the fixed commands is
     * treated as a card name to add.
     */
    protected JMenuItem makeMenuAction(String label, boolean enabled) {
        JMenuItem mi = new JMenuItem(label);
        if (enabled) {
            mi.addActionListener(this);
        }
        else {
            mi.setEnabled(false);
        }
        return mi;
    }
    
    /**
     * Ignored after a successful delete has disabled the card, for empty slots, and when no tabbed
     * view exists. The view name is {node, shelf, slot}, with shelf 0 on a single-shelf node.
     */
    public void openCard() {
        if (! isDisabled() && hasProvisionedCard()) {
          if (CardTabbedViewFactory.isCardViewAvailable((ModuleModel)getModel())) {
            if(db.on()) {
                db.println("Opening card in slot " + slotNo);
            }
            ViewName vn = null;
            if(nodeModel.isMultishelf()) {
                vn = new ViewName(new int[] {nodeId, entityM.getChassis().getShelfId(), slotNo});
            } else {
                vn = new ViewName(new int[] {nodeId, 0, slotNo});
            }
            parent.getViewController().tryJumpView(vn);
          }
        }
    }
   
    /**
     * actionPerformed sets this to the result of a delete, so a deleted card no longer opens.
     */
    protected void setDisabled(boolean disabled) {
        if (db.on()) {
            String disabledText = disabled ? "true" : "false";
            db.println("setting disabled to " + disabledText);
        }
        this.disabled = disabled;
    }
    
    protected boolean isDisabled()
    {
      return disabled;
    }
   
    /**
     * Unregisters from both observables, drops the parent so later repaints do nothing, and
     * disposes the debug sink; the card should not be used afterwards.
     */
    public void dispose() {
        if (db.on()) {
            db.println("Called dispose");
        }
        if (entityM != null) {
            entityM.deleteObserver(this);
        }
        parent = null;
        if (alarmStore != null) {
            alarmStore.deleteAlarmStatusObserver(this);
        }
        db.dispose();
    }
    
    /**
     * Handles two kinds of notice: an Integer equal to CHANGED from the entity model, and an
     * IAlarmStatus from the alarm store. Any other argument is ignored, and failures are logged
     * rather than passed on to the notifier.
     */
    public void update(Observable o, Object arg) {
        db.fine("update(" + o + ", "+arg+")");
        if (arg instanceof Integer && ((Integer)arg).equals(ModelUpdateType.CHANGED)) {
          try {
              if (db.on()) {
                  db.println("\tReceived card change message");
              }
              // Clearing the flag lets initLabel store a new manufacturer name for the changed
              // card. State is reread before the slot span and the refresh, because both color and
              // label depend on it.
              eqLabelIsSet = false;
              // Update the state 
              setState();
              initSlotsOccupied();
              refreshCard();
          } catch (Exception e) {
              db.fine("Caught " + e + " in update");
              if (db.on()) {
                  db.printStackTrace(e);
              }
          }
        } else if (arg instanceof IAlarmStatus) {
            try {
                if (db.on()) {
                    db.println("\tReceived alarm status update");
                }
                // Update the card to use the new alarm status
                refreshCard();
            } catch (Exception e) {
                db.fine("Caught " + e + " in update");
                if (db.on()) {
                    db.printStackTrace(e);
                }
            }
        }
    }
    
    public void actionPerformed(ActionEvent e) {
        // Commands are the menu labels themselves, so renaming a label in rightMouseClicked needs
        // the same change here. Any unmatched label, such as a card name from the add-card menu,
        // goes to addCard.
        if (e.getSource() instanceof JMenuItem) {
            String cmd = e.getActionCommand();
            if (cmd.equals("Open Card")) {
                openCard(); 
            } else if (cmd.equals("Delete Card")) {
                boolean deleted = cardBehavior.deleteCard(parent, (ModuleModel)getModel());
                setDisabled(deleted);            
            } else if (cmd.equals("Reset Card")) {
              cardBehavior.resetCard(parent, (ModuleModel)getModel());
            } else if (cmd.equals("Hard-reset Card")) {
                cardBehavior.hardResetCard(parent, (ModuleModel)getModel());
            }  else if (cmd.equals("Soft-reset Card")) {
                cardBehavior.softResetCard(parent, (ModuleModel)getModel());
            } else if (cmd.equals("Open IOS Connection...")) {
              cardBehavior.openIOS((ModuleModel)getModel());
            } else if (cmd.equals("IOS Startup Config...")) {
              cardBehavior.openIOSConfig(parent, (ModuleModel)getModel());
            }
            else {
              cardBehavior.addCard(parent, (EntityModel)getModel(), cmd);
            }
        }
    }
    
      /**
       * Painting is entirely up to the painter; x and y are passed through unchanged.
       */
      public void paintIcon(Component c, Graphics g, int x, int y)
      {
        cardPainter.paintIcon(c, g, x, y);
      }

    // Builds a sorted map from card names to their sub-options (null, a set of names or a map of sets)
    protected Map getMapOfAllCards(SlotModel slotM) throws Exception {
        // Get a list of all the types of card that can be inserted in the slot
        Map mapOfValidModules =
          new HashMap(slotM.getMapOfValidModules());
          
        // Keys sort with CardComparator, so String names come before other keys and OC rates sort
        // numerically. A value is null for a single card type (a menu item), a sorted set of names
        // (a submenu), or a map of name sets (nested submenus), which is the structure createPopup
        // expects.
        Map retMap = new TreeMap(new CardComparator());
        
        // An eEqType key becomes a top-level card name with no sub-options; every other key is
        // grouped by the type of its value.
        for( Object currModuleKey : mapOfValidModules.keySet() ) {
          if (currModuleKey instanceof eEqType) {
            eEqType eqType = ((eEqType)currModuleKey);
            
            String cardName = EntityModel.eqType2Name(terms, eqType);
            
            retMap.put(cardName, null);
          } else {
            Object currModuleValue = mapOfValidModules.get(currModuleKey); 
            if (currModuleValue instanceof HashMap) {
              Map hashForProv = (Map)currModuleValue;
              
                // Inside a nested map, eEqType keys are lifted to the top level as plain items,
                // while every other key's set is replaced by a sorted set of names and the whole
                // map is stored under the outer key.
                for(Object currHashEntryKey : hashForProv.keySet()) {
                  if (currHashEntryKey instanceof eEqType) {
                    eEqType eqType = ((eEqType)currHashEntryKey);
                    retMap.put(EntityModel.eqType2Name(terms, eqType), null);
                  } else {
                    //Get all the card types of this entry and add them to a sub menu
                    Set lanwanProvValues = (Set)hashForProv.get(currHashEntryKey);
                    Set cardOptionSet = new TreeSet(new CardComparator());
                    for( Object currEqType : lanwanProvValues ) {
                      if(currEqType instanceof eEqType) {
                        // Is an actual card type
                        eEqType eqType = ((eEqType)currEqType);
                        cardOptionSet.add(EntityModel.eqType2Name(terms, eqType));
                      }
                      else {
                        // We already have the card name
                        cardOptionSet.add(currEqType);
                      }
                    }
                    // Entries may already be names instead of eEqType values, so both kinds are
                    // accepted and sorted together by name.
                    hashForProv.put(currHashEntryKey, cardOptionSet);
                    retMap.put(currModuleKey, hashForProv);
                  }
                }
            } else {
              // A plain set of types becomes a sorted set of names, so a group {typeB, typeA} is
              // listed as nameA, nameB.
              Set setOfProvisionableModules = (Set)currModuleValue;
              Set setOfProvisionableModuleNames = new TreeSet(new CardComparator());
              for( eEqType eqType : (Set<eEqType>) setOfProvisionableModules) {
                setOfProvisionableModuleNames.add(EntityModel.eqType2Name(terms, eqType));
              }
              retMap.put(currModuleKey, setOfProvisionableModuleNames);
            }
          }
        }

        
        // Debug-only dump of the result; it does not change the map that is returned.
        if (db.on()) {
            db.println("getMapOfAllCards( " + slotM.getSlot() + " )");
            for( String key :  (Set<String>)retMap.keySet()) {
                Object value = retMap.get(key);
                if (value != null) {
                    if( value instanceof HashMap ) {
                        for(Object hashKey : ((Map)value).keySet()) {
                            if (hashKey instanceof String) {
                                String stringKey = (String)hashKey;
                                Object name = mapOfValidModules.get(stringKey);
                                db.print(stringKey + " ->");
                                db.print(" " + name);
                            } else {
                                db.print(hashKey + " ->");
                                db.print(" " + hashKey);
                            }
                        }
                    } else {
                        Set setOfProvisionableModuleNames = (Set)value;
                        db.print(key + " ->");
                        for( Iterator iter = setOfProvisionableModuleNames.iterator(); iter.hasNext();) {
                            db.print(" " + iter.next());
                        }
                        db.println(""); //newline
                    }
                } else {
                    db.println(key);
                }
            }
        }
        return retMap;
    }
    
    protected void initialize() {
        // Registers as observer and reads state, slot, node id and slot span before anything that
        // depends on them. Without a model, slot and node id default to 0.
        if (entityM != null) {
            entityM.addObserver(this);
            setState();
            this.slotNo = entityM.getSlot();
            this.nodeId = entityM.getNodeModelDelegate().getNodeId();
            // Initialise number of slots the card occupies
            initSlotsOccupied();
        } else {
          this.slotNo = 0;
          this.nodeId = 0;
        }
        
        // The alarm store is found by shelf and slotNo, so slotNo must already be set; empty slots
        // get no store and no alarm updates.
        if (hasProvisionedCard()) {
            // initialize the alarmStore pointer and add this as an observer
            alarmStore = (ElementAlarmStore)
                         ((ElementAlarmStore)nodeModel.getElementAlarmStore()).getCardAlarmStore(
                          entityM.getShelfId(), slotNo);
            // Alarm-status notices from this store reach update as IAlarmStatus arguments and
            // trigger a refresh.
            alarmStore.addAlarmStatusObserver(this);
        } else {
            alarmStore = null;
        }
        
        // The painter is chosen after the slot span is known, and the component is sized from it
        // straight away.
        cardPainter = getCardPainter();
        setSize(getIconWidth(), getIconHeight());
        
        try {
            // A failed first refresh is logged, so the card is still built with its default color.
            refreshCard();
        }
        catch(Exception e) {
          db.println("Caught " + e + " when refreshing card in initialize()");
          if (db.on()) {
            db.printStackTrace(e);
          }
        }
    }
    
    protected void resetLabel(eEqState state) {}
    
    /**
     * Orders menu names. Two names starting with "OC" are compared by their numeric part after
     * turning '_' into '.', so "OC3" (3.0) sorts before "OC12" (12.0), where plain string order
     * would put "OC12" first. A non-numeric part falls back to string order, and any String sorts
     * before any non-String.
     */
    private class CardComparator implements Comparator {
      public int compare(Object o1, Object o2) {
        if(o1 instanceof String) {
          if(o2 instanceof String) {
            String name1 = (String)o1;
            String name2 = (String)o2;
            // Compare OC-n cards by their numeric rate
            if(name1.startsWith("OC") && name2.startsWith("OC")) {
              if(name1.indexOf("_")!=-1) 
                name1 = name1.replace('_', '.');
              if(name2.indexOf("_")!=-1) 
                name2 = name2.replace('_', '.');
              try {
                Float fl1 = new Float(name1.substring(2));
                Float fl2 = new Float(name2.substring(2));
                return fl1.compareTo(fl2);
              }catch(NumberFormatException e) {
                return name1.compareTo(name2);
              }
            } 
            return name1.compareTo(name2);
          } 
          else {
            //A String sorts before any other key
            return -1;
          }
        }
        else {
          return 1;
        }
      }
      
      /**
       * Comparators are equal only to themselves, by identity.
       */
      public boolean equals(Object o) {
        return o == this;
      }
    
    }
    
    /**
     * Starts with a non-selectable "Add Card" header. Provisioning authority is checked once and
     * applied to every entry. A map value gives nested submenus, a set gives one submenu, and
     * anything else gives a plain item whose label becomes the add command.
     */
    protected void createPopup(JPopupMenu popup, Map retMap){
      popup.add(new NonSelectableMI("Add Card"));
      popup.addSeparator();
      
      boolean isAuthorized = AbstractPane.isUserAuthorized(
                               this.getModel(), SecurityLevel.PROVISIONING);
      
      for(Object key : retMap.keySet()) {
        Object value = retMap.get(key);
        if (value instanceof HashMap) {
            JMenu subMenu = new JMenu((String)key);
            Map map = (Map)value;
            this.buildSubmenu(subMenu, map, isAuthorized);
            popup.add(subMenu);
        } else if ( value instanceof Set) {
            JMenu subMenu = new JMenu((String)key);
            Set valueSet = (Set)retMap.get(key);
            this.buildSubmenu(subMenu, valueSet, isAuthorized);
            popup.add(subMenu);
        } else {
            JMenuItem item = makeMenuAction((String)key, isAuthorized);
            popup.add(item);
        }
      }
    }
    
    /*
     * Creates a submenu for each entry of the map
     */ 
    private void buildSubmenu(JMenu currMenu, Map treeableModules, boolean enableMI) {
      // Each key becomes its own submenu filled from that key's set of names, giving a second menu
      // level under the group menu.
      for( Object key : treeableModules.keySet() ) {
              JMenu newMenu = new JMenu((String)key);
              buildSubmenu(newMenu, (Set)treeableModules.get((String)key), enableMI);
              currMenu.add(newMenu);
      } 
      
    }
    
    /*
     * Lists the menu items for all the menus passed to this utility
     */
    private void buildSubmenu(JMenu currMenu, Set setOfProvisionableModules, boolean enableMI) {
      // Each name becomes an item whose label is passed to addCard through actionPerformed when it
      // is enabled.
      for( Object moduleName : setOfProvisionableModules ) {
              JMenuItem newItem = makeMenuAction((String)moduleName, enableMI);
              currMenu.add(newItem);
      }
    }
    
    /**
     * Used for the "Add Card" header. An empty menuSelectionChanged keeps the item from being
     * armed as the pointer passes over it, and it has no listener.
     */
    private class NonSelectableMI extends JMenuItem
    {
      public NonSelectableMI(String label) {
        super(label);
      }
      public void menuSelectionChanged(boolean isSelected) {}
    }
    
    /**
     * Null for an empty slot, because initialize creates a store only for provisioned cards.
     */
    public ElementAlarmStore getCardAlarmStore(){
		return this.alarmStore;
	}
  }
