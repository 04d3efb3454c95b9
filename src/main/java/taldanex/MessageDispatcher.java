package taldanex;

import main.FrameProcessor;

public final class MessageDispatcher
    extends BaseDispatcher
    implements Dispatchable
{

  @Override
  public final void dispatch(final int code, final Object payload)
  {
    if (code == codes[1]) {
      GameWindow.owner.reset();
      pending = null;
    }
    if (code == codes[6]) {
      // single-entry modes take the typed word directly
      if (WordSource.kind == codes[0]
          && entries.length == codes[1]
          || WordSource.kind == codes[2]
              && entries.length == codes[1]) {
        // A null or empty typed word shows the message and returns, so neither the board load nor
        // the reset runs.
        if (first.second.text() == null
            || first.second.text()
                .equals(""))
        {
          FrameProcessor.apply(Messages.message); //tell them to give a proper word
          return;
        } else {
          entries[codes[3]]
              .lookup(
                  first.second.text());
          GameBoard.instance()
              .load(entries); //give the interface the word to work with
          GameWindow.owner.reset();
          return;
        }
      } else {
        // Every entry from this index on must hold a non-empty word; the first empty one shows the
        // message and returns before anything is loaded.
        for (int i = codes[3];
            i
                < entries.length;
            i++) {
          if (entries[i]
              .text() == null
              || entries[i]
                  .text()
                  .equals(""))
          {
            FrameProcessor.apply(Messages.message); //tell them to give a proper word
            return;
          }
        }
        GameBoard.instance()
            .load(entries); //give the working letters
      }
      GameWindow.owner.reset();
    }
  }
}
