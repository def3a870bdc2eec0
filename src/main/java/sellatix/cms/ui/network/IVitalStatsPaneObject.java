package sellatix.cms.ui.network;

/**
 * A map object that can describe itself in the vital statistics pane when selected.
 */
public interface IVitalStatsPaneObject {

    /** @return the lines shown in the vital statistics pane for this object */
    String getVitalStatsString();
}
