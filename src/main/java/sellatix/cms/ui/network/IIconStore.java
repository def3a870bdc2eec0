package sellatix.cms.ui.network;

/**
 * Marks the class of a platform that holds the network map icons of its nodes (a static
 * <code>getIcons(NodeModelDelegate)</code> giving one icon per alarm severity).
 */
public interface IIconStore {
}
