/*
 * Singleton factory that builds the tabbed view for a module. XTC cards get an XtcCardTabbedView,
 * and every other equipment type is passed to the inherited CardTabbedViewFactory behaviour. The
 * single instance is created in a static initializer and reached through instance().
 */
package com.cisco.ctc327.ui;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardTabbedViewFactory;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.MainTabbedView;
import sellatix.cms.ui.event.IEventPanelController;

import com.cisco.ctc327.ui.xtc.XtcCardTabbedView;

public class PlatformCardTabbedViewFactory extends CardTabbedViewFactory
{

    /**
     * Private, so instance() is the only way to obtain the factory.
     */
    private PlatformCardTabbedViewFactory( )
    {
    }

    public static PlatformCardTabbedViewFactory instance( )
    {
        return instance;
    }

    private static MainTabbedView createXtcCtv( final ModuleModel model, 
                     final IEventPanelController controller, IUiToolkit uiToolkit )
    {
        return new XtcCardTabbedView( model, controller, uiToolkit );
    }

    public MainTabbedView getCardView( final IModuleModel model, 
                     final IEventPanelController controller, IUiToolkit uiToolkit )
    {
      MainTabbedView ctv = null;

      // The cast assumes every IModuleModel passed in is a ModuleModel; any other implementation
      // raises ClassCastException here.
      ModuleModel mod = ( ModuleModel ) model;
      int eqtype = mod.getEqType();

      switch( eqtype )
      {
      case eEqType._XTC_CARD:
          ctv = createXtcCtv( mod, controller, uiToolkit );
          break;
      default:
          ctv = super.getCardView( mod, controller, uiToolkit );
          break;
      }
      return ctv;
    }

    /**
     * Created eagerly in the static block, so instance() returns the same non-null object on every
     * call after class loading.
     */
    private static PlatformCardTabbedViewFactory instance;
    static
    {
        instance = new PlatformCardTabbedViewFactory();
    }

} // End of PlatformCardTabbedViewFactory
