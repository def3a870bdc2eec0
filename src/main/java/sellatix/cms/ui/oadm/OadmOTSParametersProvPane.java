/*
 * Line-level variant of the parameters pane, fed with optics line models as its rows. After the
 * base configures every column, it gives column 16 a combo editor from "dwdmTermMode" and hides
 * columns. With line power support columns 11 and 12 go, without it 6 and 7; columns 9, 10 and 13
 * to 16 go either way. Equipment type 249 also hides columns 8, 11 and 12.
 */
package sellatix.cms.ui.oadm;

import sellatix.cms.model.OpticsLineModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;

/**
 *  Shows the Parameter Provisioning Information
 */
public class OadmOTSParametersProvPane 
            extends AbstractOadmParametersProvPane  
         {
	private OpticsLineModel[] clientModels;	
	
    /*============================================================
                        CONSTRUCTORS
     *============================================================*/
    public OadmOTSParametersProvPane(String name, TabbedView parent, OpticsLineModel[] clientModels) {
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

        if (  ((OpticsModuleModel)getUiModel()).isOpticsLinePowerSupported()) {
          removeColumn(12);
          removeColumn(11);

        } else {
          removeColumn(7);
          removeColumn(6);
        }
	    removeColumn(10);
        removeColumn(9);
        removeColumn(13);
        removeColumn(14);
        removeColumn(15);
        removeColumn(16);

       // removeColumn throws IllegalArgumentException for a header that is no longer in the view.
       // This branch therefore needs columns 11 and 12 to still be present, which is the case when
       // line power is not supported.
       if (249 == eqpmtModel.getEqType()) {
        removeColumn(8);
		removeColumn(11);
		removeColumn(12);
	   }
	}
	
   public CSHelpID getHelpID() {
     return CSHelpConst.OadmOTSParametersProvPane;
   }
}
