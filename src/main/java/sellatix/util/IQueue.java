/*
 * Minimal queue contract over untyped objects.
 */
package sellatix.util;

public interface IQueue
{
	public void enqueue(Object o);
	public Object dequeue();
	public int size();
	public void clear();
}
