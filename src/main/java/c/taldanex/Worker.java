/*
 * Background thread that keeps calling Controller.getInstance().tick() until Controller.stopped is
 * set.
 */
package c.taldanex;

import taldanex.Controller;

public final class Worker
extends Thread {
  @Override
  public final void run() {
    while (true) {
      try {
        if (Controller.stopped) {
          break;
        } else {
          Controller.getInstance().tick();
        }
      } catch (Exception exception) {
        // Any exception from tick ends the thread silently, with no retry.
        return;
      }
    }

    return;
  }
}
