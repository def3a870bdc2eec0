/*
 * Multiplex-section variant of the parameters pane, fed with OMS models as its rows. After the
 * base configures every column, it hides columns by module capability: with OMS power support
 * columns 11 and 12 are hidden, without it 6 and 7. Columns 9, 10, 13 and 14 are hidden either
 * way, and unlike the OCH and OTS variants no term-mode editor is added.
 */
package sellatix.cms.ui.oadm;

import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.OpticsMultiplexSectionModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;

/**
 *  Shows the Parameter Provisioning Information
 */
public class OadmOMSParametersProvPane 
            extends AbstractOadmParametersProvPane  
         {
	private OpticsMultiplexSectionModel[] clientModels;	
	
    /*============================================================
                        CONSTRUCTORS
     *============================================================*/
    public OadmOMSParametersProvPane(String name, TabbedView parent, OpticsMultiplexSectionModel[] clientModels) {
        // The OMS array is passed up as the base's line models, so its entries become the table
        // rows and the base observes them.
        super(name, parent, clientModels);
		this.clientModels = clientModels;
    }
   
    /*============================================================
                        RESOURCES
     *============================================================*/
    protected void prepareColumns() {
        super.prepareColumns();

        if (((OpticsModuleModel)getUiModel()).isOMSPowerSupported()) {
          removeColumn(12);
          removeColumn(11);

        } else {
          removeColumn(7);
          removeColumn(6);
        }
	    
        // Header-name lookup keeps these numbers valid whatever was removed before.
        removeColumn(10);
        removeColumn(9);
		
        removeColumn(13);
        removeColumn(14);
	}
	
   public CSHelpID getHelpID() {
     return CSHelpConst.OadmOMSParametersProvPane;
   }
}
