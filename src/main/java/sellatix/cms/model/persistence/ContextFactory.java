package sellatix.cms.model.persistence;

//
// this factory class will be used to get back the context objects for
// each record in the database.
//

class ContextFactory implements IContextFactory
{
    /**
     * Public so a caller can reset it to zero and read how many records a bulk retrieve reported.
     */
    public int count = 0;

    //
    // implementation of IContextFactory 
    //

    public Object find(int classId, int ordinal)
    {
        count++;
        System.out.println("find called with: " + classId + ", " + ordinal);

        // Always returns null, so no stored context is ever supplied for any record.
        return null;
    }
}
