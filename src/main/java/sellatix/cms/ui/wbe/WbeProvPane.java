/*
 * Builds the provisioning tab as a set of sub-tabs: broadband ports, DS1 or E1 lines, DS3 or E3
 * lines, EC1 lines under SONET framing only, and alarm profiles. The constructor stores the three
 * line arrays before registering with the model. createSubTabs reads the node's framing type to
 * choose the line tab names and whether the EC1 tab appears. refreshMyLines replaces the stored
 * DS3 or EC1 array when a matching update arrives; it does not rebuild sub-tabs that already
 * exist.
 */
package sellatix.cms.ui.wbe;

import sellatix.cms.model.CmsNoSuchEntityException;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds3LineUpdate;
import sellatix.cms.model.Ec1LineUpdate;
import sellatix.cms.model.IPortContainer;
import sellatix.cms.model.Model;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.WbeModuleModel;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.MutablePortsProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds1.Ds1ProvPane;
import sellatix.cms.ui.ds3e.Ds3eProvPane;
import sellatix.cms.ui.ec1.Ec1ProvPane;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

/**
 * The WbeProvPane builds up the "Provisioning Tab" and its sub-tabs.
 */
public class WbeProvPane extends AbstractSubTabbedPane implements ITabName
{
   /**
    * Default names used when the framing type cannot be read; createSubTabs overwrites them before
    * getDs1Tab and getDs3Tab read them as titles.
    */
   public String DS1_E1_TAB_NAME = "DS1/E1";
   public String DS3_E3_TAB_NAME = "DS3/E3";

   public WbeProvPane(String title, TabbedView tabbedView,
                      Ds123LineModel[] ds1Lines, Ds123LineModel[] ds3Lines,
                      TdmLineModel[] ec1Lines)
   {
      super(title, tabbedView);
      this.ds1Lines = ds1Lines;
      this.ds3Lines = ds3Lines;
      this.ec1Lines = ec1Lines;
      registerWithModel();
   }

   /**
    * Builds the sub-tabs for this pane (Overrides base class method).
    */
   protected void createSubTabs()
   {
      if(dbg.on()) dbg.info("Creating SubTabs");

      WbeModuleModel wbeCardModule = (WbeModuleModel)getUiModel();
      // Starts as true, so if the framing lookup throws, the EC1 tab is still added and the tab
      // names keep their DS1/E1 and DS3/E3 defaults.
      boolean sonet = true;
      try
      {
         // get framing type from node model
         sonet = Model.getFramingType(wbeCardModule.getNodeModel()).isSonet();
         if(sonet)
         {
            DS3_E3_TAB_NAME = "DS3";
            DS1_E1_TAB_NAME = "DS1";
         }
         else
         {
            DS3_E3_TAB_NAME = "E3";
            DS1_E1_TAB_NAME = "E1";
         }
      }
      catch(AnnotatedException e)
      {
         dbg.println("Could not determine framingType for WbeProvPane!");
         if(dbg.on()) SDebug.printStackTrace(e);
      }
      // The order of addTab calls is the order of the tabs, and the name fields are already set by
      // this point for the two line tabs that read them.
      subTabs.addTab("Broadband Ports",   getBbeTab(wbeCardModule));
      subTabs.addTab(DS1_E1_TAB_NAME,     getDs1Tab(ds1Lines));
      subTabs.addTab(DS3_E3_TAB_NAME,     getDs3Tab(ds3Lines));
      if(sonet)
         subTabs.addTab("EC1",               getEc1Tab(wbeCardModule, ec1Lines));
      subTabs.addTab("Alarm Profiles",    CardTabbedView.getCardProvAlarmsPane(subTabs, false));
   }

   private Pane getWbeTab(WbeModuleModel wbeCardModule)
   {
      // Passes -1 as the equipment type when no wideband slot was found.
      IPortContainer   wbeSlot      = null;
      IPortContainer[] wbeContainer = null;
      try
      {
         wbeSlot      = wbeCardModule.getWbeSlot();
         // A missing slot leaves an empty container array and wbeSlot null.
         wbeContainer = new IPortContainer[]{wbeSlot};
      }
      catch(CmsNoSuchEntityException e)
      {
         wbeContainer = new IPortContainer[0];
         if(dbg.on()) dbg.println("Failed to retrieve WbeSlot");
      }

      return new ProtCardDualPane(subTabs, wbeCardModule, new MutablePortsProvPane("Wideband Ports", subTabs,
                    wbeContainer, wbeSlot == null ? -1 : wbeSlot.getEqType(), false, CSHelpConst.WbePortProvPane, dbg));
   }

   private Pane getBbeTab(WbeModuleModel wbeCardModule)
   {
      // Supplies the Broadband Ports sub-tab; as with the wideband case, the equipment type is -1
      // when the slot is missing.
      IPortContainer   bbeSlot      = null;
      IPortContainer[] bbeContainer = null;
      try
      {
         bbeSlot      = wbeCardModule.getBbeSlot();
         // Same as the wideband case: an empty container array and bbeSlot null.
         bbeContainer = new IPortContainer[]{bbeSlot};
      }
      catch(CmsNoSuchEntityException e)
      {
         bbeContainer = new IPortContainer[0];
         if(dbg.on()) dbg.println("Failed to retrieve BbeSlot");
      }

      return new ProtCardDualPane(subTabs, wbeCardModule, new MutablePortsProvPane("Broadband Ports", subTabs,
                    bbeContainer, bbeSlot == null ? -1 : bbeSlot.getEqType(), false, CSHelpConst.BbePortProvPane, dbg));
   }

   private Pane getEc1Tab(WbeModuleModel wbeCardModule, TdmLineModel[] ec1Lines)
   {
      return new Ec1ProvPane("EC1", subTabs, ec1Lines, false, true);
   }

   private Pane getDs1Tab(Ds123LineModel[] ds1Lines)
   {
      // The title is read from the field at call time, so it reflects the framing chosen in
      // createSubTabs.
      return new Ds1ProvPane(DS1_E1_TAB_NAME, subTabs, ds1Lines, false);
   }

   private Pane getDs3Tab(Ds123LineModel[] ds3Lines)
   {
      return new Ds3eProvPane(DS3_E3_TAB_NAME, subTabs, ds3Lines, false);
   }

   //---------------------------------------------------------------
   //            Update handlers.
   //---------------------------------------------------------------

   /**
    * @see sellatix.cms.ui.AbstractSubTabbedPane#refreshMyLines(java.lang.Object)
    */
   protected void refreshMyLines(Object update)
   {
      // The update's models replace the stored array of the matching kind, and the cast expects
      // arrays of that line type. The DS1 lines are never replaced, and any other update is only
      // logged in debug mode.
      if(update instanceof Ds3LineUpdate)
      {
         if(dbg.on())
            dbg.info("Received Ds3LineUpdate..");
         Ds3LineUpdate ds3LineUpdate = (Ds3LineUpdate)update;
         ds3Lines = (Ds123LineModel[])ds3LineUpdate.getModels();
      }
      else if(update instanceof Ec1LineUpdate)
      {
         if(dbg.on())
            dbg.info("Received Ec1LineUpdate...");
         Ec1LineUpdate ec1LineUpdate = (Ec1LineUpdate)update;
         ec1Lines = (TdmLineModel[])ec1LineUpdate.getModels();
      }
      else
      {
         if(dbg.on()) dbg.println("refreshMyLines received " + update);
      }
   }

   protected Ds123LineModel[] ds3Lines;
   protected TdmLineModel[]   ec1Lines;
   protected Ds123LineModel[] ds1Lines;

   private static final SDebug dbg = new SDebug("WbeProvPane");
}
