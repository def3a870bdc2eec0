package sellatix.cms.ui.circuits;

/**
 * Specialized panel for the OCHTrail circuit endpoints pane.
 * Endpoint selection code is inherited from the OCHNCEndpointPanel.
 */
public class CcdOCHTrailEndpointPanel extends CcdOCHNCEndpointPanel {


    /**
     * This subclass only forwards its constructor arguments and changes no behaviour.
     */
    public CcdOCHTrailEndpointPanel(String aTitle, AbstractCircuitDialog aCircuitWizard,
                             CcdEndpointsPane parent) {
        super(aTitle, aCircuitWizard, parent);
    }
}
