package sellatix.cms.model;

public interface IDatabaseManagementModel extends IModel
{
    public String getDbSwVersion();
    public int[] getDbTypesFromFile();
    public void setUserSelection(int[] foo);
    public int[] validateDbBackupFile(String filename) throws Exception;
}
