package sellatix.cms.model.persistence;

import java.sql.ResultSet;
import java.sql.SQLException;

//
// the state DAO uses this interface to enable the processing of each row
// returned from a query
//

public interface IResultSetHandler
{
    /**
     * Invoked for each row of a query result; it may throw SQLException to stop processing.
     */
    void handle(ResultSet rs) throws SQLException;
}
