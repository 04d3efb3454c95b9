package c.taldanex;

import taldanex.Controller;

public final class Worker
extends Thread {
  @Override
  public final void run() {
    while (true) {
      try {
        boolean stopped = Controller.stopped;

        if (stopped) {
          break;
        } else {
          Controller.getInstance().tick();
        }
      } catch (Exception exception) {
        return;
      }
    }

    return;
  }
}
