/*
 * Builds and keeps current a text summary of one card: a title naming node, optional shelf, slot
 * and card, then equipment, status and service state, then one line per port. The constructor
 * registers this pane as observer on the module, its node, an optional top-view observable and,
 * through populateInterfaces, on each port's interface model. update either rebuilds the parallel
 * portModels/lineModels arrays and then the text, or only the text. refreshText picks a DWDM
 * section (framing, term mode, regen peer, operating mode, trunk ports) or the general port
 * section by the module's class. dispose undoes every registration.
 */
package sellatix.cms.ui;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.CmsObjectNotExistException;
import sellatix.cms.model.Ds3xmModuleModel;
import sellatix.cms.model.DwdmCliLineModel;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.GfpLineModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.L2scPosLineModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.ModuleModelUpdate;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.ProtectionGroupModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TdmPortModel;
import sellatix.cms.model.event.ElementAlarmStore;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.UObservable;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/** Displays vital statistics for a card. */
public class CardVitalStatsPane extends VitalStatsPane implements Observer
{
    private ModuleModel moduleM;
    private NodeModelDelegate nodeModel;
    private String cardName = null;
    private String nodeName = null;
    private String shelfName = null;
    private int slotNo;

    /**
     * Parallel to lineModels: index i holds the port whose interface model is lineModels[i]. Both
     * arrays are rebuilt together by populateInterfaces, and they hold only ports that have an
     * interface.
     */
    private PortModel[] portModels = null;
    private InterfaceModel[] lineModels = null;
    private EntityCellRenderer myPortRenderer;
    private TDMTerminology terms;

    private UObservable tvObs; // TopView observable, removed on dispose (may be null)

    /**
     * 
     * @param moduleM ModuleModel to retrieve information from
     * @param tvObs observable for TopView -- used for removal of references on dispose; may be null if not in TopView
     */
    public CardVitalStatsPane(ModuleModel moduleM, UObservable tvObs)
    {
        super(null);
        this.moduleM = moduleM;
        moduleM.addObserver(this);
        nodeModel = moduleM.getNodeModelDelegate();
        terms = nodeModel.getTDMTerminology();
        nodeModel.addObserver(this);
        nodeName = nodeModel.getName();        
        // The shelf id feeds both the title text and the lookup of the card alarm store below.
        int shelfId = moduleM.getChassis().getShelfId(); 
        shelfName = Integer.toString(shelfId);
        slotNo = moduleM.getSlot();
        // DWDM modules are named by their equipment label; other modules map their equipment type
        // to a name through the node's terminology.
        if(moduleM instanceof DwdmModuleModel)
            cardName = ((DwdmModuleModel)moduleM).getEqLabel();
        else
            cardName = EntityModel.eqType2Name(terms, moduleM.getEqType());
        // Narrows the node's element alarm store to the store for this shelf and slot.
        setAlarmStore((ElementAlarmStore) ((ElementAlarmStore) nodeModel.getElementAlarmStore()).getCardAlarmStore(shelfId, slotNo));
        myPortRenderer = new EntityCellRenderer();
        if(tvObs != null)
        {
            this.tvObs = tvObs;
            db.fine("Adding " + this + "as observer of " + tvObs);
            tvObs.addObserver(this); // only for TopView
        }
        // Must run before refreshText, because the port sections iterate lineModels.
        populateInterfaces();
        refreshText();
    }
            
    /** Refresh textarea */
    private void refreshText()
    {
        // Node name and shelf are read again on every refresh so the title follows renames; e.g.
        // node "A", shelf 2, slot 5, card "X" gives "A Shelf 2, Slot 5 X" on a multishelf node.
        nodeName = moduleM.getNodeModel().getName(); // just to sync
        if(moduleM.getNodeModel().isMultishelf())
        {
            shelfName = Integer.toString(moduleM.getChassis().getShelfId()); // just to sync
            setTitle(nodeName + " Shelf " + shelfName + ", Slot " + slotNo + " " + cardName);
        }
        else
            setTitle(nodeName + " Slot " + slotNo + " " + cardName);
        try
        {
            StringBuffer buf = new StringBuffer();
            String eq = moduleM.getEqTypeName();
            // Equipment and status lines are left out when their strings are empty.
            if(!eq.equals(""))
                buf.append("Eqpt: " + eq + "\n");
            String stateStr = getStateString();
            if(!stateStr.equals(""))
                buf.append("Status: " + getProtectString() +  stateStr + "\n");
            buf.append("Service State: " + moduleM.getServiceSt().toString(terms)+ "\n");
            if(moduleM instanceof DwdmModuleModel)
                buf.append(getDwdmState());
            else
                buf.append(getPortStateString());
            // The text is replaced only after the whole buffer is built; if an exception escapes
            // before this, the previous text stays on screen.
            setText(buf.toString());
        }
        catch(Exception ex) 
        {
            db.println("Caught exception in refreshText()");
            if (db.on()) db.printStackTrace(ex);
        }
        // Moves the caret back to the start so the view shows the top of the new text.
        textArea.setCaretPosition(0);
    }
    
  
   /**
    * True only for a TdmLineModel whose port is an optical TdmPortModel; a port that no longer
    * exists counts as not optical.
    */
   private boolean isOptical(InterfaceModel ifm)
   {
       boolean optical = false;
       if(!(ifm instanceof TdmLineModel))
           return false;
       
       IPortModel pm = null;
       try
       {
          pm =   ifm.getPortModel();
       }
       catch(AbstractCmsNoSuchEntityException ex)
       {
           pm = null;
       }
       if(pm instanceof TdmPortModel)
           optical = ((TdmPortModel)pm).isOptical();
       return optical;
   }
    /** Returns port state string with line protection descriptions */
    private String getPortStateString()
    {
        StringBuffer buf = new StringBuffer();
        int eqType = moduleM.getEqType();
        // For equipment type 145, a module that reports itself as a 1:N protect module gets an
        // empty port section.
        if(eqType == 145)
        {
            if(((Ds3xmModuleModel)moduleM).isOneForNProtectModule())
                return buf.toString();
        }
        try
        {
            buf.append("\n");
            // The loop stops at the first exception and keeps the lines appended so far, since the
            // catch below returns the partial buffer.
            for(int i = 0; i < lineModels.length; i++)
            {   
                if(lineModels[i] == null)
                {
                    db.fine("getPortStateString: Got a null InterfaceModel at " + i + 
                            ", port = " + portModels[i].toString());
                    continue;                            
                }
                // For equipment type 238, L2scPosLineModel lines get no port text, yet they still
                // receive the newline and any protection text below.
                if(eqType != 238)
                {
                    buf.append("Port " + PortHelper.getPortNumAndTypeString(lineModels[i].getPortModel(), false, true));
                    buf.append(getPortType(lineModels[i]));
                    buf.append(":"+ terms.getTermForServiceState(lineModels[i].getPortModel().getServiceStateType()));
                }
                else if(!(lineModels[i] instanceof L2scPosLineModel))
                {
                    buf.append("Port " + PortHelper.getPortNumAndTypeString(lineModels[i].getPortModel(), false, true));
                    buf.append(getPortType(lineModels[i]));
                    buf.append(":" + terms.getTermForServiceState(lineModels[i].getPortModel().getServiceStateType()));
                }

                // The protection description is added only for optical TDM lines on modules other
                // than equipment type 248, and only in admin states 0, 2 or 3.
                if(eqType != 248 && isOptical(lineModels[i]))
                {
                    TdmLineModel tlm = (TdmLineModel)lineModels[i];
                    switch(lineModels[i].getAdminState())
                    {
                    case 0:
                    case 2:
                    case 3:
                            buf.append(myPortRenderer.getSonetLineProtectionDescription(tlm, false));
                        break;
                    }
                }
                buf.append("\n");
            }
        }
        catch(Exception ex) 
        {
            db.println("Caught exception in getOCNPortStateString");
            if (db.on()) db.printStackTrace(ex);
        }
        return buf.toString();
    }
  
    private void populateInterfaces() 
    {        
        // The port list is read before clearLineModels unregisters this pane from the previous
        // interface models, so repeated repopulation never leaves duplicate registrations.
        PortModel[] pm = moduleM.getPortModels();
        clearLineModels();
        List<PortModel> pmList = new ArrayList<PortModel>();
        List<InterfaceModel> imList = new ArrayList<InterfaceModel>();
        for(int i = 0; i < pm.length; i++)
        {
            InterfaceModel im = null;
            try
            {
                im = (InterfaceModel) pm[i].getInterfaceModel();
            }
            // Ports without an interface are skipped silently.
            catch(CmsObjectNotExistException ex)
            {
                continue;
            }
            // Ports with a null interface are skipped like missing ones; both lists grow together,
            // which keeps their indexes aligned.
            if(im != null)
            {
                pmList.add(pm[i]);
                imList.add(im);
                im.addObserver(this);
            }            
        }
        
        portModels = pmList.toArray(new PortModel[pmList.size()]);
        lineModels = imList.toArray(new InterfaceModel[imList.size()]);
   }
   
   // For DWDM cards
   private String getDwdmState()
   {
       // The sections are appended in a fixed order, and each one returns "" when it does not
       // apply to this card.
       StringBuffer buf = new StringBuffer("");
       buf.append(getFramingType());
       buf.append(getTermMode());
       buf.append(getRegenPeerSlot());
       buf.append(getCardOperMode());
       buf.append(getDwdmPortStateString());
       return buf.toString();
   }
   
   private String getFramingType()
   {
       StringBuffer buf = new StringBuffer("");
       // Framing type is shown only for the two 2.5G transponder types.
       if(moduleM.getEqType() == eEqType._TXP_MR_2_5G_LINE_CARD ||
               moduleM.getEqType() == eEqType._TXPP_MR_2_5G_LINE_CARD)
       {
           try
           {
               if(lineModels.length > 0 && moduleM instanceof DwdmModuleModel)
               {
                   DwdmModuleModel dwdmModule = (DwdmModuleModel)moduleM;
                   DwdmTrkLineModel tl = dwdmModule.getFirstTrunkLine();
                   // The first trunk line's data rate is mapped to a payload value, which is
                   // looked up in the module's attribute map under the framing-type key; the
                   // resulting attribute is appended through its string form.
                   Attribute attr2 = ElementDefaults.getAttributeMap(dwdmModule).getAttributeForVal("declTXP25GFramingType", EntityCellRenderer.mapPayloadType(tl.getDataRate()));
                   buf.append("Framing Type: ");
                   buf.append(attr2);
                   buf.append("\n");
               }
           }
           catch(Exception ex) 
           {
               db.println("Caught exception in getFramingType");
               if (db.on()) db.printStackTrace(ex);
           }
           
       }
       return buf.toString();
   }
   
   private String getTermMode()
   {
       StringBuffer buf = new StringBuffer("");
       // The three muxponder types have no term mode; getRegenPeerSlot skips the same types.
       if(moduleM.getEqType() == eEqType._MXP_MR_2_5G_LINE_CARD || 
               moduleM.getEqType() == eEqType._MXPP_MR_2_5G_LINE_CARD ||
               moduleM.getEqType() == eEqType._MXP_MR_10DME_LINE_CARD)
           return buf.toString();
       try
       {
           if(lineModels.length > 0 && moduleM instanceof DwdmModuleModel)
           {
               DwdmModuleModel dwdmModule = (DwdmModuleModel)moduleM;
               DwdmTrkLineModel tl = dwdmModule.getFirstTrunkLine();
               buf.append("Term Mode: ");
               buf.append(myPortRenderer.getTermMode(tl));
               buf.append("\n");
           }
       }
       catch(Exception ex) 
       {
           db.println("Caught exception in getTermMode");
           if (db.on()) db.printStackTrace(ex);
       }
       
       return buf.toString();
   }
   
   private String getRegenPeerSlot()
   {
       StringBuffer buf = new StringBuffer("");
       if(moduleM.getEqType() == eEqType._MXP_MR_2_5G_LINE_CARD || 
               moduleM.getEqType() == eEqType._MXPP_MR_2_5G_LINE_CARD ||
               moduleM.getEqType() == eEqType._MXP_MR_10DME_LINE_CARD)
           return buf.toString();
       try
       {           
           short regenPeer = 0;
           // Takes the regen peer of the first trunk line in array order; a value of zero or less
           // prints nothing.
           for(int i = 0; i < lineModels.length; ++i)
           {
               if(lineModels[i] instanceof DwdmTrkLineModel)
               {
                   regenPeer = ((DwdmTrkLineModel)lineModels[i]).getRegenPeer();
                   break;
               }
           }
           if(regenPeer > 0)
           {
               buf.append("Regeneration Peer Slot: " + regenPeer);
               buf.append("\n");
           }
       }
       catch(Exception ex) 
       {
           db.println("Caught exception in getRegenPeerSlot");
           if (db.on()) db.printStackTrace(ex);
       }
       
       return buf.toString();
   }
   
   private String getCardOperMode()
   {
       StringBuffer buf = new StringBuffer("");
       // The card operating mode value is turned into text through a different attribute key for
       // each muxponder family; other types get no line.
       if(moduleM.getEqType() == eEqType._MXP_MR_2_5G_LINE_CARD ||
               moduleM.getEqType() == eEqType._MXPP_MR_2_5G_LINE_CARD)
       {
           buf.append("Operational Mode: ");
           buf.append(ElementDefaults.getAttributeMap(moduleM).getAttributeForVal("mxpMr25GCardMode", moduleM.getCardOperMode().value()));                   
           buf.append("\n");
       }
       else if(moduleM.getEqType() == eEqType._MXP_MR_10DME_LINE_CARD)
       {
           buf.append("Operational Mode: ");
           buf.append(ElementDefaults.getAttributeMap(moduleM).getAttributeForVal("mxpMr10DMECardMode", moduleM.getCardOperMode().value()));                   
           buf.append("\n");
       }
       return buf.toString();
   }
   
   // Client lines are skipped
   private String getDwdmPortStateString()
   {
       StringBuffer buf = new StringBuffer();
       try
       {
           buf.append("\n");
           for(int i = 0; i < lineModels.length; ++i)
           {   
               // Client lines are skipped whole, so they add neither port text nor a newline.
               if(lineModels[i] instanceof DwdmCliLineModel)
                   continue;
               else
               { 
                   buf.append("Port " + PortHelper.getPortNumAndTypeString(lineModels[i].getPortModel(), false, false));
                   buf.append(":"+ lineModels[i].getServiceSt().toString(terms)); 
               } 
               // Trunk lines get a protection description only in admin states 0, 2 or 3; other
               // states leave just the port and service state.
               switch(lineModels[i].getAdminState())
               {
               case 0:
               case 2:
               case 3:
                       buf.append(myPortRenderer.getDwdmLineProtectionDescription(lineModels[i], false));
                       break;
               }
               buf.append("\n");
           }
       }
       catch(Exception ex) 
       {
           db.println("Caught exception in getDwdmPortStateString");
           if (db.on())  db.printStackTrace(ex);
       }
       return buf.toString();
   }
 
    private String getPortType(InterfaceModel i)
    {
        String type = "";
        // Only optical TDM lines have a medium type; a medium string "M" becomes " (M)", and an
        // empty one adds nothing.
        if(isOptical(i))
        {
            TdmLineModel tl = (TdmLineModel)i;
            type = myPortRenderer.getMediumTypeStr(tl);
            if(type.length() > 0)
                type = " (" + type + ")";
        }
        return type;
    }
    
   /** @return string representation of equipment state for this object */
   private String getStateString()
   {
       // The listed optical and DWDM equipment types use the OCN state wording; every other type
       // uses the generic state text.
       switch(moduleM.getEqType())
       {
         case eEqType._OC3_LINE_CARD:
         case eEqType._OC12_LINE_CARD:
         case eEqType._OC48_LINE_CARD:
         case eEqType._OC192_LINE_CARD:
         case eEqType._OC12_4_LINE_CARD:
         case eEqType._OC192_4_LINE_CARD:
         case eEqType._OC48_16_LINE_CARD:
         case eEqType._OC3_8_LINE_CARD:
         case eEqType._TXP_MR_10G_LINE_CARD:
         case eEqType._MXP_2_5G_10G_LINE_CARD:
         case eEqType._TXP_MR_2_5G_LINE_CARD:
         case eEqType._TXPP_MR_2_5G_LINE_CARD:
         case eEqType._ASAP_4_LINE_CARD:
         case eEqType._TXP_MR_10E_LINE_CARD:
         case eEqType._MXP_2_5G_10E_LINE_CARD:
         case eEqType._MXP_MR_2_5G_LINE_CARD:
         case eEqType._MXPP_MR_2_5G_LINE_CARD:
         case eEqType._MXP_MR_10DME_LINE_CARD:
             return ElementDefaults.eqStateToOCNString(moduleM.getState());
         default:
             return ElementDefaults.eqStateToString(moduleM.getState());
       }
   }
   
   /** @return protection status string for a working unit; "" if card is not protected. */ 
   private String getProtectString()
   {
       // Example: if this module is the protection group's protect module, the result is
       // "Protect/"; if the group has no protect module, it is "<unknown role>/".
       String str = "";
       ProtectionGroupModel pgModel = moduleM.getProtectionGroupModel();
       if(pgModel != null)
       {
           IModuleModel protectMod = pgModel.getProtectModuleModel(); // may be null
           str = (protectMod == null) ? "<unknown role>/" :
               ((moduleM == protectMod) ? "Protect/" : "Working/");
       }
       return str;
   }

    /**
     * Update from observed model. Line model updates and deleted GFP lines repopulate
     * the interfaces; other changes only refresh the text.
     */
   public void update(Observable o, Object arg)
   {
      db.fine("update from " + o + "arg obj is " + arg);
      // Since && binds tighter than ||, this reads as: a ModuleModelUpdate flagged as a line-model
      // update, or DELETED sent by a GfpLineModel. Both change the set of interfaces, so the
      // arrays are rebuilt before the text.
      if(arg instanceof ModuleModelUpdate && ((ModuleModelUpdate)arg).isLineModelUpdate() ||
         ((arg.equals(ModelUpdateType.DELETED) && o instanceof GfpLineModel)))
      {
          populateInterfaces();
          refreshText();
      } 
      else if(arg.equals(ModelUpdateType.CHANGED))
         refreshText();
   }

    /** unregister as observer with line models for notification of state changes. */
    private void unregisterWithModels()
    {
        // Null entries are passed over, and a null array is only logged, so calling this twice in
        // a row is harmless.
        if(lineModels != null)
        {
          for(int i = 0; i < lineModels.length; i++)
          {
              if(lineModels[i] != null)
              {
                  lineModels[i].deleteObserver(this);
                  db.fine("unregisterWithModels: Deleting me as an observer for " + i + 
                          ", lineModels["+i+"] = "+lineModels[i]);
              }
              else
                 db.fine("unregisterWithModels: lineModel at " + i + " is NULL");
          }
          // lineModels becomes null until the next populateInterfaces; the port sections need it
          // to be repopulated before they run.
          lineModels = null; // repopulated on lineModel changes
        }
        else
           db.fine("unregisterWithModels: lineModels array is null");
    }

    /** Perform cleanup when no longer used */
    public void dispose()
    {
        // Removes this pane from every observable it joined in the constructor and
        // populateInterfaces, so none of them still refer to it after disposal.
        nodeModel.deleteObserver(this);
        moduleM.deleteObserver(this);
        clearLineModels();
        if(tvObs != null)
            tvObs.deleteObserver(this);
        // Dropping the renderer releases it along with this pane.
        myPortRenderer = null;
        super.dispose(); 
    }

    /**
     * Remove port interest.
     */
    private void clearLineModels()
    {
        // Observers are removed before the arrays are dropped, because the removal walks
        // lineModels.
        unregisterWithModels();
        portModels = null;
    }
        
    /**
     * Static, so it is already initialized when the constructor first logs through it.
     */
    private static final SDebug db = new SDebug("CardVitalStatsPane");
}
