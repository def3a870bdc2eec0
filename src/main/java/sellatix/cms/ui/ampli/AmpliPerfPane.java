/*
 * Builds the performance view for an optics amplifier card as a left-placed sub-tab view holding
 * an "Optical Line" pane and an "Opt.Ampli.Line" pane. The constructor reads the line and channel
 * model arrays from the optics module model and hands them to the two tab factory methods. The two
 * inner panes each wrap one "Optics PM" sub-tab around those same factory methods, and are created
 * only through getPmOtsTabs and getPmOtsAmpliTabs. The page hooks refresh, enteringPage and
 * leavingPage do nothing at this level.
 */
package sellatix.cms.ui.ampli;

import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OpticsChannelModel;
import sellatix.cms.model.OpticsLineModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.OpticsMultiplexSectionModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import java.awt.GridLayout;

public class AmpliPerfPane
    extends AbstractPane
    implements ITabName
{
    /**
     *  Method empty *
     */
    public void refresh()
    {}

    /**
     *  Method empty *
     */
    public void enteringPage() throws Exception
    {}

    /**
     *  Method empty *
     */
    public void leavingPage() throws Exception
    {}

    /**
     * Filled once in the constructor from getUiModel() and the arrays it returns; nothing shown
     * here reassigns them.
     */
    private OpticsModuleModel model;
    private OpticsChannelModel[] chModels;
    private OpticsMultiplexSectionModel[] omsModels;
    private OpticsLineModel[] otsModels;
    ModuleModel eqpmtModel = null;

    /**
     *  Constructor *
     * @param eqpmtModel
     */
    public AmpliPerfPane(String name, TabbedView parentView,ModuleModel eqpmtModel)
    {
        super(name, parentView);

        this.eqpmtModel = eqpmtModel;
        // getUiModel() must return an OpticsModuleModel at this point, or this cast throws
        // ClassCastException before any tab is built.
        model = (OpticsModuleModel)getUiModel();
        chModels = model.getOpticsChannelModels();
        omsModels = model.getOpticsOMSModels();
        otsModels = model.getOpticsLineModels();
        NodeModelDelegate nodeModel = (NodeModelDelegate) model.getNodeModel();

        // The sub-tab view is tied to the equipment module passed in, not to the optics model read
        // above; tabs appear in the order they are added.
        subTabs = new SubTabbedView(eqpmtModel, parentView);
        subTabs.addTab("Optical Line", getOptOtsPMTab(otsModels));
        subTabs.addTab("Opt.Ampli.Line", getOptOtsAmpliPMTab(chModels));

        // The tabs go on the left.
        subTabs.setTabPlacement(SubTabbedView.LEFT);
        // A 1x1 grid makes the single sub-tab view fill the whole pane.
        setLayout(new GridLayout(1, 1));
        add(subTabs);
    }

    /**
     * Wraps a single "Optics PM" sub-tab, built by the outer pane's getOptOtsPMTab through
     * AmpliPerfPane.this.
     */
    private class AmpliOtsPmPane extends AbstractPane
    {

        public boolean hasSubTabs()
        {
            return true;
        }

        /**
         *  Method empty *
         */
        public void refresh()
        {}

        public void enteringPage() throws Exception
        {}

        public void leavingPage() throws Exception
        {}

        public AmpliOtsPmPane(TabbedView parentView,
                              OpticsLineModel[] models)
        {
            super("AmpliOTSPmPane", parentView);

            // Tied to this inner pane's own UI model rather than the outer pane's equipment
            // module.
            subTabs = new SubTabbedView(getUiModel(), parentView);

            subTabs.addTab("Optics PM", AmpliPerfPane.this.getOptOtsPMTab(models));

            setLayout(new GridLayout(1, 1));
            add(subTabs);
        }

    }

    private class AmpliOtsAmpliPmPane extends AbstractPane
    {
        public boolean hasSubTabs()
        {
            return true;
        }

        /**
         *  Method empty *
         */
        public void refresh()
        {}

        public void enteringPage() throws Exception
        {}

        public void leavingPage() throws Exception
        {}

        public AmpliOtsAmpliPmPane(TabbedView parentView,
                              OpticsChannelModel[] models)
        {
            super("AmpliOtsAmpliPmPane", parentView);

            subTabs = new SubTabbedView(getUiModel(), parentView);

            subTabs.addTab("Optics PM", AmpliPerfPane.this.getOptOtsAmpliPMTab(models));

            setLayout(new GridLayout(1, 1));
            add(subTabs);
        }

    }

    /* Amplifier */
    protected Pane getPmOtsTabs(TabbedView parentView,
                                OpticsLineModel[] omsModels)
    {
        // Creates a new wrapper pane on every call, tied to the given parent view rather than this
        // pane's.
        return new AmpliOtsPmPane(parentView, omsModels);

    }

    protected Pane getPmOtsAmpliTabs(TabbedView parentView,
                                OpticsChannelModel[] omsModels)
    {
        return new AmpliOtsAmpliPmPane(parentView, omsModels);

    }

    protected Pane getOptOtsPMTab(OpticsLineModel[] models)
    {
        return new AmpliOTSPmPane("Optics PM", getParentView());
    }

    protected Pane getOptOtsAmpliPMTab(OpticsChannelModel[] models)
    {
        return new AmpliOTSAmpliPmPane("Optics PM", getParentView());
    }

    public boolean hasSubTabs()
    {
        return true;
    }

    private static final SDebug db = new SDebug("AmpliPerfPane");
}
