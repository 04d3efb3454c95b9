package c.taldanex;

import unnamed.Static;

import java.util.Vector;

public final class QueueWorker implements Runnable {

	private final Vector queue;
	private Channel channel;
	private static int[] headIndex;

	static Vector getQueue(QueueWorker worker) {
		return worker.queue;
	}

	/**
	 * Runs until the channel is no longer ready; items stay queued while disconnected, and
	 * exceptions are printed without stopping the loop.
	 */
	public final void run() {
		while (channel.ready) {
			try {
				if (channel.connected) {
					while (queue.size() > 0) {
						// headIndex[0] starts at 0, so items go out in arrival order.
						Item item = (Item) queue.elementAt(headIndex[0]);
						queue.removeElementAt(headIndex[0]);
						Channel.send(channel, item);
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
			cinitclone();
		}
	}

	public static void cinitclone() {
		headIndex = new int[1];
		headIndex[0] = 0;
	}

	public QueueWorker(Channel channel) {
		this.channel = channel;
		queue = new Vector();
	}

	public final void enqueue(Item item) {
		queue.addElement(item);
	}

	public static void clears() {
		headIndex = null;
	}
}
