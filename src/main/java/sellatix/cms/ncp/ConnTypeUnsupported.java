package sellatix.cms.ncp;

/**
 * Thrown when a node cannot build the connection type a circuit needs.
 */
public class ConnTypeUnsupported extends Exception {
}
