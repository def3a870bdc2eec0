/*
 * Builds the provisioning view for an optics amplifier card as left-placed sub-tabs: an "Optical
 * Line" pane and an "Opt.Ampli.Line" pane, each holding Parameters and Optics Thresholds tabs,
 * then an "Alarm Profiles" pane, and a "Card" pane only for modules that report isOPT_AMP_L(). The
 * optics module model and its line arrays are read in field initializers, then passed through the
 * tab factory methods into the two inner panes, which call back into the outer instance to build
 * their own tabs.
 */
package sellatix.cms.ui.ampli;

import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OpticsAmplifiedLineModel;
import sellatix.cms.model.OpticsLineModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.OpticsMultiplexSectionModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.dwdm.DwdmTypeAmpliProvPane;

import javax.swing.JPanel;

public class AmpliProvPane
        extends NodeProvPane implements ITabName
{

    ModuleModel eqpmtModel = null;
    /**
     * These initializers run after super(cardType, parentView) returns and before the constructor
     * body, so getUiModel() must already yield an OpticsModuleModel once the parent constructor
     * has finished.
     */
    private OpticsModuleModel model = (OpticsModuleModel) getUiModel();
    private OpticsMultiplexSectionModel omsModels[];
    private OpticsLineModel otsModels[] = model.getOpticsLineModels();
    private OpticsAmplifiedLineModel otsAmplifiedModels[] = model.getOpticsAmplifiedLineModels();

    /**
     *  Constructor *
     * @param eqpmtModel
     */
    public AmpliProvPane(String cardType, TabbedView parentView, ModuleModel eqpmtModel)
    {
        super(cardType, parentView);
        NodeModelDelegate nodeModel = (NodeModelDelegate) model.getNodeModel();


        this.eqpmtModel = eqpmtModel;

        subTabs = new SubTabbedView(model, parentView);
        subTabs.addTab("Optical Line", getOtsTabs(subTabs, otsModels));
        subTabs.addTab("Opt.Ampli.Line", getOTSAmpliTabs(subTabs, otsAmplifiedModels));
        subTabs.addTab("Alarm Profiles", CardTabbedView.getCardProvAlarmsPane(subTabs, false));
        // eqpmtModel must be non-null here; the Card tab receives the amplified line array and,
        // when present, is added last.
        if (eqpmtModel.isOPT_AMP_L())
        {
            subTabs.addTab("Card", this.getDwdmTypeAmpliCardInfoPanel(subTabs, otsAmplifiedModels));
        }


        subTabs.setTabPlacement(SubTabbedView.LEFT);
        add(subTabs);

    }

    private class AmpliOTSProvPane extends NodeProvPane
    {

        public boolean hasSubTabs()
        {
            return true;
        }

        /**
         * Both tabs receive the same line array, in the order Parameters then Optics Thresholds.
         */
        public AmpliOTSProvPane(TabbedView parentView, OpticsLineModel models[])
        {
            super("AmpliOTSProvPane", parentView);

            subTabs = new SubTabbedView(getUiModel(), parentView);
            subTabs.addTab("Parameters", AmpliProvPane.this.getOTSParametersProvTab(models));

            subTabs.addTab("Optics Thresholds", AmpliProvPane.this.getOptThresholdsTab(models));

            add(subTabs);
        }
    }

    private class AmpliOTSAmpliProvPane extends NodeProvPane
    {

        public boolean hasSubTabs()
        {
            return true;
        }

        /**
         * Same layout as the plain line pane, but over amplified line models; the thresholds
         * factory takes AbstractOpticsLineModel[], so Java array covariance lets both array types
         * share it.
         */
        public AmpliOTSAmpliProvPane(TabbedView parentView, OpticsAmplifiedLineModel models[])
        {
            super("AmpliOTSAmpliProvPane", parentView);



            subTabs = new SubTabbedView(getUiModel(), parentView);
            subTabs.addTab("Parameters", AmpliProvPane.this.getOTSAmpliParametersProvTab(models));

            subTabs.addTab("Optics Thresholds", AmpliProvPane.this.getOptThresholdsTab(models));

            add(subTabs);
        }
    }

    protected Pane getOtsTabs(TabbedView parentView, OpticsLineModel models[])
    {
        return new AmpliOTSProvPane(parentView, models);
    }

    protected Pane getOTSAmpliTabs(TabbedView parentView, OpticsAmplifiedLineModel models[])
    {
        return new AmpliOTSAmpliProvPane(parentView, models);
    }

    /**
     * Returns a plain JPanel from the DWDM package titled "Ampli Card", built over the amplified
     * line models.
     */
    private JPanel getDwdmTypeAmpliCardInfoPanel( TabbedView parentView, OpticsAmplifiedLineModel models[])
    {
        return new DwdmTypeAmpliProvPane("Ampli Card", parentView, models);
    }

    protected Pane getOTSAmpliParametersProvTab(OpticsAmplifiedLineModel models[])
    {
        return new AmpliOTSAmpliParametersProvPane("Parameters", getParentView(), models);
    }

    protected Pane getOTSParametersProvTab(OpticsLineModel models[])
    {
        return new AmpliOTSParametersProvPane("Parameters", getParentView(), models);
    }

    protected Pane getOptThresholdsTab(AbstractOpticsLineModel models[])
    {
        return new AmpliOpticalThresholdPane("Optics Thresholds", getParentView(), models);
    }

    public boolean hasSubTabs()
    {
        return true;
    }
}
