package c.taldanex;

public final class Worker
extends Thread {
  @Override
  public final void run() {
    while (true) {
      try {
        boolean stopped = Engine.stopped;

        if (stopped) {
          break;
        } else {
          Engine.getInstance().tick();
        }
      } catch (Exception exception) {
        return;
      }
    }

    return;
  }
}
