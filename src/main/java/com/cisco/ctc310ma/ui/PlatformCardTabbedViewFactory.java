/*
 * Singleton factory that maps a module's equipment type to the tabbed card view for the CTX 2500,
 * DS3/EC1 6-line, ML2 and DS1/DS3/EC1 line cards. Any other type is passed to the inherited
 * factory. getCardView switches on the equipment type and delegates to one private creator per
 * view class. isCardViewAvailable is a separate static check that combines the equipment type with
 * the model's runtime class.
 */
package com.cisco.ctc310ma.ui;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.BbeModuleModel;
import sellatix.cms.model.CtxMaModuleModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardTabbedViewFactory;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.MainTabbedView;
import sellatix.cms.ui.bbe.BbeCardTabbedView;
import sellatix.cms.ui.ctx.CtxMaCardTabbedView;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.cms.ui.ml2.ML2CardTabbedView;
import sellatix.cms.ui.wbe.WbeCardTabbedView;

public class PlatformCardTabbedViewFactory extends CardTabbedViewFactory
{
   /**
    * Created eagerly when the class loads; with the private constructor this is the only instance,
    * and instance() hands it out.
    */
   private static PlatformCardTabbedViewFactory _cardTabbedViewFactory = 
                                                     new PlatformCardTabbedViewFactory();
   
   private PlatformCardTabbedViewFactory()
   {
   }
   
   public static PlatformCardTabbedViewFactory instance()
   {
      return _cardTabbedViewFactory;
   }
   
   /**
    * Each creator passes the same three arguments straight to one tabbed view constructor, which
    * keeps every case in getCardView to a single call.
    */
   private static MainTabbedView createCtxCtv( ModuleModel model,  
                                               IEventPanelController eventPanelController,
                                               IUiToolkit uiToolkit )
   {
       return new CtxMaCardTabbedView( model, eventPanelController, uiToolkit ); 
   }
   
   private static MainTabbedView createBbeCtv( ModuleModel model,
                                               IEventPanelController eventPanelController,
                                               IUiToolkit uiToolkit )
   {
       return new BbeCardTabbedView( model, eventPanelController, uiToolkit ); 
   }
   
   private static MainTabbedView createML2Ctv( ModuleModel model,
                                               IEventPanelController eventPanelController,
                                               IUiToolkit uiToolkit )
   {
       return new ML2CardTabbedView( model, eventPanelController, uiToolkit ); 
   }  
   
   private static MainTabbedView createWbeCtv( ModuleModel model,
                                               IEventPanelController eventPanelController,
                                               IUiToolkit uiToolkit )
   {
       return new WbeCardTabbedView( model, eventPanelController, uiToolkit ); 
   }  
   
   public MainTabbedView getCardView( IModuleModel model,
                                      IEventPanelController eventPanelController,
                                      IUiToolkit uiToolkit )
   {
      MainTabbedView viewToUse = null;
      // The cast assumes every IModuleModel passed in is a ModuleModel; any other implementation
      // throws ClassCastException here.
      ModuleModel moduleModel = (ModuleModel)model;
      
      switch ( moduleModel.getEqType() )
      {
         case eEqType._CTX_2500_CARD:
            viewToUse = createCtxCtv( moduleModel, eventPanelController, uiToolkit );
            break;
         case eEqType._DS3_EC1_6_LINE_CARD:
            viewToUse = createBbeCtv( moduleModel, eventPanelController, uiToolkit );
            break;
         // Both ML2 equipment types, mapper and L2/L3, share one tabbed view class; the two DS1
         // variants below likewise share the WBE view.
         case eEqType._ML2_MAPPER_LINE_CARD:
         case eEqType._ML2_L2L3_LINE_CARD:
            viewToUse = createML2Ctv( moduleModel, eventPanelController, uiToolkit );
            break;               
         case eEqType._DS1_28_DS3_EC1_3_LINE_CARD:
         case eEqType._DS1_84_DS3_EC1_3_LINE_CARD:
             viewToUse = createWbeCtv( moduleModel, eventPanelController, uiToolkit );
             break;                 
         default:
            // Any type other than the six listed cases gets whatever view the base factory
            // provides.
            viewToUse = super.getCardView( moduleModel, eventPanelController, 
                                           uiToolkit );
            break;
      }
      
      return viewToUse;
   }
   
   /**
    * For the CTX and BBE cases the equipment type alone is not enough: the model must also be of
    * the matching model class, so a CTX 2500 entry backed by a plain model reports false. Both ML2
    * types always report true, and every other type is answered by the base class check.
    */
   public static boolean isCardViewAvailable( IModuleModel model )
   {
      boolean cardViewAvailable = false;
       
      switch( model.getEqType() )
      {
         case eEqType._CTX_2500_CARD:
            cardViewAvailable = ( model instanceof CtxMaModuleModel);
            break;
         case eEqType._ML2_MAPPER_LINE_CARD:
         case eEqType._ML2_L2L3_LINE_CARD:
            cardViewAvailable = true;
            break;
         case eEqType._BBE_LINE_CARD:
            cardViewAvailable = ( model instanceof BbeModuleModel);
            break;  
         default:
            cardViewAvailable = CardTabbedViewFactory.isCardViewAvailable( model );
            break;
      }

      return cardViewAvailable;
   }
}
