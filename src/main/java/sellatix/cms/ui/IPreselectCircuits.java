package sellatix.cms.ui;

import java.util.List;

/**
 * A circuits view that can be opened with some circuits already selected, e.g. those of an
 * alarm.
 */
public interface IPreselectCircuits {

    /** @param circuitIds the ids of the circuits to select when the circuits are shown */
    void setPreselectedCircuitIds(List circuitIds);
}
