package c.taldanex;

import unnamed.Static;

import java.util.Vector;

import taldanex.Frame;
import taldanex.QueueHandler;

public final class QueueWorker implements Runnable {

	private final Vector queue;
	private QueueHandler channel;
	private static int[] headIndex;

	static Vector getQueue(QueueWorker worker) {
		return worker.queue;
	}

	/**
	 * Runs until the channel is no longer running; items stay queued while it is not ready, and
	 * exceptions are printed without stopping the loop.
	 */
	public final void run() {
		while (channel.running) {
			try {
				if (channel.ready) {
					while (queue.size() > 0) {
						// headIndex[0] starts at 0, so items go out in arrival order.
						Frame item = (Frame) queue.elementAt(headIndex[0]);
						queue.removeElementAt(headIndex[0]);
						QueueHandler.process(channel, item);
					}
				}
				try {
					Thread.sleep(10L);
				} catch (Exception ignored) {
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	static {
		Static.regClass(33);
		{
			initStatics();
		}
	}

	public static void initStatics() {
		headIndex = new int[1];
		headIndex[0] = 0;
	}

	public QueueWorker(QueueHandler channel) {
		this.channel = channel;
		queue = new Vector();
	}

	public final void enqueue(Frame item) {
		queue.addElement(item);
	}

	public static void clearStatics() {
		headIndex = null;
	}
}
