/*
 * Runs on its own thread, polling a shared queue of Frame items that callers add with
 * queue(Frame), and passes each item in arrival order to QueueHandler.process while the handler's
 * running flag stays true.
 */
package taldanex;

import java.util.Vector;

import unnamed.Static;

public final class QueueRunner
  implements Runnable
{
  private final Vector queue;
  private QueueHandler handler;
  
  private static int[] index; static { Static.regClass(33); initStatics();
  }
  
























  static Vector queue(QueueRunner instance)
  {
    return instance.queue;
  }
  
  // Drains the queue into the handler for as long as the handler keeps running.
  public final void run() {
    while (handler.running)
    {
      try
      {
        if (handler.ready)
        {
          while (queue.size() > 0) {
            // index[0] is set to 0 by initStatics, so each pass takes the oldest item from the
            // front, giving first-in first-out order.
            Frame item = (Frame)queue.elementAt(index[0]);
            queue.removeElementAt(index[0]);
            QueueHandler.process(handler, item);
          }
        }
        try
        {
          // This 10 ms pause sets the poll rate while the handler is not ready or the queue is
          // empty.
          Thread.sleep(10L);
        }
        catch (Exception ignored) {}
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
  

  public static void initStatics()
  {
    index = new int[1];index[0] = 0; }
  
  public QueueRunner(QueueHandler handler)
  {
    this.handler = handler;
    queue = new Vector();
  }
  
  public final void queue(Frame item)
  {
    queue.addElement(item);
  }
  
  public static void clearStatics() {
    index = null;
  }
}
