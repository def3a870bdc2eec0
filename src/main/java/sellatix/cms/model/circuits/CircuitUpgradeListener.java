package sellatix.cms.model.circuits;

import java.util.EventListener;

/**
 * Hears whether the circuits of a data source include any that can be upgraded.
 */
public interface CircuitUpgradeListener extends EventListener {

    /**
     * Called with true when at least one circuit can be upgraded, false when none can.
     */
    public void setCircuitsUpgradable(boolean upgradable);
}
