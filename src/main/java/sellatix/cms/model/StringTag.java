/*
 * Pairs two strings with an integer tag and builds arrays and maps of such pairs from sNames
 * lists, using each entry's list position as its tag. Ordering, equality and hashing rely on the
 * tag alone, so two StringTags with different strings but the same tag count as equal.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.sNames;
import sellatix.util.ComparisonUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class StringTag implements IStringTag, Comparable
{
  private String first, second;
  private Integer tag;

  public StringTag(String s1, String s2, int i)
  {
    first = s1;
    second = s2;
    tag = new Integer(i);
  }
 
  public String getFirst()
  {
    return (first);
  }
 
  public String getSecond()
  {
    return (second);
  }

  public Integer getTag()
  {
    return (tag);
  }

  public int compareTo(Object obj)
  {
    if (obj instanceof StringTag) 
    {
      StringTag other_obj = (StringTag) obj;
      return ComparisonUtil.compare(this.getTag().intValue(), other_obj.getTag().intValue());
    }

    // Any argument that is not a StringTag, including null, yields -1, which also makes equals
    // false for it.
    return -1;
  }

  public boolean equals(Object obj)
  {
    return ( 0 == this.compareTo(obj));
  }

  public int hashCode()
  {
    // Auto-unboxes the tag, which keeps hashing consistent with equals comparing tags only.
    return tag;
  }

  public static StringTag[] getStringTagArray(sNames[] bodyList)
  {
    StringTag[] stringTagArray = null;
    if (bodyList != null)
    {
      stringTagArray = new StringTag[bodyList.length];
      for (int i=0; i < bodyList.length; i++)
        stringTagArray[i] = new StringTag(bodyList[i].first, bodyList[i].second, i);
    }
    return stringTagArray;
  }

  public static StringTag[] getStringTagArray(ArrayList bodyList)
  {
    StringTag[] stringTagArray = null;
    if (bodyList != null)
    {
      stringTagArray = new StringTag[bodyList.size()];
      for (int i=0; i < bodyList.size(); i++)
      {
	// Elements that are not sNames leave a null slot but still use up their index, so later tags
	// still match list positions; for example [a, "x", b] gives tags 0, a null slot, then 2.
	if (bodyList.get(i) instanceof sNames)
	{
	  sNames body = (sNames) bodyList.get(i);
	  stringTagArray[i] = new StringTag(body.first, body.second, i);
	}
	else
	  stringTagArray[i] = null;
      }
    }
    return stringTagArray;
  }

  public static HashMap getStringTagMap(sNames[] bodyList)
  {
    HashMap stringTagMap = new HashMap();
    // A null list returns null, not the empty map created above.
    if (bodyList == null)
      return null;
    StringTag[] stringTagArray = new StringTag[bodyList.length];
    for (int i=0; i < bodyList.length; i++)
    {
      StringTag stringTag = new StringTag(bodyList[i].first, bodyList[i].second, i);
      stringTagMap.put(stringTag.getTag(), stringTag);
    }
    return stringTagMap;
  }

  public static HashMap getStringTagMap_KeyString(sNames[] bodyList)
  {
    HashMap stringTagMap = new HashMap();
    if (bodyList == null)
      return null;
    StringTag[] stringTagArray = new StringTag[bodyList.length];
    for (int i=0; i < bodyList.length; i++)
    {
      StringTag stringTag = new StringTag(bodyList[i].first, bodyList[i].second, i);
      // Keyed by the first string, so when two entries share it the later one replaces the earlier
      // and the map can hold fewer entries than the list.
      stringTagMap.put(bodyList[i].first, stringTag);
    }
    return stringTagMap;
  }

  public String toString()
  {
    return new StringBuffer("StringTag:: ").append(first).append(" : ").
      append(second).append(" : ").append(getTag()).toString();
  }

}
