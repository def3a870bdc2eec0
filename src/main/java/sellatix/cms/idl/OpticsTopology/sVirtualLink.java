/*
 * Links a local unsigned index to a pair of sLinkEnd values, one for the local end and one for the
 * remote end, which sVirtualLinkHelper marshals in the order declared here.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sVirtualLink implements org.omg.CORBA.portable.IDLEntity {
  public int localIndex = 0;
  public sLinkEnd localLinkEnd = null;
  public sLinkEnd remoteLinkEnd = null;

  public sVirtualLink() { } // ctor

  public sVirtualLink(
      final int localIndex_, 
      final sLinkEnd localLinkEnd_, 
      final sLinkEnd remoteLinkEnd_) {
    localIndex = localIndex_;
    localLinkEnd = localLinkEnd_;
    remoteLinkEnd = remoteLinkEnd_;
  } // ctor

} // sVirtualLink
