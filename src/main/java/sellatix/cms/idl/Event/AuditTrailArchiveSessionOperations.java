/*
 * Server-side operations of an archive session: a single complete call taking an archive flag.
 */
package sellatix.cms.idl.Event;

public interface AuditTrailArchiveSessionOperations  {

  void complete(boolean doArchive);
}
