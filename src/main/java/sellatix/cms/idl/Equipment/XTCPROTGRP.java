/*
 * String constant whose value equals its own interface name.
 */
package sellatix.cms.idl.Equipment;

public interface XTCPROTGRP
{
  public static final String value = "XTCPROTGRP";
}
