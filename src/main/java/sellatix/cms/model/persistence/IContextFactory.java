package sellatix.cms.model.persistence;

/**
 * Called once for each record a bulk retrieve reads from the database.
 */
public interface IContextFactory
{
    //
    // return the context for the object identified by class and ordinal id,
    // or null if you don't have it
    //

    Object find(int classId, int ordinalId);
}
