package sellatix.cms.model;

/**
 * The database backup and restore of a node.
 */
public interface IDatabaseManagementModel extends IModel
{
    public String getDbSwVersion();
    public int[] getDbTypesFromFile();
    public void setUserSelection(int[] foo);
    /**
     * The method declares plain Exception, so callers must catch every checked exception.
     */
    public int[] validateDbBackupFile(String filename) throws Exception;
}
