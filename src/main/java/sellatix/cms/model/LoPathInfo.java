/*
 * Wraps one LoNum as an ILoPathInfo; equals compares LoNums with any ILoPathInfo, and the constant
 * hash code keeps equal objects hashing alike.
 */
package sellatix.cms.model;

import sellatix.util.ILoNum;

public class LoPathInfo implements ILoPathInfo 
{
	public ILoNum loNum; 
	public LoPathInfo() {}
	public LoPathInfo( ILoNum loNum) { this.loNum = loNum;}
	public ILoNum getLoNum()
	{return loNum;}
	public void setLoNum(ILoNum loNum)
	{this.loNum = loNum;}
	public boolean equals( Object other)
	{
		return other!=null&& other instanceof ILoPathInfo&&
			loNum.equals(((ILoPathInfo)other).getLoNum());
	}
	public int hashCode() { return 0;}
}
