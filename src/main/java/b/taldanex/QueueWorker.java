/*
 * Drains a vector of frames oldest first on a polling loop, handing each to QueueHandler.process
 * with the worker's session. add appends frames, and they are taken only while the session's ready
 * flag is set; the loop sleeps 10 ms between passes and ends once running is false.
 */
package b.taldanex;

import unnamed.Static;

import java.util.Vector;

import taldanex.Frame;
import taldanex.QueueHandler;

public final class QueueWorker
  implements Runnable
{
  private final Vector queue;
  private QueueHandler session;
  // Holds the index of the queue head, which is always 0
  private static int[] headIndex;
  
  public final void run()
  {
    while (this.session.running)
    {
      try
      {
        if (this.session.ready) {
          // Empties the queue fully each pass, including frames added while earlier ones are being
          // processed.
          while (this.queue.size() > 0)
          {
            Frame message = (Frame)this.queue.elementAt(headIndex[0]);
            this.queue.removeElementAt(headIndex[0]);
            QueueHandler.process(this.session, message);
          }
        }
        try
        {
          Thread.sleep(10L);
        }
        catch (Exception ignored) {}
      }
      catch (Exception e)
      {
        // A failing frame is printed and the loop carries on with its next pass.
        e.printStackTrace();
      }
    }
  }
  
  public static void initStatics()
  {
    headIndex = new int[1];
    headIndex[0] = 0;
  }
  
  public QueueWorker(QueueHandler session)
  {
    this.session = session;
    this.queue = new Vector();
  }
  
  public final void add(Frame message)
  {
    this.queue.addElement(message);
  }
  
  public static void clearStatics()
  {
    headIndex = null;
  }
  
  static
  {
    Static.regClass(33);
    initStatics();
  }
  
  static Vector queueOf(QueueWorker worker)
  {
    return worker.queue;
  }
}
