/*
 * Chooses the tabbed card view for a module. Models whose equipment type is the ASAP four-line
 * card get an AsapCardTabbedView, and every other model gets the view chosen by the inherited
 * CardTabbedViewFactory. One eagerly created instance is shared through instance().
 */
package com.cisco.ctc600.ui;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AsapModuleModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardTabbedViewFactory;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.MainTabbedView;
import sellatix.cms.ui.event.IEventPanelController;

import com.cisco.ctc600.ui.asap.AsapCardTabbedView;

public class PlatformCardTabbedViewFactory extends CardTabbedViewFactory{
    private static PlatformCardTabbedViewFactory instance = 
        new PlatformCardTabbedViewFactory();
    
    private PlatformCardTabbedViewFactory(){
        super();
    }
    
    public static PlatformCardTabbedViewFactory instance(){
        return instance;
    }
    
    protected MainTabbedView createAsapCtv(ModuleModel mm, IEventPanelController epc, IUiToolkit tk){
        AsapCardTabbedView acm = null;
        // When the model is not an AsapModuleModel, acm stays null and getCardView returns null to
        // its caller.
        if (mm instanceof AsapModuleModel){
            acm = new AsapCardTabbedView((AsapModuleModel)mm, epc, tk);    
        }
        return acm;
    }
    
    public MainTabbedView getCardView(IModuleModel im, IEventPanelController epc, IUiToolkit uiFactory){
        MainTabbedView card = null;
        // This cast throws ClassCastException for any IModuleModel that is not a ModuleModel.
        ModuleModel mm = (ModuleModel)im;
        switch (mm.getEqType()){
            // 146 is the ASAP card equipment type
            case eEqType._ASAP_4_LINE_CARD:
                card = createAsapCtv(mm, epc, uiFactory);
                break;
            default:
                card = super.getCardView(mm, epc, uiFactory);
                break;
        }
        return card;
    }
}
