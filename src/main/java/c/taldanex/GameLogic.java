/*
 * Holds shared static timing state and a table of integer constants, used by three entry points
 * that read game state and send network messages. tick limits a repeating send by wall-clock time,
 * process sends for one qualifying pool entry, and update checks stored weight and the frame
 * counter before sending cell and level requests. The static initializer fills the table before
 * any entry point can run. Exceptions are swallowed in tick and update.
 */
package c.taldanex;

import unnamed.Static;
import main.FrameProcessor;
import taldanex.GameState;

/**
 * Game automation and progression logic.
 * Handles automated gameplay decisions.
 */
public final class GameLogic {

  static {
    Static.regClass(67);
    initStatics();
  }
    
  /**
   * Starts at zero, so the first tick sends at once; it is set only after send returns, so a
   * failed send is retried on the next call.
   */
  private static long lastTime;
    
  public static boolean checked;
  public static boolean ready;
    
    
  public static boolean running;
    
  /**
   * Index 2 holds zero and serves as every loop start and as the initial weight sum.
   */
  private static int[] values;
    
  // Sends a periodic request at most once every 301 seconds.
  public static void tick() {
    try {
      if (System.currentTimeMillis() - lastTime < 301000L)
        return; 
      Network.instance().send(values[0], null, values[1]);
      lastTime = System.currentTimeMillis();
    } catch (Exception e) {}
  }
    
  public static void process() {
    for (int i = values[2]; i < Pool.entries.size(); i++) {
      Pool entry;
      // Scans from index zero and sends only the first entry whose kind is nonzero, whose code
      // differs from the state limit and whose level differs from its kind.
      if ((entry = (Pool) Pool.entries.elementAt(i)).kind != 0 && entry.code != Registry.getState().limit && entry.level != entry.kind) {
        Network.instance().sendEntry(entry.tag);
        break;
      } 
    }
  }
    
  public static void initStatics() {
    fillValues();
  }
    
  private static void fillValues() {
    (values = new int[12])[0] = 1;
    values[1] = -1;
    values[2] = 0;
    values[3] = 21;
    values[4] = 22;
    values[5] = 23;
    values[6] = 6;
    values[7] = 20;
    values[8] = 100;
    values[9] = 10;
    values[10] = 200;
    values[11] = 4;
  }
    
  public static void update() {
    try {
      // Acts only on stages 21, 22 and 23.
      if (GameState.currentStage != values[3] && GameState.currentStage != values[4] && GameState.currentStage != values[5])
        return; 
      int weight = values[2];
      int j;
      // Sum the weight of all slots holding items of the tracked tag.
      for (j = values[2]; j < Registry.getState().slots.length; j++) {
        if (Registry.getState().slots[j] != null && Registry.getState().slots[j].item.tag == values[6])
          weight += Registry.getState().slots[j].weight; 
      } 
      // The cell request needs total weight below 20 and a frame counter that is a multiple of
      // 100, and it sends the index of the first matching cell.
      if (weight < values[7] && FrameProcessor.tick % values[8] == 0)
        for (j = values[2]; j < Registry.getState().cells.length; j++) {
          if (Registry.getState().cells[j] != null && Registry.getState().cells[j].item.tag == values[6]) {
            Network.instance().sendCell((byte)values[0], (byte)j);
            break;
          } 
        }  
      // Needs a positive bonus count, either level below 10 or weight below 20, and every 200th
      // frame. It then sends both requests with 4.
      if (Audio.getPlayer().bonus.count > 0 && (Audio.level < values[9] || weight < values[7]) && FrameProcessor.tick % values[10] == 0) {
        Network.instance().sendLevel(values[11]);
        Network.instance().sendPair(values[11], values[2], values[2]);
        return;
      } 
      return;
    } catch (Exception ex) {
      return;
    }
  }
    
  public static void clearStatics() {}
}
