/*
 * Channel-level variant of the parameters pane. After the base configures every column, it gives
 * column 16 a combo editor from the "dwdmTermMode" attributes and then hides the columns that do
 * not apply. Which power columns go depends on channel power support: with support columns 9 to 12
 * are hidden, without it 6 and 7. Columns 15 and 16 are hidden either way.
 */
package sellatix.cms.ui.oadm;

import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;

/**
 *  Shows the Parameter Provisioning Information
 */
public class OadmOCHParametersProvPane 
            extends AbstractOadmParametersProvPane  
         {
	private AbstractOpticsLineModel[] clientModels;
	
    /*============================================================
                        CONSTRUCTORS
     *============================================================*/
    public OadmOCHParametersProvPane(String name, TabbedView parent, AbstractOpticsLineModel[] clientModels) {
        super(name, parent, clientModels);
		this.clientModels = clientModels;
    }
   
    /*============================================================
                        RESOURCES
     *============================================================*/
    protected void prepareColumns() {
        super.prepareColumns();
	
		/* Term Mode P */
        setAttrCellEditor(16, "dwdmTermMode", 60);

         if (  ((OpticsModuleModel)getUiModel()).isOpticsChannelPowerSupported() ){
          // Columns are looked up by header name rather than by view position, so removing one
          // does not shift the numbers used for the others.
          removeColumn(12);
          removeColumn(11);
          removeColumn(10);
          removeColumn(9);
        }else {
          removeColumn(7);
          removeColumn(6);
        }
	    removeColumn(15);
        removeColumn(16);
	}

   public CSHelpID getHelpID() {
     return CSHelpConst.OadmOCHParametersProvPane;
   }

}
