package sellatix.util;

/**
 * Names of the well-known EventBus services.
 */
public interface EventBusServices {
    /** Detailed logs of background work, collected for the user. */
    String BG_STATUS_COLLECTOR = "BG_STATUS_COLLECTOR";
}
