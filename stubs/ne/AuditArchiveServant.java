/*
 * Stand-in for a network element: its Event::AuditTrailArchiveSession objects. A session hands a
 * client the audit trail entries not archived yet (Audit); when the client completes it having
 * archived them, the element counts them as archived, so the next session starts after them.
 */
package ne;

import java.lang.reflect.Method;

final class AuditArchiveServant extends Servant {

    /** The sequence number of the last entry this session hands out. */
    private final int last;

    AuditArchiveServant(NeState ne, int last) {
        super(ne, "audit");
        this.last = last;
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        if (!op.equals("complete"))
            return super.call(op, a, m);
        ne.audit.completeArchive(((Boolean) a[0]).booleanValue() ? last : -1);
        return null;
    }
}
