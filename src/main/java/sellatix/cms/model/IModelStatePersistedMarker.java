package sellatix.cms.model;

/**
 * Marker for states that need to be persisted.
 */
public interface IModelStatePersistedMarker
 {}
