/*
 * Holds the short constant 20, the same number NsapOrIpHelper hard-codes as its bound.
 */
package sellatix.cms.idl.Common;

public interface MAX_NSAP_LEN {

  short value = (short)20;
}
